// Stand-in for the app's backend, which can't be had here: a small HTTP server (JDK HttpServer + Gson)
// that answers the app's Retrofit interfaces from state kept in memory. Catalogue data comes from
// seed.json beside it. Started by the tests in-process and by the README's start command.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class Backend {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Every handler runs while holding this lock, so the state needs no other locking. */
    public static final Object LOCK = new Object();
    /** Route classes in this package, each with a static register(); absent ones are skipped. */
    static final String[] PARTS = {"CommonRoutes", "MineRoutes", "ProductRoutes", "CloudWarehouseRoutes",
            "OrderRoutes", "ContractRoutes"};
    public static final String[] STATUS_TEXT = {"", "", "待付款", "待发货", "已发货", "已收货", "无效", "已关闭"};

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Set<String> OPEN = new HashSet<>();

    /** Registers a handler that needs a logged-in member. Route: "path", "base:path" or "path/*". */
    public static void on(String route, Handler h) {
        ROUTES.put(route, h);
    }

    /** Registers a handler the app calls before login (no token needed). */
    public static void open(String route, Handler h) {
        on(route, h);
        OPEN.add(route);
    }

    // ---- state ----
    public static String root;
    public static JsonObject seed;
    static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    /** token -> member id */
    public static final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last SMS code issued for it */
    public static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final Random RANDOM = new Random();
    static long seq;
    private static HttpServer server;
    private static ExecutorService pool;

    // ---- start / stop ----
    public static synchronized int start(int port) throws IOException {
        stop();
        if (ROUTES.isEmpty()) {
            for (String part : PARTS) {
                try {
                    Class.forName(Backend.class.getPackage().getName() + "." + part).getDeclaredMethod("register").invoke(null);
                } catch (ClassNotFoundException ignored) {
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(part, e);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::serve);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.start();
        int bound = server.getAddress().getPort();
        synchronized (LOCK) {
            reset("http://127.0.0.1:" + bound + "/");
        }
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend listening on " + root);
    }

    /** Fresh state: seed.json with {root}, {today}, {tomorrow}, {month}, {lastMonth} filled in. */
    static void reset(String rootUrl) throws IOException {
        root = rootUrl;
        String text;
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Calendar c = Calendar.getInstance();
        String today = fmt("yyyy-MM-dd", c.getTime()), month = fmt("yyyy-MM", c.getTime());
        c.add(Calendar.DATE, 1);
        String tomorrow = fmt("yyyy-MM-dd", c.getTime());
        c.add(Calendar.DATE, -1);
        c.add(Calendar.MONTH, -1);
        text = text.replace("{root}", root).replace("{today}", today).replace("{tomorrow}", tomorrow)
                .replace("{month}", month).replace("{lastMonth}", fmt("yyyy-MM", c.getTime()));
        seed = JsonParser.parseString(text).getAsJsonObject();
        TABLES.clear();
        tokens.clear();
        smsCodes.clear();
        files.clear();
        seq = 0;
        JsonElement pages = seed.get("pages");
        if (pages != null) {
            for (Map.Entry<String, JsonElement> e : pages.getAsJsonObject().entrySet()) {
                files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
        for (JsonObject m : table("members")) {
            String pw = str(m, "_password");
            m.addProperty("_password", pw.matches("[0-9a-fA-F]{32}") ? pw.toLowerCase() : md5(pw));
        }
    }

    // ---- tables and seed data ----

    /** A mutable table, first filled from the seed array of the same name (or empty). */
    public static List<JsonObject> table(String name) {
        return TABLES.computeIfAbsent(name, k -> {
            List<JsonObject> list = new ArrayList<>();
            JsonElement e = seed.get(k);
            if (e != null) {
                for (JsonElement o : e.getAsJsonArray()) {
                    list.add(o.getAsJsonObject());
                }
            }
            return list;
        });
    }

    /** Read-only seed data under a top-level key (null if absent). */
    public static JsonElement seed(String key) {
        return seed.get(key);
    }

    public static JsonObject find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : table(table)) {
            if (String.valueOf(value).equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    public static List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public static JsonObject member(String id) {
        return find("members", "id", id);
    }

    // ---- JSON helpers ----

    /** Field as a string ("" when absent or null). */
    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    public static int integer(JsonObject o, String k) {
        return (int) num(o, k);
    }

    public static boolean bool(JsonObject o, String k) {
        return "true".equals(str(o, k)) || "1".equals(str(o, k));
    }

    /** A JSON object from key/value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return GSON.toJsonTree(v);
    }

    /** A copy without the internal fields (names starting with "_"); these never leave the server. */
    public static JsonElement clean(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (!f.getKey().startsWith("_")) {
                    o.add(f.getKey(), clean(f.getValue()));
                }
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(clean(x));
            }
            return a;
        }
        return e;
    }

    public static JsonObject copy(JsonObject o) {
        return clean(o).getAsJsonObject();
    }

    // ---- ids, dates, money ----

    public static String newId(String prefix) {
        return prefix + (10000 + ++seq);
    }

    public static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern).format(d);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Rounds to cents, as money is kept. */
    public static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- SMS, files ----

    /** Issues a new 6-digit code for the phone (the stand-in for sending an SMS). */
    public static String issueSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The code last issued for the phone, for tests (null if none). */
    public static String lastSmsCode(String phone) {
        synchronized (LOCK) {
            return smsCodes.get(phone);
        }
    }

    /** Fails unless code is the one issued for phone; a consumed code can't be used again. */
    public static void checkSms(String phone, String code, boolean consume) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw fail("验证码错误");
        }
        if (consume) {
            smsCodes.remove(phone);
        }
    }

    public static String fileUrl(String name) {
        return root + "files/" + name;
    }

    /** Keeps an uploaded file and returns the URL the server serves it at. */
    public static String storeFile(Part p) {
        if (p == null || p.bytes.length == 0) {
            throw fail("请选择文件");
        }
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, p.bytes);
        return fileUrl(name);
    }

    // ---- members ----

    /** The member as the app's User bean: stored fields plus level, register days and order stats. */
    public static JsonObject userView(JsonObject m) {
        JsonObject u = copy(m);
        List<JsonObject> levels = new ArrayList<>(table("levels"));
        levels.sort((a, b) -> Double.compare(num(a, "needIntegrate"), num(b, "needIntegrate")));
        JsonObject level = find("levels", "levelId", str(m, "levelId"));
        u.addProperty("levelName", str(level, "levelName"));
        u.addProperty("levelIndex", integer(level, "sortIndex"));
        int credit = integer(m, "credit");
        JsonObject next = levels.stream().filter(l -> num(l, "needIntegrate") > num(level, "needIntegrate")).findFirst().orElse(null);
        if (next != null) {
            u.addProperty("nextLevelName", str(next, "levelName"));
            u.addProperty("nextCredit", integer(next, "needIntegrate"));
            u.addProperty("creditScaleText", "距" + str(next, "levelName") + "还差" + Math.max(0, integer(next, "needIntegrate") - credit) + "积分");
        } else {
            u.addProperty("creditScaleText", "已是最高等级");
        }
        try {
            long days = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(str(m, "createDt")).getTime()) / 86400000L;
            u.addProperty("registerDays", String.valueOf(days + 1));
        } catch (Exception e) {
            u.addProperty("registerDays", "1");
        }
        String id = str(m, "id"), month = fmt("yyyy-MM", new Date());
        JsonObject stat = new JsonObject();
        String[] names = {"WaitingPay", "Waiting", "Ship", "Shop", "Closed"};
        int[] codes = {2, 3, 4, 5, 7};
        double bought = 0, sold = 0;
        for (JsonObject o : table("orders")) {
            boolean buyer = id.equals(str(o, "buyerId")), seller = id.equals(str(o, "sellerId"));
            for (int i = 0; i < codes.length; i++) {
                if (integer(o, "status") == codes[i]) {
                    if (buyer) {
                        stat.addProperty("buyer" + names[i] + "OrderCount", integer(stat, "buyer" + names[i] + "OrderCount") + 1);
                    }
                    if (seller) {
                        stat.addProperty("seller" + names[i] + "OrderCount", integer(stat, "seller" + names[i] + "OrderCount") + 1);
                    }
                }
            }
            if (str(o, "createDt").startsWith(month) && integer(o, "status") >= 3 && integer(o, "status") <= 5) {
                bought += buyer ? num(o, "totalMoney") : 0;
                sold += seller ? num(o, "totalMoney") : 0;
            }
        }
        stat.addProperty("monthlyOrderMoney", cents(bought));
        stat.addProperty("monthlySaleMoney", cents(sold));
        u.add("orderStat", stat);
        return u;
    }

    // ---- replies ----

    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** throw fail("...") answers errorCode 2 with that message. */
    public static Fail fail(String msg) {
        return new Fail(2, msg);
    }

    public static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    public static final class Part {
        public String name, filename, type;
        public byte[] bytes;
    }

    /** One request: its params (query, form and multipart text merged), JSON body, files and member. */
    public static final class Req {
        public final String method, base, path;
        /** The last path segment when the route was registered as "path/*". */
        public String tail;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Part> parts = new HashMap<>();
        JsonElement body;
        JsonObject member;
        String message = "操作成功";
        final HttpExchange ex;

        Req(HttpExchange ex, String base, String path) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.base = base;
            this.path = path;
        }

        public String p(String k) {
            return params.get(k);
        }

        public String p(String k, String def) {
            String v = params.get(k);
            return v == null ? def : v;
        }

        /** A required param: fails with "缺少参数" when absent or blank. */
        public String need(String k) {
            String v = params.get(k);
            if (v == null || v.trim().isEmpty()) {
                throw fail("缺少参数" + k);
            }
            return v.trim();
        }

        public int i(String k, int def) {
            String v = params.get(k);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail("参数错误" + k);
            }
        }

        public double d(String k, double def) {
            String v = params.get(k);
            try {
                return v == null || v.isEmpty() ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail("参数错误" + k);
            }
        }

        /** The JSON body (@Body), or an empty object. */
        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public JsonElement body() {
            return body;
        }

        public Part file(String field) {
            return parts.get(field);
        }

        /** The logged-in member (null only on open routes without a valid token). */
        public JsonObject me() {
            return member;
        }

        public String meId() {
            return str(member, "id");
        }

        public void header(String name, String value) {
            ex.getResponseHeaders().set(name, value);
        }

        /** Sets errorMsg of a successful answer (the app toasts it); 操作成功 unless a route says otherwise. */
        public Req say(String msg) {
            message = msg;
            return this;
        }

        /** One page of the list: currentPage (from 1) and pageSize in; data and totalCount out. */
        public JsonObject page(List<? extends JsonElement> all) {
            int size = Math.max(1, i("pageSize", i("page.pageSize", 25)));
            int current = Math.max(1, i("currentPage", i("page.currentPage", 1)));
            JsonArray data = new JsonArray();
            for (int k = (current - 1) * size; k < Math.min(all.size(), current * size); k++) {
                data.add(clean(all.get(k)));
            }
            return obj("data", data, "totalCount", all.size(), "totalPage", (all.size() + size - 1) / size,
                    "currentPage", current, "pageSize", size);
        }
    }

    // ---- HTTP ----

    static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            String raw = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String[] seg = raw.split("/", 2);
            if (seg[0].equals("files") && seg.length == 2) {
                String name = URLDecoder.decode(seg[1], StandardCharsets.UTF_8);
                synchronized (LOCK) {
                    out = file(name);
                }
                status = out == null ? 404 : 200;
                type = name.endsWith(".html") ? "text/html;charset=utf-8" : name.endsWith(".png") ? "image/png"
                        : name.endsWith(".pdf") ? "application/pdf" : "image/jpeg";
                out = out == null ? new byte[0] : out;
            } else {
                boolean hasBase = seg.length == 2 && (seg[0].equals("b") || seg[0].equals("c") || seg[0].equals("sta"));
                Req r = new Req(ex, hasBase ? seg[0] : "", hasBase ? seg[1] : raw);
                read(ex, r);
                JsonObject env;
                synchronized (LOCK) {
                    env = dispatch(r);
                }
                if (env == null) {
                    status = 404;
                    System.err.println("Backend: no route for " + ex.getRequestMethod() + " " + ex.getRequestURI());
                    env = obj("errorCode", 2, "errorMsg", "接口不存在: " + r.path, "result", null);
                }
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            status = 500;
            out = GSON.toJson(obj("errorCode", 2, "errorMsg", "服务器错误: " + t, "result", null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    static JsonObject dispatch(Req r) {
        Handler h = null;
        String key = null;
        for (String k : new String[]{r.base + ":" + r.path, r.path}) {
            if (h == null && (h = ROUTES.get(k)) != null) {
                key = k;
            }
        }
        int slash = r.path.lastIndexOf('/');
        if (h == null && slash > 0) {
            String parent = r.path.substring(0, slash);
            for (String k : new String[]{r.base + ":" + parent + "/*", parent + "/*"}) {
                if (h == null && (h = ROUTES.get(k)) != null) {
                    key = k;
                }
            }
            r.tail = URLDecoder.decode(r.path.substring(slash + 1), StandardCharsets.UTF_8);
        }
        if (h == null) {
            return null;
        }
        String token = r.ex.getRequestHeaders().getFirst("hg2b-token");
        if (token == null || token.isEmpty()) {
            token = r.ex.getRequestHeaders().getFirst("Social-Token");
        }
        r.member = token == null ? null : member(tokens.get(token));
        if (r.member == null && !OPEN.contains(key)) {
            return obj("errorCode", 1, "errorMsg", "请先登录", "result", null);
        }
        try {
            Object result = h.handle(r);
            return obj("errorCode", 0, "errorMsg", r.message, "result", result == null ? null : clean(tree(result)));
        } catch (Fail f) {
            return obj("errorCode", f.code, "errorMsg", f.getMessage(), "result", null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void read(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        form(query, r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.contains("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (ct.contains("multipart/form-data")) {
            multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (body.length > 0 && ct.contains("json")) {
            r.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
    }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = group(NAME, head), filename = group(FILENAME, head);
            if (filename == null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Part p = new Part();
                p.name = name;
                p.filename = filename;
                p.type = group(TYPE, head);
                p.bytes = content;
                r.parts.put(name, p);
            }
            pos = next;
        }
    }

    static String group(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A stored file; a seeded image name with no upload behind it is a plain solid placeholder. */
    static byte[] file(String name) throws IOException {
        byte[] b = files.get(name);
        if (b == null && name.matches("[\\w.-]+\\.(png|jpg|jpeg)")) {
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            files.put(name, b = bytes.toByteArray());
        }
        return b;
    }
}
