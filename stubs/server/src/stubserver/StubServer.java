/*
 * The backend stand-in of the app, written from the app's calls (net/MusicApi.java and the beans):
 * a small working server on the JDK's HTTP server with Gson. It answers every call from a live JSON
 * state loaded from seed.json, serves the files the state names under /files/ and takes the Qiniu
 * stand-in's uploads at /qiniu/upload. Strings in answers that start with "files/" are made
 * absolute with this server's own address. The folder holding seed.json and files/ is the system
 * property "stubserver.dir" (default "stubs/server", relative to the working directory).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final Path DIR = Paths.get(System.getProperty("stubserver.dir", "stubs/server"));

    private final HttpServer server;
    private final JsonObject state;
    private final Path uploads;
    private final Random random = new Random();

    /** A failed call: code 0 or -21 with the text for errorDesc. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        state = JsonParser.parseString(Files.readString(DIR.resolve("seed.json"))).getAsJsonObject();
        // Unlock tickets are paid: every account starts with none, whatever the seed says.
        for (JsonElement u : state.getAsJsonArray("users")) u.getAsJsonObject().addProperty("tickets", 0);
        state.add("sessions", new JsonObject());
        state.add("codes", new JsonObject());
        state.add("uploadTokens", new JsonObject());
        uploads = Files.createTempDirectory("stubserver");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // Test-only calls.

    public synchronized String codeFor(String mobile) {
        return state.getAsJsonObject("codes").get(mobile).getAsString();
    }

    public synchronized String tokenFor(String mobile) {
        return session(byMobile(mobile));
    }

    public synchronized void grantTickets(String mobile, int n) {
        JsonObject u = byMobile(mobile);
        u.addProperty("tickets", u.get("tickets").getAsInt() + n);
    }

    public JsonObject state() {
        return state;
    }

    /** API paths (as "home") that are answered with a failure, as a server that can't serve them. */
    public final Set<String> refused = ConcurrentHashMap.newKeySet();

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                Path f = Files.exists(uploads.resolve(name)) ? uploads.resolve(name) : DIR.resolve("files").resolve(name);
                if (Files.exists(f)) send(ex, 200, type(name), Files.readAllBytes(f));
                else send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            } else if (path.equals("/qiniu/upload")) {
                upload(ex, body);
            } else if (refused.contains(path.replaceFirst("^/api/", ""))) {
                throw new Fail(0, "请求失败");
            } else {
                Map<String, List<String>> q = params(ex.getRequestURI().getRawQuery());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) q.putAll(params(new String(body, UTF_8)));
                String token = ex.getRequestHeaders().getFirst("x-token");
                JsonElement id = token == null ? null : state.getAsJsonObject("sessions").get(token);
                JsonObject user = id == null ? null : byId(id.getAsString());
                reply(ex, 1, "", api(path.replaceFirst("^/api/", ""), q, new String(body, UTF_8), user, ex));
            }
        } catch (Fail f) {
            reply(ex, f.code, f.getMessage(), null);
        } catch (Exception e) {
            reply(ex, 0, e.toString(), null);
        }
    }

    private JsonElement api(String path, Map<String, List<String>> q, String body, JsonObject me, HttpExchange ex) {
        switch (path) {
            case "misc/app/config/get":
                return state.get("config");
            case "misc/app/version/check": {
                int ver = Integer.parseInt(ex.getRequestHeaders().getFirst("x-app-ver"));
                JsonObject newest = null;
                for (JsonElement v : state.getAsJsonArray("versions"))
                    if (newest == null || v.getAsJsonObject().get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())
                        newest = v.getAsJsonObject();
                boolean update = newest.get("versionCode").getAsInt() > ver;
                JsonObject r = new JsonObject();
                r.addProperty("update", update);
                r.addProperty("required", update && newest.get("required").getAsBoolean());
                r.add("updateDesc", newest.get("updateDesc"));
                r.add("updateUrl", newest.get("updateUrl"));
                return r;
            }
            case "auth/verify/code/send": {
                // The SMS stand-in: the code is printed on the console.
                String code = String.valueOf(1000 + random.nextInt(9000));
                state.getAsJsonObject("codes").addProperty(p(q, "authValue"), code);
                System.out.println("SMS " + p(q, "authValue") + ": " + code);
                return new JsonPrimitive(true);
            }
            case "auth/mobile/check":
                return new JsonPrimitive(byMobile(p(q, "mobile")) == null);
            case "auth/signon/verify": {
                String mobile = p(q, "mobile");
                JsonElement code = state.getAsJsonObject("codes").get(mobile);
                if (code == null || !code.getAsString().equals(p(q, "verifyCode"))) throw new Fail(0, "验证码错误");
                JsonObject u = byMobile(mobile);
                if (u == null) u = signUp(mobile, p(q, "inviteCode"));
                state.getAsJsonObject("codes").remove(mobile);
                JsonObject r = new JsonObject();
                r.addProperty("token", session(u));
                r.add("signOnUser", userJson(u));
                return r;
            }
            case "home": {
                JsonObject home = state.getAsJsonObject("home");
                JsonArray albums = new JsonArray();
                for (JsonElement a : state.getAsJsonArray("albums")) {
                    JsonObject s = new JsonObject();
                    s.add("albumId", a.getAsJsonObject().get("albumId"));
                    s.add("title", a.getAsJsonObject().get("title"));
                    albums.add(s);
                }
                JsonObject r = new JsonObject();
                r.add("bannerAdverts", home.get("bannerAdverts"));
                r.add("selectedAlbums", albums);
                r.add("recommendedLessons", toArray(rows(home.getAsJsonArray("recommended"))));
                return r;
            }
            case "album/lessons":
                return page(q, rows(find("albums", "albumId", p(q, "albumId")).getAsJsonArray("lessons")));
            case "lesson/list": {
                List<String> tags = q.getOrDefault("tags", List.of());
                List<JsonObject> ls = new ArrayList<>();
                for (JsonElement e : state.getAsJsonArray("lessons")) {
                    JsonObject l = e.getAsJsonObject();
                    if (match(q, l, "levelId") && match(q, l, "courseId") && match(q, l, "artistId") && match(q, l, "specialistId")
                            && tags.stream().allMatch(t -> l.getAsJsonArray("tags").contains(new JsonPrimitive(t)))) ls.add(l);
                }
                String sort = p(q, "sort");
                if (sort != null) ls.sort(Comparator.comparingDouble((JsonObject l) -> l.get(sort).getAsDouble()).reversed());
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject l : ls) rows.add(row(l));
                return page(q, rows);
            }
            case "lesson/detail":
                return detail(lesson(p(q, "lessonId")), me);
        }
        // Every call below needs a user.
        if (me == null) throw new Fail(-21, "请先登录");
        switch (path) {
            case "auth/signoff":
                state.getAsJsonObject("sessions").remove(ex.getRequestHeaders().getFirst("x-token"));
                return new JsonPrimitive(true);
            case "config/3rd/qiniu/upload": {
                // Qiniu's upload tokens are signed put policies with a deadline, but these are
                // random strings. The upload endpoint accepts one only if this server issued it,
                // and it never expires while the server runs.
                String token = "qn-" + UUID.randomUUID();
                state.getAsJsonObject("uploadTokens").add(token, me.get("userId"));
                JsonObject r = new JsonObject();
                r.addProperty("uploadToken", token);
                r.addProperty("uploadUrl", url() + "qiniu/upload");
                r.addProperty("viewUrlPrefix", url() + "files/");
                r.addProperty("fileLimit", 10 << 20);
                return r;
            }
            case "self/detail":
                return userJson(me);
            case "self/modify": {
                JsonObject b = JsonParser.parseString(body).getAsJsonObject();
                b.entrySet().removeIf(e -> e.getValue().isJsonNull()); // a null field is left as it was
                for (String k : List.of("realName", "birthdate", "occupationId", "occupationAgeId"))
                    if (b.has(k)) me.add(k, b.get(k));
                if (b.has("genderNo") && b.get("genderNo").getAsInt() > 0) me.add("genderNo", b.get("genderNo"));
                if (b.has("headIconMedia")) me.add("headIcon", b.get("headIconMedia"));
                return new JsonPrimitive(true);
            }
            case "self/modify/headicon":
                me.add("headIcon", JsonParser.parseString(body));
                return new JsonPrimitive(true);
            case "self/modify/realname":
                me.addProperty("realName", p(q, "realName"));
                return new JsonPrimitive(true);
            case "self/modify/gender":
                me.addProperty("genderNo", Integer.parseInt(p(q, "genderNo")));
                return new JsonPrimitive(true);
            case "self/modify/occupation":
                me.addProperty("occupationId", p(q, "occupationId"));
                return new JsonPrimitive(true);
            case "self/modify/occupationage":
                me.addProperty("occupationAgeId", p(q, "occupationAgeId"));
                return new JsonPrimitive(true);
            case "interact/favor/post": {
                JsonObject l = lesson(p(q, "contentId"));
                boolean cancel = "true".equals(p(q, "cancel"));
                boolean changed = toggle(list(me, "favors"), l.get("lessonId"), !cancel);
                if (changed) l.addProperty("favorCount", l.get("favorCount").getAsInt() + (cancel ? -1 : 1));
                return action(cancel ? 0 : 1, changed);
            }
            case "lesson/apply": {
                JsonObject l = lesson(p(q, "lessonId"));
                boolean changed = toggle(list(me, "applied"), l.get("lessonId"), true);
                if (changed) l.addProperty("applyCount", l.get("applyCount").getAsInt() + 1);
                return action(1, changed);
            }
            case "lesson/unlock": {
                JsonElement id = lesson(p(q, "lessonId")).get("lessonId");
                boolean open = opened(me, id);
                if (!open) {
                    int tickets = me.get("tickets").getAsInt();
                    if (tickets < 1) throw new Fail(0, "解锁次数不足");
                    me.addProperty("tickets", tickets - 1);
                    list(me, "unlocked").asList().add(0, id);
                }
                return action(1, !open);
            }
            case "interact/rank/post": {
                JsonObject l = lesson(p(q, "contentId"));
                int rate = Integer.parseInt(p(q, "rate"));
                JsonObject ranks = me.has("ranks") ? me.getAsJsonObject("ranks") : new JsonObject();
                me.add("ranks", ranks);
                JsonObject old = ranks.getAsJsonObject(l.get("lessonId").getAsString());
                // The lesson's rate stays the average of all its ranks; a second rank replaces the first.
                int n = l.get("rankCount").getAsInt() + (old == null ? 1 : 0);
                double sum = l.get("rankRate").getAsDouble() * l.get("rankCount").getAsInt() + rate - (old == null ? 0 : old.get("rate").getAsInt());
                l.addProperty("rankCount", n);
                l.addProperty("rankRate", sum / n);
                JsonObject rank = new JsonObject();
                rank.addProperty("rate", rate);
                rank.addProperty("comment", Objects.toString(p(q, "comment"), ""));
                ranks.add(l.get("lessonId").getAsString(), rank);
                return action(rate, true);
            }
            case "self/student/popup/lesson": {
                JsonElement id = lesson(p(q, "lessonId")).get("lessonId");
                JsonArray r = new JsonArray();
                for (JsonObject s : students(me)) {
                    JsonObject b = new JsonObject();
                    b.add("userId", s.get("userId"));
                    b.add("realName", s.get("realName"));
                    b.add("headIcon", s.get("headIcon"));
                    b.add("pushStatus", status(list(s, "pushed").contains(id)));
                    r.add(b);
                }
                return r;
            }
            case "lesson/push": {
                JsonElement id = lesson(p(q, "lessonId")).get("lessonId");
                List<String> ids = q.getOrDefault("studentIds", List.of());
                JsonArray records = new JsonArray();
                for (JsonObject s : students(me)) {
                    if (!ids.contains(s.get("userId").getAsString()) || opened(s, id)) continue;
                    list(s, "pushed").asList().add(0, id);
                    JsonObject r = new JsonObject();
                    r.add("lessonId", id);
                    r.add("userId", s.get("userId"));
                    records.add(r);
                }
                return records;
            }
            case "self/lesson/favored":
                return page(q, rows(list(me, "favors")));
            case "self/lesson/applied":
                return page(q, rows(list(me, "applied")));
            case "self/lesson/opened":
                return page(q, rows(openedList(me)));
            case "self/student/invited": {
                JsonArray r = new JsonArray();
                for (JsonObject s : students(me)) r.add(userJson(s));
                return r;
            }
            case "self/student/lesson/applied": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject s : students(me))
                    for (JsonObject r : rows(list(s, "applied"))) {
                        r.add("recordUser", userJson(s));
                        rows.add(r);
                    }
                return page(q, rows);
            }
            case "user/lesson/open":
                return page(q, rows(openedList(byId(p(q, "userId")))));
            case "user/lesson/applied":
                return page(q, rows(list(byId(p(q, "userId")), "applied")));
        }
        throw new Fail(0, "未知接口 " + path);
    }

    /** A new account: a student of the coach owning the invite code, or a guest without one. */
    private JsonObject signUp(String mobile, String inviteCode) {
        JsonObject coach = inviteCode == null ? null : find("users", "inviteCode", inviteCode);
        if (inviteCode != null && coach == null) throw new Fail(0, "邀请码无效");
        JsonObject u = new JsonObject();
        u.addProperty("userId", "u" + UUID.randomUUID().toString().substring(0, 8));
        u.addProperty("mobile", mobile);
        u.addProperty("realName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.addProperty("statusType", coach == null ? "guest" : "student");
        if (coach != null) u.add("coachId", coach.get("userId"));
        JsonObject icon = new JsonObject();
        icon.addProperty("url", "files/avatar.png");
        u.add("headIcon", icon);
        u.addProperty("genderNo", 0);
        u.addProperty("coinAmount", 0);
        u.addProperty("joined", LocalDate.now().toString());
        u.addProperty("tickets", 0);
        state.getAsJsonArray("users").add(u);
        return u;
    }

    private String session(JsonObject u) {
        String token = UUID.randomUUID().toString();
        state.getAsJsonObject("sessions").add(token, u.get("userId"));
        return token;
    }

    /** One lesson with this user's state; elements beyond the previews only once it is open to the user. */
    private JsonObject detail(JsonObject l, JsonObject me) {
        l.addProperty("viewCount", l.get("viewCount").getAsInt() + 1);
        JsonElement id = l.get("lessonId");
        JsonObject r = row(l);
        boolean open = me != null && (me.get("statusType").getAsString().equals("coach") || opened(me, id));
        JsonArray elements = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("elements"))
            if (open || e.getAsJsonObject().get("preview").getAsBoolean()) elements.add(e);
        r.add("elements", elements);
        r.add("layoutMediaBodyText", l.get("layoutMediaBodyText"));
        r.addProperty("favorValue", me != null && list(me, "favors").contains(id) ? 1 : 0);
        r.addProperty("unlockTicketRemained", me == null ? 0 : me.get("tickets").getAsInt());
        if (me != null) {
            JsonObject rank = me.has("ranks") ? me.getAsJsonObject("ranks").getAsJsonObject(id.getAsString()) : null;
            r.add("pushStatus", status(list(me, "pushed").contains(id)));
            r.add("applyStatus", status(list(me, "applied").contains(id)));
            r.add("unlockStatus", status(list(me, "unlocked").contains(id)));
            r.add("rankStatus", status(rank != null));
            r.addProperty("rankValue", rank == null ? 0 : rank.get("rate").getAsInt());
            r.addProperty("rankComment", rank == null ? "" : rank.get("comment").getAsString());
        }
        return r;
    }

    /** A lesson as list rows show it: no elements or body, its tag names added. */
    private JsonObject row(JsonObject l) {
        JsonObject r = l.deepCopy();
        r.remove("elements");
        r.remove("layoutMediaBodyText");
        JsonArray names = new JsonArray();
        for (JsonElement t : l.getAsJsonArray("tags"))
            names.add(item("hotTags", t.getAsString()).get("itemName"));
        r.add("tagValues", names);
        return r;
    }

    private List<JsonObject> rows(JsonArray ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : ids) rows.add(row(lesson(id.getAsString())));
        return rows;
    }

    private JsonObject page(Map<String, List<String>> q, List<JsonObject> rows) {
        int cur = Integer.parseInt(Objects.toString(p(q, "curPage"), "1"));
        int size = Integer.parseInt(Objects.toString(p(q, "pageSize"), "10"));
        JsonObject page = new JsonObject();
        page.addProperty("curPage", cur);
        page.addProperty("pageSize", size);
        page.addProperty("totalRows", rows.size());
        JsonObject r = new JsonObject();
        r.add("rows", toArray(rows.subList(Math.min((cur - 1) * size, rows.size()), Math.min(cur * size, rows.size()))));
        r.add("page", page);
        return r;
    }

    private JsonObject userJson(JsonObject u) {
        String type = u.get("statusType").getAsString();
        int gender = u.get("genderNo").getAsInt();
        List<JsonObject> students = students(u);
        int studentsApplied = 0, pushed = list(u, "pushed").size();
        for (JsonObject s : students) studentsApplied += list(s, "applied").size();
        JsonObject r = new JsonObject();
        r.add("userId", u.get("userId"));
        r.add("realName", u.get("realName"));
        r.add("headIcon", u.get("headIcon"));
        r.add("birthdate", u.get("birthdate"));
        // no 2 is the working adult (职场人士), whose profile asks for occupation.
        r.add("statusType", status(type, type.equals("coach") ? "教练" : type.equals("student") ? "学生" : "游客",
                type.equals("coach") ? 3 : type.equals("student") ? 1 : 2));
        if (u.has("inviteCode")) r.add("inviteCode", obj("code", u.get("inviteCode")));
        r.add("gender", status(null, gender == 1 ? "女" : gender == 2 ? "男" : "", gender));
        r.add("occupation", check("userOccupations", u.get("occupationId")));
        r.add("occupationAge", check("userOccupationAges", u.get("occupationAgeId")));
        r.add("coinAmount", u.get("coinAmount"));
        if (u.has("coachId")) r.add("coach", obj("realName", byId(u.get("coachId").getAsString()).get("realName")));
        r.addProperty("studentCount", students.size());
        r.addProperty("favorLessonCount", list(u, "favors").size());
        r.addProperty("appliedLessonCount", studentsApplied);
        r.addProperty("applyLessonCount", list(u, "applied").size());
        r.addProperty("openLessonCount", pushed + list(u, "unlocked").size());
        r.addProperty("pushedLessonCount", pushed);
        r.addProperty("inStudyDays", ChronoUnit.DAYS.between(LocalDate.parse(u.get("joined").getAsString()), LocalDate.now()) + 1);
        return r;
    }

    /** The chosen config item {itemName, itemValue}; empty strings when none is chosen. */
    private JsonObject check(String list, JsonElement value) {
        JsonObject item = value == null ? null : item(list, value.getAsString());
        if (item != null) return item;
        JsonObject r = obj("itemName", new JsonPrimitive(""));
        r.addProperty("itemValue", "");
        return r;
    }

    private JsonObject item(String list, String value) {
        for (JsonElement e : state.getAsJsonObject("config").getAsJsonArray(list))
            if (e.getAsJsonObject().get("itemValue").getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject action(int value, boolean changed) {
        JsonObject r = new JsonObject();
        r.addProperty("actionValue", value);
        r.addProperty("changed", changed);
        r.add("recordStatus", status(value > 0));
        return r;
    }

    private static JsonObject status(boolean on) {
        return status(null, null, on ? 1 : 0);
    }

    private static JsonObject status(String code, String name, int no) {
        JsonObject r = new JsonObject();
        if (code != null) r.addProperty("code", code);
        if (name != null) r.addProperty("name", name);
        r.addProperty("no", no);
        r.addProperty("selected", false);
        return r;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject r = new JsonObject();
        r.add(key, value);
        return r;
    }

    private JsonObject lesson(String id) {
        JsonObject l = find("lessons", "lessonId", id);
        if (l == null) throw new Fail(0, "曲目不存在");
        return l;
    }

    private JsonObject byId(String id) {
        return find("users", "userId", id);
    }

    private JsonObject byMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(list))
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> students(JsonObject coach) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("users"))
            if (coach.get("userId").equals(e.getAsJsonObject().get("coachId"))) r.add(e.getAsJsonObject());
        return r;
    }

    /** One of a user's lesson id lists (favors, applied, pushed, unlocked), made when missing. */
    private static JsonArray list(JsonObject u, String key) {
        if (!u.has(key)) u.add(key, new JsonArray());
        return u.getAsJsonArray(key);
    }

    private static boolean opened(JsonObject u, JsonElement id) {
        return list(u, "pushed").contains(id) || list(u, "unlocked").contains(id);
    }

    private static JsonArray openedList(JsonObject u) {
        JsonArray r = list(u, "pushed").deepCopy();
        r.addAll(list(u, "unlocked"));
        return r;
    }

    /** Adds (newest first) or removes id; answers whether the list changed. */
    private static boolean toggle(JsonArray a, JsonElement id, boolean on) {
        if (a.contains(id) == on) return false;
        if (on) a.asList().add(0, id);
        else a.remove(id);
        return true;
    }

    private static boolean match(Map<String, List<String>> q, JsonObject l, String key) {
        return p(q, key) == null || p(q, key).equals(l.get(key).getAsString());
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    /** The first value of a parameter; an empty one counts as absent. */
    private static String p(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.get(0).isEmpty() ? null : v.get(0);
    }

    private static Map<String, List<String>> params(String s) {
        Map<String, List<String>> q = new HashMap<>();
        if (s == null || s.isEmpty()) return q;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            q.computeIfAbsent(URLDecoder.decode(kv[0], UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return q;
    }

    /** The Qiniu stand-in's multipart form (token, key, file): stores the file under files/<key>. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        byte[] data = null;
        String fileName = null;
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(type.substring(type.indexOf("boundary=") + 9)))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i), value = part.substring(i + 4, part.length() - 2);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            name.find();
            if (file.find()) {
                fileName = file.group(1);
                data = value.getBytes(ISO_8859_1);
            } else {
                fields.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
        if (!state.getAsJsonObject("uploadTokens").has(Objects.toString(fields.get("token"), ""))) {
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(UTF_8));
            return;
        }
        // Qiniu names an upload without a key after its hash, but this endpoint reads the key
        // field and has no such fallback.
        String key = fields.get("key");
        // An existing key is overwritten here, while Qiniu refuses an existing key whose content
        // differs when the token is scoped to the bucket alone.
        Files.write(uploads.resolve(key), data);
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        // Qiniu's hash is its SHA-1-based etag of the content, but this is Arrays.hashCode in hex:
        // equal for equal bytes, though not the etag Qiniu would give.
        r.addProperty("hash", Integer.toHexString(Arrays.hashCode(data)));
        r.addProperty("fileSize", data.length);
        r.addProperty("fileName", fileName);
        r.addProperty("mimeType", type(key));
        r.addProperty("providerNo", 1);
        r.addProperty("bucketNo", 1);
        send(ex, 200, "application/json", r.toString().getBytes(UTF_8));
    }

    /** The wrapper {code, errorDesc, result}; "files/..." strings become absolute addresses. */
    private void reply(HttpExchange ex, int code, String desc, JsonElement result) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("errorDesc", desc);
        r.add("result", result == null ? null : abs(result));
        send(ex, 200, "application/json;charset=utf-8", r.toString().getBytes(UTF_8));
    }

    private JsonElement abs(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), abs(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(x));
            return a;
        }
        return e.isJsonPrimitive() && e.getAsString().startsWith("files/") ? new JsonPrimitive(url() + e.getAsString()) : e;
    }

    private static String type(String name) {
        return Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "application/octet-stream");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }
}
