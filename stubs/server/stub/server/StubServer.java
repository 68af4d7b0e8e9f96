/*
 * StubServer: a stand-in for the app's own backend server, for runs and tests on this machine.
 * It answers the app's API requests (POST <base><path>, JSON body, "Cookie: SESSION=<token>") from in-memory
 * state seeded from stubs/server/seed.json (or the file named by the system property "stub.seed"); every
 * start gets fresh state. It also serves computed PNGs (/images/<name>.png) and the seed's recordings as
 * silent AAC (/audio/<name>.aac). Only the JDK and org.json are used.
 */
package stub.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {
    private static final Set<String> SESSION_PATHS = Set.of("like", "modifypassword", "modifyinfo",
            "visitors", "notices", "receivedgifts", "userstats", "spendcoins", "privatephotos", "createorder",
            "verifypurchase");

    private final HttpServer http;
    private final ExecutorService pool;
    private final JSONObject seed;
    private final Map<Long, JSONObject> members = new LinkedHashMap<>(); // mutable copies of the seed members
    private final Map<String, Long> sessions = new HashMap<>();         // token -> member id
    private final Map<String, JSONObject> orders = new HashMap<>();     // order id -> {member, product, used}
    private final Map<Long, Set<Long>> likes = new HashMap<>();         // liked member -> likers
    private final Map<Long, List<Long>> visitors = new HashMap<>();     // visited member -> visitors, newest first
    private final SecureRandom random = new SecureRandom();
    private long orderSeq;

    /** An answer that is not HTTP 200 (401, 404). */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private StubServer(JSONObject seed, int port) throws IOException, JSONException {
        this.seed = seed;
        for (JSONObject m : all("members")) members.put(m.optLong("id"), new JSONObject(m.toString()));
        List<JSONObject> vs = all("visitors");
        vs.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        for (JSONObject v : vs) visitors.computeIfAbsent(v.optLong("member"), k -> new ArrayList<>()).add(v.optLong("visitor"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        String file = System.getProperty("stub.seed", "stubs/server/seed.json");
        try {
            return new StubServer(new JSONObject(Files.readString(Path.of(file), UTF_8)), port);
        } catch (JSONException e) {
            throw new IOException("Bad seed file " + file + ": " + e.getMessage(), e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String getBaseUrl() { return "http://localhost:" + getPort() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null || host.isEmpty() ? "localhost:" + getPort() : host) + "/";
        String json = "application/json; charset=utf-8";
        try {
            if (path.matches("/images/[\\w.-]+\\.png")) {
                send(ex, 200, "image/png", png(path.substring(8, path.length() - 4)));
            } else if (path.matches("/audio/[\\w.-]+\\.aac")) {
                send(ex, 200, "audio/aac", aac(path.substring(7, path.length() - 4)));
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
                JSONObject p = body.isEmpty() ? new JSONObject() : new JSONObject(body);
                Object out;
                synchronized (this) { out = api(path.replaceAll("^/+|/+$", ""), p, token(ex), base); }
                send(ex, 200, json, out.toString().getBytes(UTF_8));
            }
        } catch (JSONException | RuntimeException e) { // Fail: 401/404, JSONException: 400, else 500
            int code = e instanceof Fail ? ((Fail) e).code : e instanceof JSONException ? 400 : 500;
            send(ex, code, json, err(String.valueOf(e.getMessage())).toString().getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length); // fixed length sets Content-Length
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** The SESSION token from the Cookie header(s), or null. */
    private static String token(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : header.split(";"))
                if (c.trim().startsWith("SESSION=")) return c.trim().substring(8);
        return null;
    }

    /** A 48x48 PNG in a solid colour derived from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) img.setRGB(i % 48, i / 48, (name.hashCode() * 0x9E3779B1) & 0xFFFFFF | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A seed recording as ADTS frames of silent AAC-LC (44.1 kHz mono, 1024 samples a frame). */
    private byte[] aac(String name) {
        for (JSONObject r : all("recordings")) {
            if (!r.optString("name").equals(name)) continue;
            int frames = Math.max(1, (int) Math.ceil(r.optDouble("seconds", 1) * 44100 / 1024));
            // 7-byte header (length 11) + raw block: SCE, global_gain 100, long window, max_sfb 0, no tools, END
            byte[] frame = {(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, 0x7F, (byte) 0xFC, 0x00, (byte) 0xC8, 0x00, 0x07};
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int f = 0; f < frames; f++) out.write(frame, 0, frame.length);
            return out.toByteArray();
        }
        throw new Fail(404, "No such recording");
    }


    private Object api(String path, JSONObject p, String token, String base) throws JSONException {
        Long me = token == null ? null : sessions.get(token);
        if (SESSION_PATHS.contains(path) && me == null) throw new Fail(401, "Not signed in");
        long id = p.optLong("USEID");
        JSONObject self = me == null ? null : members.get(me), target = members.get(id);
        switch (path) {
            case "login":
            case "passwordlogin": return login(p, path.equals("passwordlogin"), base);
            case "logout":
                if (me == null) return err("Not signed in");
                sessions.remove(token);
                return new JSONObject();
            case "like":
                if (target == null) return err("No such member");
                if (id == me) return err("You cannot like yourself");
                if (!likes.computeIfAbsent(id, k -> new HashSet<>()).add(me)) return err("Already liked");
                target.put("charm", target.optInt("charm") + 1);
                return o("MSG", "Liked");
            case "modifypassword":
                if (!self.optString("password").equals(p.optString("PASSWORD"))) return err("Wrong password");
                if (p.optString("NEWPASSWORD").isEmpty()) return err("The new password must not be empty");
                self.put("password", p.optString("NEWPASSWORD"));
                return member(self, base);
            case "modifyinfo": {
                String nick = p.optString("NICKNAME").trim();
                if (p.has("NICKNAME") && nick.isEmpty()) return o("RESULT", -1, "MSG", "The nickname must not be empty");
                if (p.has("NICKNAME")) self.put("nickname", nick);
                if (p.has("LOCATION")) self.put("location", p.optString("LOCATION").trim());
                return member(self, base);
            }
            case "ranklist": {
                List<JSONObject> ms = new ArrayList<>(members.values());
                ms.sort((a, b) -> Integer.compare(b.optInt("charm"), a.optInt("charm")));
                return page(map(ms, m -> member(m, base)), p);
            }
            case "arealist": return seed.optJSONArray("areas");
            case "home": {
                List<JSONObject> others = new ArrayList<>(members.values());
                others.remove(self);
                return o("BODYSHOW", bodyshows(base), "HOMEUSER2", map(others, m -> member(m, base)));
            }
            case "memberdetail":
                if (target == null) return err("No such member");
                if (me != null && id != me) {
                    List<Long> vs = visitors.computeIfAbsent(id, k -> new ArrayList<>());
                    vs.remove(me);
                    vs.add(0, me);
                }
                return member(target, base);
            case "visitors": {
                List<JSONObject> vs = new ArrayList<>();
                for (Long v : visitors.getOrDefault(me, List.of())) if (members.containsKey(v)) vs.add(members.get(v));
                return page(map(vs, m -> member(m, base)), p);
            }
            case "notices":
                return map(mine("notices", "member", me), n -> o("ID", n.optLong("id"), "TYPE", n.optInt("type"), "CONTENT",
                        (n.optInt("type") == 3 ? n.optLong("id") + ":" + n.optLong("from") + ";" : "") + n.optString("text")));
            case "receivedgifts":
                return page(map(mine("receivedGifts", "to", me), g -> {
                    JSONObject gift = find(all("gifts"), "id", g.optLong("gift"));
                    return o("USERID", g.optLong("from"), "NICKNAME", field(g.optLong("from"), "nickname", base),
                            "NAME", gift == null ? "" : gift.optString("name"), "URL", gift == null ? "" : img(base, gift.optString("image")));
                }), p);
            case "gifts":
                return page(map(all("gifts"), g -> o("ID", g.optLong("id"), "NAME", g.optString("name"),
                        "IMAGEURL", img(base, g.optString("image")), "COINS", g.optInt("coins"), "CHARM", g.optInt("charm"))), p);
            case "feeds":
                return page(map(all("feeds"), f -> o("ID", f.optLong("id"), "TITLE", f.optString("title"), "CONTENT",
                        f.optString("content"), "TIME", "/Date(" + f.optLong("time") + ")/",
                        "BOYICON", field(f.optLong("boy"), "avatar", base), "GIRLICON", field(f.optLong("girl"), "avatar", base))), p);
            case "bodyshows": return page(bodyshows(base), p);
            case "rankprofiles":
            case "videoprofiles":
            case "audioprofiles":
            case "infoprofiles":
                return page(profiles(all(seed.optJSONObject("profiles"), path.substring(0, path.length() - 8)), base), p);
            case "luckydraws": return profiles(all("luckydraws"), base);
            case "profile": {
                if (target == null) throw new Fail(404, "No such member");
                JSONObject info = find(all(seed.optJSONObject("profiles"), "info"), "member", id);
                return info != null ? profiles(List.of(info), base).opt(0)
                        : o("USERID", id, "NICKNAME", target.optString("nickname"), "NAME", "", "URL", img(base, target.optString("avatar")));
            }
            case "userstats":
                return o("VIPLEVEL", self.optInt("vip"), "GOLDENCOINS", self.optInt("coins"), "CHARMVALUE", self.optInt("charm"));
            case "levels": return seed.optJSONObject("levels");
            case "hicontent":
                if (target == null) throw new Fail(404, "No such member");
                return o("HICONTENT", String.format(seed.optString("hiTemplate", "Hi %s!"), target.optString("nickname")));
            case "spendcoins": {
                int coins = p.optInt("COINS"), have = self.optInt("coins");
                if (coins <= 0) return err("Invalid number of coins");
                if (coins > have) return err("Not enough coins");
                self.put("coins", have - coins);
                return o("COSTCOINS", coins, "LEFTCOINS", have - coins);
            }
            case "privatephotos":
                return page(map(mine("photos", "member", me), ph -> o("ID", ph.optLong("id"), "IMAGEURL", img(base, ph.optString("image")))), p);
            case "createorder": {
                String product = p.optString("PRODUCTID");
                if (!seed.getJSONObject("products").has(product)) return err("Unknown product");
                String order = "ORD" + (++orderSeq) + "-" + Long.toHexString(random.nextLong() >>> 16);
                orders.put(order, o("member", me, "product", product, "used", false));
                return o("ORDERID", order, "PRODUCTID", product);
            }
            case "verifypurchase": return verify(p, me, self, base);
            default: throw new Fail(404, "Unknown path: " + path);
        }
    }

    private JSONObject login(JSONObject p, boolean withPassword, String base) throws JSONException {
        String account = p.optString("ACCOUNT").trim(), password = p.optString("PASSWORD");
        for (JSONObject m : members.values()) {
            if (!m.optString("account").equals(account) || !m.optString("password").equals(password)) continue;
            String token = new java.math.BigInteger(128, random).toString(16);
            sessions.put(token, m.optLong("id"));
            JSONObject out = o("Cookie", "SESSION=" + token, "MEMBER",
                    member(m, base).put("SHOWBATCHHIALERT", m.optBoolean("hiAlert")), "AREA", seed.optJSONArray("areas"));
            return withPassword ? out.put("PASSWORD", password) : out;
        }
        return o("LOGIN_RESULT", -1, "MSG", "Wrong account or password", "AREA", seed.optJSONArray("areas"));
    }

    private JSONObject verify(JSONObject p, long me, JSONObject self, String base) throws JSONException {
        String product = p.optString("PRODUCTID");
        JSONObject order = orders.get(p.optString("ORDERID")), purchase;
        if (order == null || order.optLong("member") != me) return err("Unknown order");
        if (!order.optString("product").equals(product)) return err("The order is for another product");
        if (order.optBoolean("used")) return err("The order has already been used");
        Object data = p.opt("PURCHASEDATA");
        try {
            purchase = data instanceof JSONObject ? (JSONObject) data : new JSONObject(String.valueOf(data));
        } catch (JSONException e) {
            return err("Unreadable purchase data");
        }
        if (!product.equals(purchase.optString("productId"))) return err("The purchase is for another product");
        order.put("used", true);
        self.put("coins", self.optInt("coins") + seed.getJSONObject("products").optInt(product));
        return o("MSG", "Purchase verified", "MEMBER", member(self, base));
    }


    private JSONObject member(JSONObject m, String base) {
        int h = m.optInt("height"), w = m.optInt("weight");
        long in = Math.round(h / 2.54);
        return o("USERID", m.optLong("id"), "NICKNAME", m.optString("nickname"), "GENDER", m.optInt("gender"),
                "AGE", m.optInt("age"), "LOCATION", m.optString("location"), "AVATAR", img(base, m.optString("avatar")),
                "HEIGHT", h, "WEIGHT", w, "HEIGHTTEXT", in / 12 + "'" + in % 12 + "\"", "WEIGHTTEXT", Math.round(w * 2.20462) + " lb",
                "GOLDENCOINS", m.optInt("coins"), "CHARMVALUE", m.optInt("charm"), "VIPLEVEL", m.optInt("vip"));
    }

    private JSONArray bodyshows(String base) {
        return map(all("bodyshows"), b -> o("ID", b.optLong("id"), "IMAGEURL", img(base, b.optString("image")),
                "VIDEOURL", b.optString("video").isEmpty() ? "" : base + "videos/" + b.optString("video") + ".mp4"));
    }

    /** Seed profile-like entries as {USERID, NICKNAME, NAME, URL}; URL is the recording for "audio" entries. */
    private JSONArray profiles(List<JSONObject> src, String base) {
        return map(src, e -> o("USERID", e.optLong("member"), "NICKNAME", field(e.optLong("member"), "nickname", base), "NAME", e.optString("name"),
                "URL", e.has("audio") ? base + "audio/" + e.optString("audio") + ".aac" : img(base, e.optString("image"))));
    }

    /** A field of a member ("" for an unknown member); "avatar" is given as its image URL. */
    private String field(long id, String key, String base) {
        String v = members.containsKey(id) ? members.get(id).optString(key) : "";
        return key.equals("avatar") && !v.isEmpty() ? img(base, v) : v;
    }

    private static String img(String base, String name) { return base + "images/" + name + ".png"; }

    private List<JSONObject> all(String key) { return all(seed, key); }

    private static List<JSONObject> all(JSONObject from, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = from.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    private List<JSONObject> mine(String key, String field, long me) {
        List<JSONObject> out = all(key);
        out.removeIf(e -> e.optLong(field) != me);
        return out;
    }

    private static JSONObject find(List<JSONObject> list, String field, long value) {
        for (JSONObject e : list) if (e.optLong(field) == value) return e;
        return null;
    }

    private static JSONArray map(List<JSONObject> list, Function<JSONObject, Object> f) {
        JSONArray out = new JSONArray();
        for (JSONObject e : list) out.put(f.apply(e));
        return out;
    }

    /** Items (PAGEINDEX-1)*PAGESIZE .. +PAGESIZE (defaults 1 and 10); past the end: []. */
    private static JSONArray page(JSONArray all, JSONObject p) {
        int index = Math.max(1, p.optInt("PAGEINDEX", 1)), size = p.optInt("PAGESIZE", 10);
        if (size < 1) size = 10;
        JSONArray out = new JSONArray();
        for (long i = (long) (index - 1) * size; i < Math.min(all.length(), (long) index * size); i++) out.put(all.opt((int) i));
        return out;
    }

    /** A JSON object of the given key/value pairs. */
    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return j;
    }

    private static JSONObject err(String msg) { return o("STATUS", -1, "MSG", msg); }
}
