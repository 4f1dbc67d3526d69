// Stand-in for the app's API server: serves every MainApi path under /v1 over stubserver/data.json.
package cn.sollelin.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject pay;
    private final JsonArray vipProducts;
    private final List<Map<String, Object>> streetViews = new ArrayList<>();
    private final List<Map<String, Object>> earth = new ArrayList<>();
    private final List<Map<String, Object>> lives = new ArrayList<>();
    private final List<Map<String, Object>> world = new ArrayList<>();
    private final List<Map<String, Object>> places = new ArrayList<>();

    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger orderSeq = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();

    static class User {
        String username;
        String nickname;
        String avatar;
        int isVip;
        String vipExpireTime;
    }

    static class Order {
        User user;
        JsonObject product;
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        start(port);
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + "/v1");
    }

    public static HttpServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/", api::handle);
        server.start();
        return server;
    }

    private ApiServer() throws IOException {
        JsonObject d;
        try (InputStreamReader r = new InputStreamReader(
                ApiServer.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)) {
            d = JsonParser.parseReader(r).getAsJsonObject();
        }
        pay = d.getAsJsonObject("pay");
        vipProducts = d.getAsJsonArray("vipProducts");
        JsonArray sv = d.getAsJsonArray("streetViews");
        for (int i = 0; i < d.get("streetViewCount").getAsInt(); i++) {
            JsonObject t = sv.get(i % sv.size()).getAsJsonObject();
            int k = i / sv.size();
            Map<String, Object> m = item(i + 1, "title", t.get("title").getAsString() + (k == 0 ? "" : " " + (k + 1)),
                    "location", t.get("location").getAsString(), "lookNum", 100 + (i * 7919) % 9000,
                    "userNickname", t.get("userNickname").getAsString(),
                    "userAvatar", "https://img.example/avatar/" + (i % sv.size() + 1) + ".png",
                    "covers", Collections.singletonList("https://img.example/sv/" + (i + 1) + ".jpg"),
                    "panoType", t.get("panoType").getAsString());
            coords(m, t, k);
            streetViews.add(m);
        }
        JsonArray ea = d.getAsJsonArray("earth");
        for (int i = 0; i < ea.size(); i++) {
            JsonObject t = ea.get(i).getAsJsonObject();
            Map<String, Object> m = item(i + 1, "title", t.get("title").getAsString(),
                    "covers", Collections.singletonList("https://img.example/earth/" + (i + 1) + ".jpg"));
            earth.add(coords(m, t, 0));
        }
        JsonArray lv = d.getAsJsonArray("lives");
        for (int i = 0; i < d.get("liveCount").getAsInt(); i++) {
            JsonObject t = lv.get(i % lv.size()).getAsJsonObject();
            int k = i / lv.size();
            Map<String, Object> m = item(i + 1, "roomName", t.get("roomName").getAsString() + (k == 0 ? "" : " " + (k + 1)),
                    "roomDesc", t.get("roomDesc").getAsString(), "roomPosition", t.get("roomPosition").getAsString(),
                    "playUrl", "https://live.example/stream/" + (i + 1) + ".m3u8");
            lives.add(coords(m, t, k));
        }
        JsonObject w = d.getAsJsonObject("world");
        for (JsonElement p : w.getAsJsonArray("domestic")) {
            addWorld(p.getAsJsonObject(), 0, 2, 1, "中国");
        }
        for (JsonElement c : w.getAsJsonArray("abroad")) {
            JsonObject co = c.getAsJsonObject();
            int id = addWorldItem(0, 1, 2, co.get("title").getAsString(), null, null);
            for (JsonElement n : co.getAsJsonArray("countries")) {
                addWorld(n.getAsJsonObject(), id, 2, 2, co.get("title").getAsString());
            }
        }
        JsonArray pl = d.getAsJsonArray("places");
        for (int i = 0; i < pl.size(); i++) {
            JsonObject t = pl.get(i).getAsJsonObject();
            places.add(coords(item(i + 1, "name", t.get("name").getAsString(), "address", t.get("address").getAsString(),
                    "panoId", t.get("panoId").getAsString()), t, 0));
        }
    }

    private static Map<String, Object> item(int id, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // Copies of a template sit a little apart, so each item has its own position.
    private static Map<String, Object> coords(Map<String, Object> m, JsonObject t, int k) {
        m.put("lo", String.format(Locale.ROOT, "%.4f", t.get("lo").getAsDouble() + k * 0.001));
        m.put("la", String.format(Locale.ROOT, "%.4f", t.get("la").getAsDouble() + k * 0.001));
        return m;
    }

    private void addWorld(JsonObject region, int pid, int level, int country, String location) {
        String title = region.get("title").getAsString();
        int id = addWorldItem(pid, level, country, title, region.get("intro").getAsString(), location);
        for (JsonElement s : region.getAsJsonArray("spots")) {
            int spot = addWorldItem(id, level + 1, country, s.getAsString(), null, title);
            world.get(world.size() - 1).put("url", "https://vr.example/pano/" + spot + ".html");
        }
    }

    private int addWorldItem(int pid, int level, int country, String title, String intro, String location) {
        int id = world.size() + 1;
        world.add(item(id, "pid", pid, "level", level, "country", country, "title", title,
                "cover", "https://img.example/vr/" + id + ".jpg", "intro", intro, "location", location));
        return id;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object data = route(ex);
            env.put("code", 200);
            env.put("msg", "success");
            env.put("data", data);
        } catch (ApiError e) {
            env.put("code", e.code);
            env.put("msg", e.getMessage());
            env.put("data", null);
        } catch (RuntimeException e) {
            env.put("code", 400);
            env.put("msg", "请求参数错误");
            env.put("data", null);
        }
        byte[] body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object route(HttpExchange ex) throws IOException {
        String req = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring("/v1".length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String[] g;
        if ((g = match(req, "POST /sms/code/quick-login/([^/]+)")) != null) {
            if (!g[1].matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式错误");
            }
            String code = String.valueOf(100000 + random.nextInt(900000));
            smsCodes.put(g[1], code);
            System.out.println("SMS to " + g[1] + ": code " + code);
            return null;
        }
        if (match(req, "POST /user/quick-login") != null) {
            JsonObject b = body(ex);
            String phone = str(b, "phone");
            String code = str(b, "smsCode");
            if (isEmpty(phone) || isEmpty(code)) {
                throw new ApiError(400, "手机号和验证码不能为空");
            }
            if (!code.equals(smsCodes.get(phone))) {
                throw new ApiError(400, "验证码错误");
            }
            smsCodes.remove(phone);
            return login(phone, phone, "用户" + phone.substring(phone.length() - 4));
        }
        if (match(req, "POST /user/wxlogin") != null) {
            String code = q.get("code");
            if (isEmpty(code)) {
                throw new ApiError(400, "授权码不能为空");
            }
            return login("wx:" + code, "wx_" + code, "微信用户");
        }
        if (match(req, "GET /user/?") != null) {
            return auth(ex);
        }
        if (match(req, "GET /vip-products") != null) {
            return vipProducts;
        }
        if (match(req, "POST /vip-order/commit") != null) {
            User user = auth(ex);
            JsonObject b = body(ex);
            Order order = orders.get(String.valueOf(str(b, "orderNo")));
            if (order == null || order.user != user) {
                throw new ApiError(404, "订单不存在");
            }
            int type = b.get("paymentType").getAsInt();
            if (type == 13) {
                return wxPrepay(str(b, "orderNo"));
            } else if (type == 21) {
                return alipayOrder(str(b, "orderNo"), order.product);
            }
            throw new ApiError(400, "不支持的支付方式");
        }
        if ((g = match(req, "POST /vip-order/(\\d+)")) != null) {
            Order order = new Order();
            order.user = auth(ex);
            for (JsonElement p : vipProducts) {
                if (p.getAsJsonObject().get("id").getAsString().equals(g[1])) {
                    order.product = p.getAsJsonObject();
                }
            }
            if (order.product == null) {
                throw new ApiError(404, "会员商品不存在");
            }
            String no = "VO" + System.currentTimeMillis() + orderSeq.incrementAndGet();
            orders.put(no, order);
            return no;
        }
        if ((g = match(req, "GET /earth/sv/per/list/(\\d+)/(\\d+)")) != null) {
            return page(streetViews, g);
        }
        if (match(req, "GET /earth/sv/sys/list") != null) {
            return earth;
        }
        if ((g = match(req, "GET /earth/live/list/(\\d+)/(\\d+)")) != null) {
            return page(lives, g);
        }
        if ((g = match(req, "GET /earth/vr/list/(\\d+)/(\\d+)")) != null) {
            String level = g[1], country = g[2], pid = q.get("pid");
            return world.stream().filter(m -> m.get("level").toString().equals(level)
                    && m.get("country").toString().equals(country)
                    && (pid == null || m.get("pid").toString().equals(pid))).collect(Collectors.toList());
        }
        if ((g = match(req, "GET /earth/search/live/(\\d+)/(\\d+)")) != null) {
            return page(search(lives, q, "roomName", "roomPosition"), g);
        }
        if ((g = match(req, "GET /earth/search/vr/(\\d+)/(\\d+)")) != null) {
            List<Map<String, Object>> spots = world.stream().filter(m -> m.containsKey("url")).collect(Collectors.toList());
            return page(search(spots, q, "title", "location"), g);
        }
        if ((g = match(req, "GET /earth/search/place/(\\d+)/(\\d+)")) != null) {
            return page(search(places, q, "name", "address"), g);
        }
        throw new ApiError(404, "接口不存在");
    }

    private static String[] match(String req, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(req);
        if (!m.matches()) {
            return null;
        }
        String[] g = new String[m.groupCount() + 1];
        for (int i = 0; i <= m.groupCount(); i++) {
            g[i] = m.group(i);
        }
        return g;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (InputStreamReader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private String login(String key, String username, String nickname) {
        User user = users.computeIfAbsent(key, k -> {
            User u = new User();
            u.username = username;
            u.nickname = nickname;
            u.avatar = "https://img.example/avatar/default.png";
            return u;
        });
        String token = hex(16);
        tokens.put(token, user);
        return token;
    }

    private User auth(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (isEmpty(token)) {
            throw new ApiError(401, "请先登录");
        }
        User user = tokens.get(token);
        if (user == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return user;
    }

    private static Map<String, Object> page(List<Map<String, Object>> items, String[] g) {
        int pageNo = Integer.parseInt(g[1]);
        int pageSize = Integer.parseInt(g[2]);
        if (pageNo < 1 || pageSize < 1) {
            throw new ApiError(400, "分页参数错误");
        }
        int from = (int) Math.min((long) (pageNo - 1) * pageSize, items.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", items.subList(from, Math.min(from + pageSize, items.size())));
        m.put("total", items.size());
        m.put("pageNo", pageNo);
        m.put("pageSize", pageSize);
        return m;
    }

    private static List<Map<String, Object>> search(List<Map<String, Object>> items, Map<String, String> q, String... keys) {
        String text = q.getOrDefault("query", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : items) {
            for (String k : keys) {
                if (m.get(k) != null && m.get(k).toString().contains(text)) {
                    found.add(m);
                    break;
                }
            }
        }
        return found;
    }

    // WeChat APP payment fields, signed the WeChat way (sorted key=value pairs, key, MD5).
    private String wxPrepay(String orderNo) {
        Map<String, String> p = new TreeMap<>();
        p.put("appid", pay.get("wxAppId").getAsString());
        p.put("partnerid", pay.get("wxMchId").getAsString());
        // WeChat's own prepay id comes from its unified-order API; here it is made locally as "wx"
        // plus an MD5 of the order number and key, so it names no order WeChat knows.
        p.put("prepayid", "wx" + digest("MD5", orderNo + pay.get("key").getAsString()));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", hex(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("sign", digest("MD5", join(p, false) + "&key=" + pay.get("key").getAsString()).toUpperCase(Locale.ROOT));
        return GSON.toJson(p);
    }

    // Alipay app-pay order string; the stand-in signs with SHA-256 over the sorted pairs and its key.
    private String alipayOrder(String orderNo, JsonObject product) {
        Map<String, String> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", orderNo);
        biz.put("total_amount", product.get("sellPrice").getAsString());
        biz.put("subject", product.get("name").getAsString());
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", pay.get("alipayAppId").getAsString());
        p.put("biz_content", GSON.toJson(biz));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        p.put("version", "1.0");
        // Alipay's RSA2 sign is an RSA signature over SHA-256 made with the merchant's private key
        // and base64-encoded; this hex SHA-256 digest of the pairs and key is not such a
        // signature.
        String sign = digest("SHA-256", join(p, false) + pay.get("key").getAsString());
        return join(p, true) + "&sign=" + sign;
    }

    private static String join(Map<String, String> p, boolean encode) {
        return p.entrySet().stream().map(e -> e.getKey() + "="
                + (encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue()))
                .collect(Collectors.joining("&"));
    }

    private static String digest(String alg, String s) {
        try {
            return toHex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
