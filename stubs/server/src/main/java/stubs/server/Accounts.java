// Stand-in for the app's REST server: accounts (v1/login, v1/vcode, v1/user) — phone + password accounts, session
// tokens, SMS verification codes (kept in an outbox that stands in for the SMS service) and the user profile (UserInfo).
package stubs.server;

import static stubs.server.StubServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Accounts {
    /** One verification-code SMS: type 1 register, 2 reset password, 3 account deletion. */
    public record Sms(String phone, int type, String code, long sentAtMillis) {}

    static final class User {
        int id, sex;                       // sex: 0 unset, 1 male, 2 female (SetSexActivity)
        String phone, salt, passHash, name, headImg = "", height = "", weight = "";
        long created, updated, loginAt;    // epoch seconds
    }

    private static final long CODE_TTL_MILLIS = 10 * 60 * 1000;
    final List<Sms> outbox = new CopyOnWriteArrayList<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<Integer, User> byId = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Sms> pending = new HashMap<>(); // "phone#type" -> unused code
    private final SecureRandom rnd = new SecureRandom();
    private int nextId = 1;

    Integer uidFor(String token) { return token == null ? null : tokens.get(token); }

    User user(int uid) { return byId.get(uid); }

    int uidOf(String phone) { return byPhone.get(phone).id; }

    // ---- v1/vcode

    JsonElement sendCode(Req r) {
        String phone = phone(r, "phone");
        int type = r.num("type");
        if (type < 1 || type > 3) throw Req.bad("type must be 1 (register), 2 (reset) or 3 (account deletion)");
        if (type == 1 && byPhone.containsKey(phone)) throw new Req.ApiError(Req.CONFLICT, "this phone number is already registered");
        if (type != 1 && !byPhone.containsKey(phone)) throw new Req.ApiError(Req.NOT_FOUND, "no account with this phone number");
        // `key` is the client's checksum (MD5 of phone + a salt this stand-in does not know): not checked.
        Sms sms = new Sms(phone, type, String.format("%06d", rnd.nextInt(1_000_000)), System.currentTimeMillis());
        pending.put(phone + "#" + type, sms);
        outbox.add(sms);
        return null;
    }

    JsonElement checkCode(Req r) {
        useCode(phone(r, "phone"), 0, r.str("vcode"));
        return null;
    }

    /** Consumes a matching unused code of the given type (0 = any type); a wrong code stays usable. */
    private void useCode(String phone, int type, String code) {
        long now = System.currentTimeMillis();
        for (int t = 3; t >= 1; t--) {
            if (type != 0 && t != type) continue;
            Sms s = pending.get(phone + "#" + t);
            if (s != null && s.code().equals(code) && now - s.sentAtMillis() <= CODE_TTL_MILLIS) {
                pending.remove(phone + "#" + t);
                return;
            }
        }
        throw new Req.ApiError(Req.BAD_CODE, "wrong or expired verification code");
    }

    // ---- v1/login

    JsonElement register(Req r) {
        String phone = phone(r, "phone"), pass = password(r, "password"), code = r.str("vcode");
        if (byPhone.containsKey(phone)) throw new Req.ApiError(Req.CONFLICT, "this phone number is already registered");
        useCode(phone, 1, code);
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.name = "user" + phone.substring(phone.length() - 4);
        u.created = u.updated = u.loginAt = now();
        setPassword(u, pass);
        byPhone.put(phone, u);
        byId.put(u.id, u);
        return session(u);
    }

    JsonElement login(Req r) {
        String phone = r.str("phone"), pass = r.str("password");
        User u = byPhone.get(phone);
        if (u == null || !hash(u.salt, pass).equals(u.passHash))
            throw new Req.ApiError(Req.WRONG_PASSWORD, "wrong phone number or password");
        u.loginAt = now();
        return session(u);
    }

    JsonElement reset(Req r) {
        String phone = phone(r, "phone"), pass = password(r, "password"), code = r.str("vcode");
        User u = byPhone.get(phone);
        if (u == null) throw new Req.ApiError(Req.NOT_FOUND, "no account with this phone number");
        useCode(phone, 2, code);
        setPassword(u, pass);
        tokens.values().removeIf(id -> id == u.id); // a reset ends every other session
        u.loginAt = now();
        return session(u);
    }

    JsonElement logout(Req r) {
        tokens.remove(r.token);
        return null;
    }

    // ---- v1/user

    JsonElement info(Req r) {
        User u = byId.get(r.uid);
        JsonObject infoList = obj("height", u.height, "weight", u.weight);
        return obj("address", "", "city", "", "create_time", str(u.created), "head_img", u.headImg, "id", u.id,
                "info", infoList.toString(), "info_list", infoList, "lat", "", "lng", "", "login_time", str(u.loginAt),
                "name", u.name, "phone", u.phone, "province", "", "sex", u.sex, "update_time", str(u.updated));
    }

    /** Any of: name, sex (0/1/2), info {height, weight}, head_img (avatar URL or OSS object key). */
    JsonElement update(Req r) {
        User u = byId.get(r.uid);
        if (!r.has("name") && !r.has("sex") && !r.has("info") && !r.has("head_img")) throw Req.bad("nothing to update");
        String name = r.str("name", u.name);
        if (name.length() > 30) throw Req.bad("name too long");
        int sex = r.num("sex", u.sex);
        if (sex < 0 || sex > 2) throw Req.bad("sex must be 0, 1 or 2");
        String height = u.height, weight = u.weight;
        if (r.has("info")) {
            JsonObject info = r.obj("info");
            if (info.has("height") && !info.get("height").isJsonNull()) height = info.get("height").getAsString();
            if (info.has("weight") && !info.get("weight").isJsonNull()) weight = info.get("weight").getAsString();
        }
        u.name = name;
        u.sex = sex;
        u.height = height;
        u.weight = weight;
        u.headImg = r.str("head_img", u.headImg);
        u.updated = now();
        return null;
    }

    JsonElement changePassword(Req r) {
        User u = byId.get(r.uid);
        String old = r.str("old_password"), pass = password(r, "new_password");
        if (!hash(u.salt, old).equals(u.passHash)) throw new Req.ApiError(Req.WRONG_PASSWORD, "wrong old password");
        setPassword(u, pass);
        return null;
    }

    /** {phone: new number, vcode}: the code is one sent with type 1 to the new (unregistered) number. */
    JsonElement changePhone(Req r) {
        User u = byId.get(r.uid);
        String phone = phone(r, "phone"), code = r.str("vcode");
        if (byPhone.containsKey(phone)) throw new Req.ApiError(Req.CONFLICT, "this phone number is already registered");
        useCode(phone, 1, code);
        byPhone.remove(u.phone);
        u.phone = phone;
        u.updated = now();
        byPhone.put(phone, u);
        return null;
    }

    JsonElement delete(Req r) {
        User u = byId.remove(r.uid);
        byPhone.remove(u.phone);
        tokens.values().removeIf(id -> id == u.id);
        return null;
    }

    // ---- helpers

    private JsonObject session(User u) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, u.id);
        return obj("token", token);
    }

    private void setPassword(User u, String pass) {
        byte[] b = new byte[8];
        rnd.nextBytes(b);
        u.salt = HexFormat.of().formatHex(b);
        u.passHash = hash(u.salt, pass);
    }

    private static String hash(String salt, String pass) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((salt + pass).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    private static String phone(Req r, String k) {
        String p = r.str(k);
        if (!p.matches("\\d{11}")) throw Req.bad("phone number must have 11 digits");
        return p;
    }

    private static String password(Req r, String k) {
        String p = r.str(k);
        if (p.length() < 6) throw Req.bad("password must have at least 6 characters");
        return p;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String str(long v) { return Long.toString(v); }
}
