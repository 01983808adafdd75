// Stand-in for the app's REST server: articles (v1/article index/info) — the help centre (type 3) and the user
// agreement (type 1) are stored data; the list pages by `page`/`limit`, and reading one counts a click.
package stubs.server;

import static stubs.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

final class Articles {
    private static final long CREATED = 1_700_000_000L;
    private final List<JsonObject> all = List.of(
            article(1, 3, 1, "Help centre", "How do I bind my rope?",
                    "<h3>Binding a rope</h3><p>Open <b>Mine &gt; Devices</b>, choose your rope model, switch the rope on and "
                            + "keep it close to the phone. Tap the rope when it shows up in the search list.</p>"),
            article(2, 3, 2, "Help centre", "Why are my jumps not counted?",
                    "<p>Counting needs the rope to stay connected: keep Bluetooth on, keep the phone within a few metres "
                            + "and check the rope's battery. Records are uploaded when a practice ends.</p>"),
            article(3, 1, 1, "Agreement", "User agreement",
                    "<p>By using this app you agree that your practice records are stored on our server and used for "
                            + "statistics and rankings.</p>"));

    private static JsonObject article(int id, int type, int sort, String name, String title, String content) {
        return obj("click", 0, "content", content, "create_time", Long.toString(CREATED), "delete_time", "", "id", id,
                "image", "", "name", name, "sort", sort, "status", 1, "title", title, "type", type);
    }

    JsonElement index(Req r) {
        int type = r.num("type", 0), page = Math.max(1, r.num("page", 1)), limit = Math.max(1, r.num("limit", 10));
        List<JsonObject> hits = all.stream().filter(a -> type == 0 || a.get("type").getAsInt() == type)
                .sorted((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt()).toList();
        JsonArray out = new JsonArray();
        hits.stream().skip((long) (page - 1) * limit).limit(limit).forEach(a -> out.add(a.deepCopy()));
        return out;
    }

    JsonElement info(Req r) {
        int id = r.num("id");
        for (JsonObject a : all) if (a.get("id").getAsInt() == id) {
            a.addProperty("click", a.get("click").getAsInt() + 1);
            return a.deepCopy();
        }
        throw new Req.ApiError(Req.NOT_FOUND, "no such article");
    }
}
