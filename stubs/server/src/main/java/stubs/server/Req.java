// Stand-in for the app's REST server: one parsed API call (query params and JSON body merged into one map, the caller's
// session) plus the typed readers every handler uses, and the error that becomes a non-10000 status.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;

final class Req {
    /** A refused call: becomes {"status": status, "msg": message, "body": null}. */
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String msg) { super(msg); this.status = status; }
    }

    static final int OK = 10000, BAD_PARAM = 40001, CONFLICT = 40002, WRONG_PASSWORD = 40003, NOT_FOUND = 40004,
            BAD_CODE = 40005, UNKNOWN_CALL = 40006, SERVER_ERROR = 50000, SESSION_EXPIRED = 80003;

    final String token;   // `token` header, may be null
    final JsonObject p;   // @Query/@QueryMap values (as strings) overlaid by the @Body map
    int uid;              // the session's account, set for calls that need one

    Req(String token, JsonObject p) { this.token = token; this.p = p; }

    static ApiError bad(String msg) { return new ApiError(BAD_PARAM, msg); }

    boolean has(String k) {
        JsonElement e = p.get(k);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    String str(String k) {
        if (!has(k)) throw bad("missing parameter: " + k);
        JsonElement e = p.get(k);
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    String str(String k, String def) { return has(k) ? str(k) : def; }

    int num(String k) {
        String s = str(k);
        try { return (int) Double.parseDouble(s); } catch (NumberFormatException e) { throw bad("not a number: " + k); }
    }

    int num(String k, int def) { return has(k) ? num(k) : def; }

    /** An object given either as JSON object (body) or as a JSON string (query). */
    JsonObject obj(String k) {
        if (!has(k)) throw bad("missing parameter: " + k);
        JsonElement e = p.get(k);
        try {
            if (e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        } catch (RuntimeException x) { throw bad("not an object: " + k); }
        if (!e.isJsonObject()) throw bad("not an object: " + k);
        return e.getAsJsonObject();
    }

    LocalDate date(String k) {
        if (!has(k)) return null;
        try { return LocalDate.parse(str(k)); } catch (DateTimeParseException e) { throw bad("not a yyyy-MM-dd date: " + k); }
    }

    /** Reads an int member of a nested object (0 when absent), refusing negatives. */
    static int count(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        int v;
        try { v = (int) Double.parseDouble(e.getAsString()); } catch (RuntimeException x) { throw bad("not a number: " + k); }
        if (v < 0) throw bad("negative value: " + k);
        return v;
    }
}
