// Stand-in for the app's REST server: sport data — the goods catalogue (v1/goods), ropes bound to an account
// (v1/unit), daily targets (v1/sportTarget), sport logs with their counts, lists and charts (v1/sportLog), calories
// (v1/sport kcal) and the ranks, likes and medals computed from every account's logs (v1/sportRank).
// Days, weeks (Monday first) and months are those of the JVM's default time zone; times go out as epoch-second strings,
// except the `info` reply's create_time, which the result screen shows as it arrives: local "yyyy-MM-dd HH:mm".
package stubs.server;

import static stubs.server.Accounts.now;
import static stubs.server.Accounts.str;
import static stubs.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class Sports {
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final int CHART_COLUMNS = 7;
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private static final class Device { int id, uid, gid, type; String sn, name; long created; }

    private static final class Log {
        int id, uid, type, mode, num, time; // mode = info.type: 1 count, 2 time, 3 free, 4 challenge
        String sn;
        JsonObject info;
        long created;
        LocalDate day;
        double kcal;
    }

    private static final class Target {
        int id, uid, type, day, num, time;
        String sn;
        long created, updated;
        LocalDate start;
        LocalDate end() { return start.plusDays(day - 1); }
    }

    private static final List<JsonObject> GOODS = List.of(goods(1, "Smart Jump Rope R1", 3),
            goods(2, "Smart Jump Rope R2 Pro", 3), goods(3, "Smart Hula Hoop H1", 4));

    private final Accounts accounts;
    private final Map<Integer, Device> devices = new LinkedHashMap<>();
    private final List<Log> logs = new ArrayList<>();
    private final Map<String, Target> targets = new HashMap<>();      // "uid#sn#type"
    private final Map<String, Set<Integer>> likes = new HashMap<>();  // "scope:mode:periodStart:uid" -> liker uids
    private int nextDevice = 1, nextLog = 1, nextTarget = 1;

    Sports(Accounts accounts) { this.accounts = accounts; }

    private static JsonObject goods(int id, String name, int type) {
        return obj("bluetooth", 1, "gateway", 0, "id", id, "image", "", "name", name, "status", 1, "type", type);
    }

    /** The one calorie formula: 0.1 kcal per jump plus 0.02 kcal per second (1.2 kcal/min), 2 decimals. */
    static double kcal(int seconds, int jumps) { return Math.round((jumps * 0.1 + seconds * 0.02) * 100) / 100.0; }

    static JsonElement kcal(Req r) {
        if (r.num("type", 3) != 3) throw Req.bad("type must be 3 (rope)");
        int time = r.num("time"), num = r.num("num");
        if (time < 0 || num < 0) throw Req.bad("time and num must not be negative");
        return obj("kcal", kcal(time, num));
    }

    static JsonElement goods(Req r) {
        int type = r.num("type", 0);
        JsonArray out = new JsonArray();
        GOODS.stream().filter(g -> type == 0 || g.get("type").getAsInt() == type).forEach(g -> out.add(g.deepCopy()));
        return out;
    }

    // ---- v1/unit: devices

    JsonElement bind(Req r) {
        int gid = r.num("id");
        String sn = r.str("sn");
        if (!sn.matches("(?i)([0-9a-f]{2}){1,15}")) throw Req.bad("sn must be the rope's serial in hex (1-15 bytes)");
        JsonObject g = GOODS.stream().filter(x -> x.get("id").getAsInt() == gid).findFirst()
                .orElseThrow(() -> new Req.ApiError(Req.NOT_FOUND, "no such goods"));
        for (Device d : devices.values()) if (d.sn.equalsIgnoreCase(sn)) {
            if (d.uid == r.uid) return null; // already bound to this account
            throw new Req.ApiError(Req.CONFLICT, "this device is bound to another account");
        }
        Device d = new Device();
        d.id = nextDevice++;
        d.uid = r.uid;
        d.gid = gid;
        d.type = g.get("type").getAsInt();
        d.name = g.get("name").getAsString();
        d.sn = sn;
        d.created = now();
        devices.put(d.id, d);
        return null;
    }

    JsonElement devices(Req r) {
        int type = r.num("type", 0);
        JsonArray out = new JsonArray();
        devices.values().stream().filter(d -> d.uid == r.uid && (type == 0 || d.type == type)).forEach(d -> out.add(deviceJson(d)));
        return out;
    }

    JsonElement device(Req r) { return deviceJson(ownDevice(r)); }

    JsonElement unbind(Req r) {
        devices.remove(ownDevice(r).id);
        return null;
    }

    private Device ownDevice(Req r) {
        Device d = devices.get(r.num("id"));
        if (d == null || d.uid != r.uid) throw new Req.ApiError(Req.NOT_FOUND, "no such device");
        return d;
    }

    /** `days` = days the rope was used, sync_time = its last log; the battery (`cell`) is not known here: 100. */
    private JsonObject deviceJson(Device d) {
        List<Log> used = logs.stream().filter(l -> l.uid == d.uid && l.sn.equalsIgnoreCase(d.sn)).toList();
        long sync = used.stream().mapToLong(l -> l.created).max().orElse(0);
        JsonObject info = obj("cell", 100, "sync_time", sync == 0 ? "" : str(sync));
        return obj("address", "", "city", "", "create_time", str(d.created), "days", used.stream().map(l -> l.day).distinct().count(),
                "delete_time", "", "gid", d.gid, "id", d.id, "iid", 0, "info", info.toString(), "info_list", info,
                "lat", "", "lng", "", "name", d.name, "pass_time", "", "pid", 0, "province", "", "sn", d.sn,
                "status", 1, "type", d.type, "uid", d.uid);
    }

    // ---- v1/sportLog

    /** SportLogRequest {info: Info, sn, type}; kcal is recomputed from info.time and info.num. */
    JsonElement addLog(Req r) {
        JsonObject info = r.obj("info").deepCopy();
        Log l = new Log();
        l.sn = r.str("sn");
        l.type = r.num("type", 3);
        l.num = Req.count(info, "num");
        l.time = Req.count(info, "time");
        l.mode = Req.count(info, "type");
        l.kcal = kcal(l.time, l.num);
        info.addProperty("kcal", l.kcal);
        l.info = info;
        l.id = nextLog++;
        l.uid = r.uid;
        l.created = now();
        l.day = LocalDate.ofInstant(Instant.ofEpochSecond(l.created), ZONE);
        logs.add(l);
        return obj("id", l.id);
    }

    /** A log stored as addLog would have stored it at `created` (epoch seconds): the REST call dates every log now,
     *  so runs and tests put logs of past days in through this. */
    int seedLog(int uid, String sn, int mode, int num, int time, long created) {
        Log l = new Log();
        l.sn = sn;
        l.type = 3;
        l.num = num;
        l.time = time;
        l.mode = mode;
        l.kcal = kcal(time, num);
        l.info = obj("num", num, "time", time, "type", mode, "kcal", l.kcal);
        l.id = nextLog++;
        l.uid = uid;
        l.created = created;
        l.day = LocalDate.ofInstant(Instant.ofEpochSecond(created), ZONE);
        logs.add(l);
        return l.id;
    }

    /** PractiseResultResponse of one of the caller's logs, create_time as the result screen shows it. */
    JsonElement log(Req r) {
        int id = r.num("id");
        Log l = logs.stream().filter(x -> x.id == id && x.uid == r.uid).findFirst()
                .orElseThrow(() -> new Req.ApiError(Req.NOT_FOUND, "no such sport log"));
        String created = LocalDateTime.ofInstant(Instant.ofEpochSecond(l.created), ZONE).format(SHOWN);
        return obj("create_time", created, "id", l.id, "info_list", l.info.deepCopy(), "type", l.type, "uid", l.uid, "sn", l.sn);
    }

    /** The caller's logs filtered by sn (if not empty), type, and date or start_date..end_date (yyyy-MM-dd). */
    private List<Log> select(Req r) {
        String sn = r.str("sn", "");
        int type = r.num("type", 0);
        LocalDate date = r.date("date"), from = date != null ? date : r.date("start_date"), to = date != null ? date : r.date("end_date");
        return logs.stream().filter(l -> l.uid == r.uid && (sn.isEmpty() || l.sn.equalsIgnoreCase(sn)) && (type == 0 || l.type == type)
                && (from == null || !l.day.isBefore(from)) && (to == null || !l.day.isAfter(to))).toList();
    }

    /** SportList: count {total logs, days with logs, kcal, num, time} and one ListInfo per mode. */
    JsonElement count(Req r) {
        List<Log> sel = select(r);
        Map<Integer, List<Log>> byMode = new TreeMap<>();
        sel.forEach(l -> byMode.computeIfAbsent(l.mode, k -> new ArrayList<>()).add(l));
        JsonArray list = new JsonArray();
        byMode.forEach((mode, ls) -> list.add(obj("kcal", sumKcal(ls), "num", ls.stream().mapToInt(l -> l.num).sum(),
                "time", ls.stream().mapToInt(l -> l.time).sum(), "type", mode)));
        JsonObject count = obj("total", sel.size(), "day", sel.stream().map(l -> l.day).distinct().count(), "kcal", sumKcal(sel),
                "num", sel.stream().mapToInt(l -> l.num).sum(), "time", sel.stream().mapToInt(l -> l.time).sum());
        return obj("count", count, "list", list);
    }

    private static double sumKcal(List<Log> ls) { return Math.round(ls.stream().mapToDouble(l -> l.kcal).sum() * 100) / 100.0; }

    /** ResultList, newest first, paged by page (from 1) and limit. */
    JsonElement logs(Req r) {
        int page = Math.max(1, r.num("page", 1)), limit = Math.max(1, r.num("limit", 10));
        JsonArray out = new JsonArray();
        select(r).stream().sorted(Comparator.comparingLong((Log l) -> l.created).thenComparingInt(l -> l.id).reversed())
                .skip((long) (page - 1) * limit).limit(limit).forEach(l -> out.add(indexJson(l)));
        return out;
    }

    /** PractiseIndexResult: `info` is the stored record as a JSON string, `info_list` the same record with the
     *  string-typed members of beans.result.index.InfoList (kcal, type, pace and target values). */
    private static JsonObject indexJson(Log l) {
        JsonObject il = l.info.deepCopy();
        il.addProperty("kcal", String.format(Locale.ROOT, "%.2f", l.kcal));
        il.addProperty("type", Integer.toString(l.mode));
        JsonArray pace = new JsonArray();
        if (l.info.has("pace") && l.info.get("pace").isJsonArray()) for (JsonElement p : l.info.getAsJsonArray("pace"))
            if (p.isJsonObject()) pace.add(obj("num", text(p.getAsJsonObject(), "num"), "time", text(p.getAsJsonObject(), "time")));
        il.add("pace", pace);
        JsonObject t = l.info.has("target") && l.info.get("target").isJsonObject() ? l.info.getAsJsonObject("target") : new JsonObject();
        il.add("target", obj("num", text(t, "num"), "time", text(t, "time")));
        return obj("create_time", str(l.created), "id", l.id, "info", l.info.toString(), "info_list", il, "sn", l.sn, "type", l.type, "uid", l.uid);
    }

    private static String text(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    /** List<ChartResponse>: jumps per day/week/month for the last 7 periods, oldest first; column = the period's
     *  first second (epoch seconds). */
    JsonElement chart(Req r) {
        String scope = scope(r);
        List<Log> sel = select(r);
        LocalDate current = periodStart(scope, LocalDate.now(ZONE));
        JsonArray out = new JsonArray();
        for (int i = CHART_COLUMNS - 1; i >= 0; i--) {
            LocalDate start = scope.equals("day") ? current.minusDays(i) : scope.equals("week") ? current.minusWeeks(i) : current.minusMonths(i);
            int value = sel.stream().filter(l -> periodStart(scope, l.day).equals(start)).mapToInt(l -> l.num).sum();
            out.add(obj("column", str(start.atStartOfDay(ZONE).toEpochSecond()), "value", value));
        }
        return out;
    }

    private static LocalDate periodStart(String scope, LocalDate d) {
        return switch (scope) {
            case "week" -> d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case "month" -> d.withDayOfMonth(1);
            default -> d;
        };
    }

    private static LocalDate periodEnd(String scope, LocalDate start) {
        return switch (scope) {
            case "week" -> start.plusDays(6);
            case "month" -> start.plusMonths(1).minusDays(1);
            default -> start;
        };
    }

    private static String scope(Req r) {
        String s = r.str("scope");
        if (!Set.of("day", "week", "month").contains(s)) throw Req.bad("scope must be day, week or month");
        return s;
    }

    private static String mode(Req r) {
        String m = r.str("mode");
        if (!m.equals("num") && !m.equals("time")) throw Req.bad("mode must be num or time");
        return m;
    }

    // ---- v1/sportRank

    /** [uid, score] of every account with a score in the period, best first (ties: lower uid first). */
    private List<int[]> board(String scope, String mode, LocalDate start, int type) {
        LocalDate end = periodEnd(scope, start);
        Map<Integer, Integer> score = new HashMap<>();
        for (Log l : logs)
            if ((type == 0 || l.type == type) && !l.day.isBefore(start) && !l.day.isAfter(end) && accounts.user(l.uid) != null)
                score.merge(l.uid, mode.equals("num") ? l.num : l.time, Integer::sum);
        return score.entrySet().stream().filter(e -> e.getValue() > 0).map(e -> new int[] {e.getKey(), e.getValue()})
                .sorted((a, b) -> a[1] != b[1] ? Integer.compare(b[1], a[1]) : Integer.compare(a[0], b[0])).toList();
    }

    /** RankInfo for the current day/week/month: list of RankMe, and `me` (rank 0, score 0 when not ranked). */
    JsonElement rank(Req r) {
        String scope = scope(r), mode = mode(r);
        LocalDate start = periodStart(scope, LocalDate.now(ZONE));
        String key = scope + ":" + mode + ":" + start + ":";
        List<int[]> b = board(scope, mode, start, r.num("type", 0));
        JsonArray list = new JsonArray();
        JsonObject me = null;
        for (int i = 0; i < b.size(); i++) {
            JsonObject e = rankMe(b.get(i)[0], i + 1, b.get(i)[1], key, r.uid);
            list.add(e);
            if (b.get(i)[0] == r.uid) me = e.deepCopy();
        }
        return obj("list", list, "me", me != null ? me : rankMe(r.uid, 0, 0, key, r.uid));
    }

    private JsonObject rankMe(int uid, int rank, int score, String key, int viewer) {
        Accounts.User u = accounts.user(uid);
        Set<Integer> likers = likes.getOrDefault(key + uid, Set.of());
        return obj("head_img", u.headImg, "like", likers.contains(viewer), "like_num", likers.size(), "name", u.name,
                "rank", rank, "score", score, "uid", uid);
    }

    /** Likes `uid` on the current board of scope + mode; liking again takes the like back. */
    JsonElement like(Req r) {
        String scope = scope(r), mode = mode(r);
        int target = r.num("uid");
        if (accounts.user(target) == null) throw new Req.ApiError(Req.NOT_FOUND, "no such user");
        Set<Integer> s = likes.computeIfAbsent(scope + ":" + mode + ":" + periodStart(scope, LocalDate.now(ZONE)) + ":" + target, k -> new HashSet<>());
        if (!s.remove(r.uid)) s.add(r.uid);
        return null;
    }

    /** SportRank: medals = places 1/2/3 (gold/silver/copper) on every day's num and time boards so far. */
    JsonElement medals(Req r) {
        int type = r.num("type", 0);
        int[] m = new int[3];
        Set<LocalDate> days = new TreeSet<>();
        logs.stream().filter(l -> type == 0 || l.type == type).forEach(l -> days.add(l.day));
        for (LocalDate d : days) for (String mode : List.of("num", "time")) {
            List<int[]> b = board("day", mode, d, type);
            for (int i = 0; i < Math.min(3, b.size()); i++) if (b.get(i)[0] == r.uid) m[i]++;
        }
        JsonObject medals = obj("copper_medal", m[2], "gold_medal", m[0], "silver_medal", m[1]);
        return obj("InfoList", medals, "id", r.uid, "info", medals.toString(), "type", type == 0 ? 3 : type, "uid", r.uid);
    }

    // ---- v1/sportTarget: one target per account, rope (sn) and type; a day is reached when its jumps >= info.num

    /** SportSetTargetRequest {day, info {num, time}, sn, type}: (re)starts the target today for `day` days. */
    JsonElement setTarget(Req r) {
        int day = r.num("day");
        if (day < 1 || day > 366) throw Req.bad("day must be 1..366");
        JsonObject info = r.obj("info");
        int num = Req.count(info, "num"), time = Req.count(info, "time");
        if (num < 1) throw Req.bad("info.num must be at least 1");
        Target t = targets.computeIfAbsent(targetKey(r), k -> new Target());
        if (t.id == 0) { t.id = nextTarget++; t.created = now(); }
        t.uid = r.uid;
        t.sn = r.str("sn");
        t.type = r.num("type", 3);
        t.day = day;
        t.num = num;
        t.time = time;
        t.updated = now();
        t.start = LocalDate.now(ZONE);
        return null;
    }

    JsonElement target(Req r) { return targetJson(findTarget(r)); }

    JsonElement deleteTarget(Req r) {
        targets.remove(targetKey(r), findTarget(r));
        return null;
    }

    /** ScheduleList: one ScheduleInfo {date, num, reach, time} per day of the target. */
    JsonElement assess(Req r) {
        Target t = findTarget(r);
        JsonArray out = new JsonArray();
        for (LocalDate d = t.start; !d.isAfter(t.end()); d = d.plusDays(1)) {
            int[] done = dayTotals(t, d);
            out.add(obj("date", d.toString(), "num", done[0], "reach", done[0] >= t.num, "time", done[1]));
        }
        return out;
    }

    private String targetKey(Req r) { return r.uid + "#" + r.str("sn").toLowerCase(Locale.ROOT) + "#" + r.num("type", 3); }

    private Target findTarget(Req r) {
        Target t = targets.get(targetKey(r));
        if (t == null) throw new Req.ApiError(Req.NOT_FOUND, "no target set");
        return t;
    }

    private int[] dayTotals(Target t, LocalDate d) {
        int[] s = new int[2];
        for (Log l : logs) if (l.uid == t.uid && l.type == t.type && l.sn.equalsIgnoreCase(t.sn) && l.day.equals(d)) { s[0] += l.num; s[1] += l.time; }
        return s;
    }

    /** TargetInfo; update_time = when set, expire_time = the last second of the target's last day. */
    private JsonObject targetJson(Target t) {
        JsonObject il = obj("num", t.num, "time", t.time);
        LocalDate today = LocalDate.now(ZONE);
        int over = 0;
        for (LocalDate d = t.start; !d.isAfter(t.end()) && !d.isAfter(today); d = d.plusDays(1)) if (dayTotals(t, d)[0] >= t.num) over++;
        long expire = t.end().plusDays(1).atStartOfDay(ZONE).toEpochSecond() - 1;
        return obj("create_time", str(t.created), "delete_time", "", "expire_time", str(expire), "id", t.id, "info", il.toString(),
                "info_list", il, "over_day", over, "target_day", t.day, "type", t.type, "uid", t.uid, "update_time", str(t.updated), "sn", t.sn);
    }

    /** Drops everything of a deleted account. */
    void removeUser(int uid) {
        devices.values().removeIf(d -> d.uid == uid);
        logs.removeIf(l -> l.uid == uid);
        targets.values().removeIf(t -> t.uid == uid);
        likes.keySet().removeIf(k -> k.endsWith(":" + uid));
        likes.values().forEach(s -> s.remove(uid));
    }
}
