// Stand-in for the app's API server (the real one can't be had): see the class comment and the README.
package apistub;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stands in for the app's backend: the JSON API at /index.php/Mobile/Api/index (a form POST whose
 * "action" param picks the operation), the article and official pages, and the images (every
 * /img/ name serves one placeholder PNG). State lives in memory, seeded from seed.json beside
 * this class; "@BASE@" in any text it sends becomes this server's own address. SMS codes are
 * printed on the console instead of being sent.
 */
public final class ApiServer {

    private interface Action {
        Object run(Q q, JsonObject user);
    }

    /** The request's params (query and form body). */
    private static final class Q extends HashMap<String, String> {
        String p(String key) {
            String v = get(key);
            return v == null ? "" : v;
        }

        int num(String key) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i < 0) put(dec(pair), "");
                else put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
            }
        }
    }

    private static final String BASE = "@BASE@";
    private static final int PAGE = 10;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private JsonObject db;
    private final byte[] png;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    private ApiServer(int port) throws IOException {
        db = seed();
        try (InputStream in = resource("placeholder.png")) {
            png = in.readAllBytes();
        }
        register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Back to the seeded state: the tests start each case from it. */
    public synchronized void reset() {
        db = seed();
        tokens.clear();
        sms.clear();
        lastSms.clear();
    }

    private static JsonObject seed() {
        try (InputStream in = resource("seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** One table of the server's state as JSON, for tests that check what the server kept. */
    public synchronized String table(String name) {
        return gson.toJson(rows(name));
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in server listening on " + server.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            Q q = new Q();
            q.parse(ex.getRequestURI().getRawQuery());
            q.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
            } else if (path.equals("/article")) {
                JsonObject a;
                synchronized (this) {
                    a = find("articles", "article_id", q.p("id"));
                }
                if (a == null) sendText(ex, 404, "text/plain", "not found");
                else sendText(ex, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + s(a, "article_title")
                        + "</title></head><body><h1>" + s(a, "article_title") + "</h1><p>" + s(a, "addtime") + "</p>"
                        + s(a, "content") + "</body></html>");
            } else if (path.startsWith("/page/") && db.getAsJsonObject("pages").has(path.substring(6))) {
                sendText(ex, 200, "text/html", db.getAsJsonObject("pages").get(path.substring(6)).getAsString());
            } else if (path.endsWith("/index.php/Mobile/Api/index")) {
                Object reply;
                synchronized (this) {
                    reply = api(q);
                }
                if (reply instanceof String) sendText(ex, 200, "text/plain", (String) reply);
                else sendText(ex, 200, "application/json", gson.toJson((JsonElement) reply));
            } else {
                sendText(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendText(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void sendText(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type + "; charset=utf-8", text.replace(BASE, baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private Object api(Q q) {
        Action a = actions.get(q.p("action"));
        if (a == null) return fail("未知的操作：" + q.p("action"));
        String uid = tokens.get(q.p("token"));
        JsonObject user = uid != null && uid.equals(q.p("uid")) ? find("users", "uid", uid) : null;
        return a.run(q, user);
    }

    private void on(String action, Action a) {
        actions.put(action, a);
    }

    /** An action that needs a logged-in user (uid and token that match). */
    private void auth(String action, Action a) {
        actions.put(action, (q, u) -> u == null ? fail("请先登录") : a.run(q, u));
    }

    // ---------------------------------------------------------------- actions

    private void register() {
        // users: SMS codes, register, password reset, login, WeChat login, profile
        on("send_SMS", (q, u) -> {
            String mobile = q.p("data[mobile]");
            if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            String id = String.valueOf(++seq);
            sms.put(id, new String[]{mobile, code});
            lastSms.put(mobile, code);
            System.out.println("[apistub] SMS to " + mobile + ": 验证码 " + code + " (sms_id " + id + ")");
            return obj("status", 1, "info", "验证码已发送", "sms_id", id);
        });
        on("post_user_register", (q, u) -> {
            String mobile = q.p("data[mobile_phone]"), pwd = q.p("data[password]");
            if (find("users", "mobile_phone", mobile) != null) return fail("该手机号已注册");
            if (pwd.isEmpty()) return fail("请输入密码");
            if (!pwd.equals(q.p("data[password2]"))) return fail("两次密码输入不一致");
            if (!useCode(q, mobile)) return fail("验证码错误");
            add("users", obj("uid", nextId("users", "uid"), "mobile_phone", mobile, "password", pwd,
                    "nickname", q.p("data[user_name]"), "headimgurl", BASE + "/img/head_default.png", "mypoints", "0", "weixin", ""));
            return ok("注册成功");
        });
        on("post_zhaohui", (q, u) -> {
            JsonObject user = find("users", "mobile_phone", q.p("data[mobile_phone]"));
            if (user == null) return fail("该手机号未注册");
            if (q.p("data[password]").isEmpty()) return fail("请输入密码");
            if (!useCode(q, s(user, "mobile_phone"))) return fail("验证码错误");
            user.addProperty("password", q.p("data[password]"));
            return ok("密码修改成功");
        });
        on("user_login", (q, u) -> {
            JsonObject user = find("users", "mobile_phone", q.p("mobile"));
            if (user == null || q.p("password").isEmpty() || !q.p("password").equals(s(user, "password"))) return fail("账号或密码错误");
            return login(user);
        });
        on("auto_login", (q, u) -> {
            // WeChat's OAuth codes are single-use and change on each login, and a backend trades
            // them with WeChat for the account's openid; here the code string itself is the
            // account key, so a fresh code finds no user with that weixin value and creates a new
            // user for it.
            String code = q.p("data[code]");
            if (!q.p("data[type]").equals("weixin") || code.isEmpty()) return fail("微信登录失败");
            JsonObject user = find("users", "weixin", code);
            if (user == null) {
                String uid = nextId("users", "uid");
                user = obj("uid", uid, "mobile_phone", "", "password", "", "nickname", "微信用户" + uid,
                        "headimgurl", BASE + "/img/head_default.png", "mypoints", "0", "weixin", code);
                add("users", user);
            }
            return login(user);
        });
        auth("get_userinfo", (q, u) -> obj("status", 1, "info", "", "data", pick(u, "uid", "nickname", "mobile_phone", "headimgurl", "mypoints")));
        auth("user_updata_info", (q, u) -> {
            String name = q.p("data[user_name]"), head = q.p("data[headimg]");
            if (!head.isEmpty() && !head.startsWith("data:image/")) return fail("头像格式不正确");
            if (name.isEmpty() && head.isEmpty()) return fail("新昵称不能为空");
            if (!name.isEmpty()) u.addProperty("nickname", name);
            if (!head.isEmpty()) u.addProperty("headimgurl", BASE + "/img/head_" + s(u, "uid") + "_" + (++seq) + ".png");
            return ok(head.isEmpty() ? "昵称修改成功" : "头像上传成功");
        });

        // addresses and regions
        on("get_cityinfo", (q, u) -> obj("status", 1, "info", "", "data", db.get("regions")));
        auth("get_user_address_list", (q, u) -> {
            List<JsonObject> list = mine("addresses", u);
            return list.isEmpty() ? fail("暂无收货地址") : obj("status", 1, "info", "", "datalist", list);
        });
        auth("post_address_form", (q, u) -> {
            String[] keys = {"consignee", "mobile", "cityname", "address", "province", "city", "district"};
            for (int i = 0; i < 4; i++) if (q.p("data[" + keys[i] + "]").isEmpty()) return fail("请填写完整的收货地址");
            String id = q.p("data[address_id]");
            boolean isNew = id.isEmpty() || id.equals("0");
            JsonObject a = isNew ? obj("address_id", nextId("addresses", "address_id"), "uid", s(u, "uid"),
                    "is_default", mine("addresses", u).isEmpty() ? 1 : 0) : mineById("addresses", "address_id", id, u);
            if (a == null) return fail("地址不存在");
            for (String k : keys) if (q.containsKey("data[" + k + "]")) a.addProperty(k, q.p("data[" + k + "]"));
            if (isNew) add("addresses", a);
            return ok(isNew ? "新地址添加成功" : "信息修改成功");
        });
        auth("post_delete_address", (q, u) -> {
            JsonObject a = mineById("addresses", "address_id", q.p("data[id]"), u);
            if (a == null) return fail("地址不存在");
            remove("addresses", a);
            List<JsonObject> rest = mine("addresses", u);
            if (num(a, "is_default") == 1 && !rest.isEmpty()) rest.get(0).addProperty("is_default", 1);
            return ok("删除成功");
        });
        auth("post_set_default_address", (q, u) -> {
            JsonObject a = mineById("addresses", "address_id", q.p("data[id]"), u);
            if (a == null) return fail("地址不存在");
            for (JsonObject o : mine("addresses", u)) o.addProperty("is_default", o == a ? 1 : 0);
            return ok("默认地址设置成功");
        });

        // site, ads, shop catalogue
        on("get_siteinfo", (q, u) -> obj("status", 1, "info", "", "data", db.get("site")));
        on("get_ad_list", (q, u) -> {
            JsonElement ads = db.getAsJsonObject("ads").get(q.p("data[ad_name]"));
            return ads == null ? fail("广告位不存在") : obj("status", 1, "info", "", "data", ads);
        });
        on("get_shop_cat_list", (q, u) -> obj("status", 1, "info", "", "data", db.get("shop_cats")));
        on("get_shop_page_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sh : where("shops", o -> s(o, "cat_id").equals(q.p("data[cat_id]")) && s(o, "shop_name").contains(q.p("data[name]"))))
                list.add(shopRow(sh, u));
            return page("data", list, q.num("data[start]"), "暂无更多店铺");
        });
        on("get_shop_page_info", (q, u) -> {
            JsonObject sh = find("shops", "shop_id", q.p("data[shop_id]"));
            return sh == null ? fail("店铺不存在") : obj("status", 1, "info", "", "datainfo", shopRow(sh, u));
        });
        on("get_tuijian_cat_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows("tuijian_cats")) {
                List<JsonObject> goods = new ArrayList<>();
                for (JsonElement id : c.getAsJsonArray("goods"))
                    goods.add(pick(find("goods", "goods_id", id.getAsString()), "goods_id", "goods_name", "goods_img", "shop_price"));
                list.add(obj("cat_id", s(c, "cat_id"), "cat_name", s(c, "cat_name"), "cat_img", s(c, "cat_img"), "goods_list", goods));
            }
            return obj("status", 1, "info", "", "data", list);
        });
        on("get_shop_index_goods", (q, u) -> {
            String shop = q.p("data[shop_id]"), name = q.p("data[name]"), sort = q.p("data[sort]");
            List<JsonObject> list = where("goods", g -> (shop.isEmpty() || s(g, "shop_id").equals(shop)) && s(g, "goods_name").contains(name));
            String key = sort.equals("g.shop_price") ? "shop_price" : sort.equals("g.sale_count") ? "sale_count" : "goods_id";
            list.sort((a, b) -> money(s(a, key)).compareTo(money(s(b, key))));
            if (q.p("data[by]").equalsIgnoreCase("DESC")) Collections.reverse(list);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : list) rows.add(pick(g, "goods_id", "goods_name", "goods_img", "shop_price", "sale_count"));
            return page("datalist", rows, q.num("data[start]"), "暂无更多商品");
        });
        on("get_shop_goods_info", (q, u) -> {
            JsonObject g = find("goods", "goods_id", q.p("data[id]"));
            if (g == null) return fail("商品不存在");
            JsonObject info = pick(g, "goods_id", "goods_name", "goods_img", "goods_gallery", "goods_desc", "goods_brief",
                    "shop_price", "first_money", "sale_count", "attrdata");
            JsonObject sh = find("shops", "shop_id", s(g, "shop_id"));
            info.add("shopinfo", sh == null ? obj("shop_id", "0", "shop_name", "平台自营") : pick(sh, "shop_id", "shop_name", "logo"));
            return obj("status", 1, "info", "", "datainfo", info);
        });
        on("get_pingjia_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : newestFirst(where("reviews", r -> s(r, "goods_id").equals(q.p("data[id_value]"))))) {
                JsonObject who = find("users", "uid", s(r, "uid")), g = find("goods", "goods_id", s(r, "goods_id"));
                list.add(obj("desc", s(r, "desc"), "star", s(r, "star"), "nickname", s(who, "nickname"), "headimgurl", s(who, "headimgurl"),
                        "name", (s(g, "goods_name") + " " + s(r, "goods_attr")).trim(), "imgs", r.get("imgs")));
            }
            return page("data", list, q.num("data[start]"), "暂无评价");
        });

        // cart and orders
        auth("get_shop_cart", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : mine("cart", u)) {
                JsonObject row = lineRow(c);
                row.addProperty("id", s(c, "id"));
                row.addProperty("unit_price", s(c, "unit_price"));
                row.addProperty("isCheck", 0);
                list.add(row);
            }
            List<JsonObject> def = where("addresses", a -> s(a, "uid").equals(s(u, "uid")) && num(a, "is_default") == 1);
            return obj("status", 1, "info", "", "datalist", list, "address_data", def.isEmpty() ? null : def.get(0));
        });
        auth("add_shop_cart", (q, u) -> {
            JsonObject g = find("goods", "goods_id", q.p("data[id]"));
            if (g == null) return fail("商品不存在");
            int n = q.num("data[number]");
            if (n < 1) return fail("请选择数量");
            List<String> chosen = List.of(q.p("data[attr_ids][]").split(","));
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            BigDecimal price = money(s(g, "shop_price"));
            if (g.has("attrdata")) {
                for (JsonElement group : g.getAsJsonArray("attrdata")) {
                    JsonObject value = null;
                    for (JsonElement v : group.getAsJsonObject().getAsJsonArray("attr_list"))
                        if (chosen.contains(s(v.getAsJsonObject(), "id"))) value = v.getAsJsonObject();
                    if (value == null) return fail("请选择规格");
                    ids.add(s(value, "id"));
                    names.add(s(group.getAsJsonObject(), "name") + ":" + s(value, "attr_value"));
                    price = price.add(money(s(value, "money")));
                }
            }
            String attrIds = String.join(",", ids);
            List<JsonObject> same = where("cart", c -> s(c, "uid").equals(s(u, "uid")) && s(c, "goods_id").equals(s(g, "goods_id")) && s(c, "attr_ids").equals(attrIds));
            if (!same.isEmpty()) same.get(0).addProperty("number", String.valueOf(num(same.get(0), "number") + n));
            else add("cart", obj("id", nextId("cart", "id"), "uid", s(u, "uid"), "goods_id", s(g, "goods_id"), "number", String.valueOf(n),
                    "attr_ids", attrIds, "goods_attr", String.join(" ", names), "unit_price", fmt(price)));
            return ok("加入购物车成功");
        });
        auth("edit_cart_num", (q, u) -> {
            JsonObject c = mineById("cart", "id", q.p("data[id]"), u);
            if (c == null) return fail("购物车中没有该商品");
            if (q.num("data[num]") < 1) return fail("数量不能小于1");
            c.addProperty("number", String.valueOf(q.num("data[num]")));
            return ok("修改成功");
        });
        auth("delete_cart", (q, u) -> {
            List<JsonObject> lines = cartLines(q, u);
            if (lines == null) return fail("购物车中没有该商品");
            for (JsonObject c : lines) remove("cart", c);
            return ok("删除成功");
        });
        auth("get_shop_buy_order", (q, u) -> {
            List<JsonObject> lines = cartLines(q, u);
            if (lines == null) return fail("请先选择要购买的商品");
            List<JsonObject> list = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject c : lines) {
                JsonObject row = lineRow(c);
                row.addProperty("cart_id", s(c, "id"));
                row.addProperty("shop_price", s(c, "unit_price"));
                list.add(row);
                total = total.add(lineTotal(c));
            }
            return obj("status", 1, "info", "", "total_price", total.setScale(2, RoundingMode.HALF_UP), "datalist", list);
        });
        auth("post_shop_order", (q, u) -> {
            List<JsonObject> lines = cartLines(q, u);
            if (lines == null) return fail("请先选择要购买的商品");
            if (mineById("addresses", "address_id", q.p("data[address_id]"), u) == null) return fail("请先添加收货地址");
            String oid = nextId("orders", "oid");
            JsonArray goods = new JsonArray();
            for (JsonObject c : lines) {
                goods.add(pick(c, "goods_id", "number", "attr_ids", "goods_attr", "unit_price"));
                remove("cart", c);
            }
            Date now = new Date();
            add("orders", obj("oid", oid, "uid", s(u, "uid"), "order_sn", new SimpleDateFormat("yyyyMMddHHmm").format(now) + String.format("%03d", Integer.parseInt(oid) % 1000),
                    "status", 0, "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now),
                    "address_id", q.p("data[address_id]"), "desc", q.p("data[desc]"), "goods", goods));
            return obj("status", 1, "info", "下单成功", "oid", oid);
        });
        auth("pay_order", (q, u) -> {
            JsonObject o = mineById("orders", "oid", q.p("data[id]"), u);
            if (o == null || num(o, "status") != 0) return fail("订单不存在或已支付");
            JsonObject pay = db.getAsJsonObject("pay");
            String total = fmt(orderTotal(o)), now = String.valueOf(System.currentTimeMillis() / 1000);
            if (q.p("data[pay_type]").equals("alipay")) {
                String biz = gson.toJson(obj("out_trade_no", s(o, "order_sn"), "total_amount", total, "subject", "订单" + s(o, "order_sn"),
                        "product_code", "QUICK_MSECURITY_PAY"));
                String order = "app_id=" + s(pay, "alipay_app_id") + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                        + "&sign_type=RSA2&timestamp=" + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "&version=1.0";
                // Alipay expects an RSA2 sign, meaning SHA256withRSA over this string with the
                // merchant's private key, so that Alipay can check it; this sign is only an
                // unkeyed SHA-256 digest in Base64, which the Alipay SDK cannot verify.
                return order + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", order)));
            }
            if (!q.p("data[pay_type]").equals("weixin")) return fail("不支持的支付方式");
            TreeMap<String, String> m = new TreeMap<>();
            m.put("appid", s(pay, "wx_appid"));
            m.put("partnerid", s(pay, "wx_partnerid"));
            // WeChat Pay issues the prepayid from its unified order call; this one is built
            // locally from the time and the order id, so the WeChat SDK cannot start a real
            // payment with it.
            m.put("prepayid", "wx" + now + s(o, "oid"));
            m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            m.put("timestamp", now);
            m.put("package", "Sign=WXPay");
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : m.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            StringBuilder sign = new StringBuilder();
            for (byte b : digest("MD5", sb + "key=" + s(pay, "wx_key"))) sign.append(String.format("%02X", b));
            JsonObject r = obj("status", 1, "info", "", "sign", sign.toString());
            for (Map.Entry<String, String> e : m.entrySet()) r.addProperty(e.getKey(), e.getValue());
            return r;
        });
        auth("get_shop_notpay_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : myOrders(u, 0)) {
                List<JsonObject> goods = new ArrayList<>();
                for (JsonElement l : o.getAsJsonArray("goods")) {
                    JsonObject row = lineRow(l.getAsJsonObject());
                    if (!s(row, "goods_attr").isEmpty()) row.addProperty("goods_brief", s(row, "goods_attr"));
                    row.addProperty("total_price", fmt(lineTotal(l.getAsJsonObject())));
                    goods.add(row);
                }
                list.add(obj("oid", s(o, "oid"), "order_sn", s(o, "order_sn"), "create_time", s(o, "create_time"),
                        "total_price", fmt(orderTotal(o)), "list", goods));
            }
            return page("data", list, q.num("data[start]"), "暂无更多订单");
        });
        auth("get_shop_order_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : myOrders(u, q.num("data[status]"))) {
                for (JsonElement l : o.getAsJsonArray("goods")) {
                    JsonObject row = lineRow(l.getAsJsonObject());
                    row.addProperty("id", s(o, "oid"));
                    row.addProperty("order_id", s(o, "oid"));
                    row.addProperty("order_sn", s(o, "order_sn"));
                    row.addProperty("create_time", s(o, "create_time"));
                    row.addProperty("status", num(o, "status"));
                    row.addProperty("shop_price", fmt(lineTotal(l.getAsJsonObject())));
                    list.add(row);
                }
            }
            return page("data", list, q.num("data[start]"), "暂无更多订单");
        });
        auth("get_shop_order_num", (q, u) -> obj("status", 1, "info", "", "order_sum", mine("orders", u).size(),
                "order_1_sum", myOrders(u, 1).size(), "order_2_sum", myOrders(u, 2).size(), "order_3_sum", myOrders(u, 3).size()));
        auth("post_pingjia_data", (q, u) -> {
            JsonObject o = mineById("orders", "oid", q.p("data[order_id]"), u);
            if (o == null || num(o, "status") != 3) return fail("只能评价已完成的订单");
            JsonObject line = null;
            for (JsonElement l : o.getAsJsonArray("goods"))
                if (s(l.getAsJsonObject(), "goods_id").equals(q.p("data[id_value]"))) line = l.getAsJsonObject();
            if (line == null) return fail("订单中没有该商品");
            if (q.p("data[desc]").isEmpty()) return fail("请填写评价后提交");
            add("reviews", obj("id", nextId("reviews", "id"), "uid", s(u, "uid"), "goods_id", s(line, "goods_id"), "order_id", s(o, "oid"),
                    "desc", q.p("data[desc]"), "star", q.p("data[star]"), "goods_attr", s(line, "goods_attr"), "imgs", new JsonArray()));
            return ok("评价成功");
        });

        // designers, cases, follows, comments
        on("get_design_user_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : rows("designers")) list.add(designerRow(d, u));
            return page("datalist", list, q.num("data[start]"), "暂无更多设计师");
        });
        on("get_design_user_info", (q, u) -> {
            JsonObject d = find("designers", "id", q.p("data[id]"));
            return d == null ? fail("设计师不存在") : obj("status", 1, "info", "", "datainfo", designerRow(d, u));
        });
        on("get_case_list", (q, u) -> {
            String by = q.p("data[user_id]"), name = q.p("data[name]");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows("cases")) {
                JsonObject row = caseRow(c, u);
                if ((by.isEmpty() || s(c, "user_id").equals(by)) && (s(c, "title") + s(c, "fengge") + s(c, "huxing") + s(row, "name")).contains(name))
                    list.add(row);
            }
            return page("datalist", list, q.num("data[start]"), "暂无更多案例");
        });
        on("get_case_info", (q, u) -> {
            JsonObject c = find("cases", "id", q.p("data[id]"));
            if (c == null) return fail("案例不存在");
            JsonObject info = caseRow(c, u);
            info.addProperty("create_time", s(c, "create_time"));
            info.addProperty("address", s(c, "address"));
            info.add("imgs", c.get("imgs"));
            return obj("status", 1, "info", "", "datainfo", info);
        });
        auth("post_user_follow", (q, u) -> {
            String type = q.p("data[type]"), id = q.p("data[id]");
            if (target(type, id) == null) return fail("关注的对象不存在");
            List<JsonObject> had = where("follows", f -> s(f, "uid").equals(s(u, "uid")) && s(f, "type").equals(type) && s(f, "id").equals(id));
            if (!had.isEmpty()) {
                remove("follows", had.get(0));
                return obj("status", 1, "info", "已取消", "is_shoucang", 0);
            }
            add("follows", obj("uid", s(u, "uid"), "type", type, "id", id));
            return obj("status", 1, "info", type.equals("design_user") ? "关注成功" : "收藏成功", "is_shoucang", 1);
        });
        auth("get_user_follow_list", (q, u) -> {
            String type = q.p("data[type]");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : newestFirst(where("follows", f -> s(f, "uid").equals(s(u, "uid")) && s(f, "type").equals(type)))) {
                JsonObject t = target(type, s(f, "id")), data;
                if (t == null) continue;
                if (type.equals("shop")) {
                    data = obj("name", s(t, "shop_name"), "head", s(t, "logo"));
                } else if (type.equals("design_user")) {
                    data = designerRow(t, u);
                } else {
                    data = caseRow(t, u);
                    data.addProperty("username", s(data, "name"));
                }
                list.add(obj("follow_id", s(f, "id"), "type", type, "data", data));
            }
            return page("datalist", list, q.num("data[start]"), "暂无更多关注");
        });
        auth("get_user_follow_num", (q, u) -> {
            List<JsonObject> mine = mine("follows", u);
            int shops = 0, cases = 0, users = 0;
            for (JsonObject f : mine) {
                if (s(f, "type").equals("shop")) shops++;
                else if (s(f, "type").equals("design_case")) cases++;
                else users++;
            }
            return obj("status", 1, "info", "", "follow_num", mine.size(), "follow_shop_num", shops,
                    "follow_design_case_num", cases, "follow_design_user_num", users);
        });
        on("get_comment_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newestFirst(where("comments", c -> s(c, "type").equals(q.p("data[type]")) && s(c, "id_value").equals(q.p("data[id_value]"))))) {
                JsonObject who = find("users", "uid", s(c, "uid"));
                list.add(obj("id", s(c, "id"), "content", s(c, "content"), "add_time", s(c, "add_time"),
                        "nickname", s(who, "nickname"), "head_img", s(who, "headimgurl")));
            }
            return page("datalist", list, q.num("data[start]"), "暂无更多评论");
        });
        auth("post_comment_data", (q, u) -> {
            String type = q.p("data[type]");
            if (type.equals("shop") || target(type, q.p("data[id_value]")) == null) return fail("评论的对象不存在");
            if (q.p("data[info]").isEmpty()) return fail("请输入评论内容");
            add("comments", obj("id", nextId("comments", "id"), "type", type, "id_value", q.p("data[id_value]"), "uid", s(u, "uid"),
                    "content", q.p("data[info]"), "add_time", String.valueOf(System.currentTimeMillis() / 1000)));
            return ok("评论成功");
        });

        // guides
        on("get_design_gonglue_cate", (q, u) -> obj("status", 1, "info", "", "datalist", db.get("guide_cats")));
        on("get_new_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : where("articles", a -> s(a, "cat_id").equals(q.p("data[cat_id]"))))
                list.add(pick(a, "article_id", "article_title", "article_img", "addtime", "about", "cat_name"));
            JsonObject r = page("datalist", list, q.num("data[start]"), "暂无更多文章");
            r.addProperty("num", list.size());
            r.addProperty("start", q.num("data[start]"));
            return r;
        });

        // points shop
        on("get_point_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : rows("point_goods")) list.add(pick(g, "id", "name", "img", "point"));
            return page("data", list, q.num("data[start]"), "暂无更多商品");
        });
        on("get_point_goods_info", (q, u) -> {
            JsonObject g = find("point_goods", "id", q.p("data[id]"));
            return g == null ? fail("商品不存在") : obj("status", 1, "info", "", "data", pick(g, "id", "name", "point", "img", "imgs", "content"));
        });
        auth("get_pointchangelist", (q, u) -> page("datalist", newestFirst(mine("exchanges", u)), q.num("data[start]"), "暂无兑换记录"));

        // design bookings and decoration progress
        auth("post_design_order", (q, u) -> {
            String[] keys = {"username", "mobile", "house_name", "acreage", "house_type", "style"};
            for (String k : keys) if (q.p("data[" + k + "]").isEmpty()) return fail("请填写完整的预约信息");
            String designer = q.p("data[design_uid]");
            if (!designer.isEmpty() && find("designers", "id", designer) == null) return fail("设计师不存在");
            JsonObject o = obj("id", nextId("design_orders", "id"), "uid", s(u, "uid"), "design_uid", designer,
                    "status", 1, "progress", 0, "stages", new JsonArray());
            for (String k : keys) o.addProperty(k, q.p("data[" + k + "]"));
            add("design_orders", o);
            return ok("预约成功");
        });
        auth("get_design_order_list", (q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : newestFirst(mine("design_orders", u))) list.add(designOrderRow(o));
            return page("datalist", list, q.num("data[start]"), "暂无更多信息");
        });
        auth("get_design_order_info", (q, u) -> {
            JsonObject o = mineById("design_orders", "id", q.p("data[id]"), u);
            if (o == null) return fail("装修订单不存在");
            JsonObject info = designOrderRow(o);
            info.addProperty("progress", num(o, "progress"));
            return obj("status", 1, "info", "", "datainfo", info, "datalist", o.get("stages"));
        });

        // feedback
        auth("post_user_fankui", (q, u) -> {
            if (q.p("data[content]").isEmpty()) return fail("请输入反馈内容");
            add("feedback", obj("uid", s(u, "uid"), "title", q.p("data[title]"), "content", q.p("data[content]"),
                    "mobile", q.p("data[mobile]"), "add_time", String.valueOf(System.currentTimeMillis() / 1000)));
            return ok("信息反馈成功");
        });
    }

    // ---------------------------------------------------------------- reply rows

    private JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "uid"));
        return obj("status", 1, "info", "登录成功", "data", obj("uid", s(user, "uid"), "token", token));
    }

    /** Checks the code sent for this phone under data[sms_id]; a code works once. */
    private boolean useCode(Q q, String mobile) {
        String[] sent = sms.get(q.p("data[sms_id]"));
        if (sent == null || !sent[0].equals(mobile) || !sent[1].equals(q.p("data[code]"))) return false;
        sms.remove(q.p("data[sms_id]"));
        return true;
    }

    private int followed(JsonObject u, String type, String id) {
        return u == null || where("follows", f -> s(f, "uid").equals(s(u, "uid")) && s(f, "type").equals(type) && s(f, "id").equals(id)).isEmpty() ? 0 : 1;
    }

    private JsonObject target(String type, String id) {
        return type.equals("shop") ? find("shops", "shop_id", id) : type.equals("design_user") ? find("designers", "id", id)
                : type.equals("design_case") ? find("cases", "id", id) : null;
    }

    private JsonObject shopRow(JsonObject sh, JsonObject u) {
        JsonObject r = pick(sh, "shop_id", "shop_name", "logo", "cat_id");
        r.addProperty("goods_num", String.valueOf(where("goods", g -> s(g, "shop_id").equals(s(sh, "shop_id"))).size()));
        r.addProperty("is_shoucang", followed(u, "shop", s(sh, "shop_id")));
        return r;
    }

    private JsonObject designerRow(JsonObject d, JsonObject u) {
        JsonObject r = pick(d, "id", "name", "tag", "shanchang", "head", "jingyan", "content", "is_top");
        r.addProperty("case_num", where("cases", c -> s(c, "user_id").equals(s(d, "id"))).size());
        r.addProperty("is_shoucang", followed(u, "design_user", s(d, "id")));
        return r;
    }

    private JsonObject caseRow(JsonObject c, JsonObject u) {
        JsonObject d = find("designers", "id", s(c, "user_id"));
        JsonObject r = pick(c, "id", "user_id", "title", "img", "huxing", "fengge", "mianji");
        r.addProperty("name", s(d, "name"));
        r.addProperty("head", s(d, "head"));
        r.addProperty("img_num", c.getAsJsonArray("imgs").size());
        r.addProperty("is_shoucang", followed(u, "design_case", s(c, "id")));
        return r;
    }

    private JsonObject designOrderRow(JsonObject o) {
        JsonObject r = pick(o, "id", "status", "house_name");
        r.addProperty("name", s(find("designers", "id", s(o, "design_uid")), "name"));
        return r;
    }

    /** A cart or order line with its goods' shop, name and picture. */
    private JsonObject lineRow(JsonObject line) {
        JsonObject g = find("goods", "goods_id", s(line, "goods_id"));
        JsonObject sh = find("shops", "shop_id", s(g, "shop_id"));
        JsonObject r = pick(g, "goods_id", "goods_name", "goods_img", "goods_brief");
        r.addProperty("shop_name", sh == null ? "平台自营" : s(sh, "shop_name"));
        r.addProperty("number", s(line, "number"));
        r.addProperty("goods_attr", s(line, "goods_attr"));
        return r;
    }

    /** The user's cart lines named in data[select_cart][] (comma-joined ids), or null if one is not there. */
    private List<JsonObject> cartLines(Q q, JsonObject u) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : q.p("data[select_cart][]").split(",")) {
            JsonObject c = mineById("cart", "id", id.trim(), u);
            if (c == null) return null;
            if (!lines.contains(c)) lines.add(c);
        }
        return lines;
    }

    private List<JsonObject> myOrders(JsonObject u, int status) {
        return newestFirst(where("orders", o -> s(o, "uid").equals(s(u, "uid")) && num(o, "status") == status));
    }

    private static BigDecimal lineTotal(JsonObject line) {
        return money(s(line, "unit_price")).multiply(new BigDecimal(s(line, "number")));
    }

    private static BigDecimal orderTotal(JsonObject o) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement l : o.getAsJsonArray("goods")) t = t.add(lineTotal(l.getAsJsonObject()));
        return t;
    }

    // ---------------------------------------------------------------- tables and JSON

    private List<JsonObject> rows(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> list = rows(table);
        list.removeIf(test.negate());
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> list = where(table, o -> !value.isEmpty() && s(o, key).equals(value));
        return list.isEmpty() ? null : list.get(0);
    }

    private List<JsonObject> mine(String table, JsonObject u) {
        return where(table, o -> s(o, "uid").equals(s(u, "uid")));
    }

    private JsonObject mineById(String table, String key, String id, JsonObject u) {
        JsonObject o = find(table, key, id);
        return o != null && s(o, "uid").equals(s(u, "uid")) ? o : null;
    }

    private void add(String table, JsonObject o) {
        rows(table);
        db.getAsJsonArray(table).add(o);
    }

    private void remove(String table, JsonObject o) {
        JsonArray a = db.getAsJsonArray(table);
        for (int i = 0; i < a.size(); i++) if (a.get(i) == o) a.remove(i);
    }

    private String nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, Integer.parseInt(s(o, key)));
        return String.valueOf(max + 1);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.reverse(list);
        return list;
    }

    /** One page of ten from data[start]; a page past the end answers status 0 with the info. */
    private static JsonObject page(String key, List<JsonObject> list, int start, String empty) {
        if (start < 0 || start >= list.size()) return fail(empty);
        return obj("status", 1, "info", "", key, list.subList(start, Math.min(start + PAGE, list.size())));
    }

    private static JsonObject ok(String info) {
        return obj("status", 1, "info", info);
    }

    private static JsonObject fail(String info) {
        return obj("status", 0, "info", info);
    }

    /** A JSON object from key, value pairs; a null value leaves its key out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString());
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src != null && src.has(k)) o.add(k, src.get(k));
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return Integer.parseInt(s(o, key));
    }

    private static BigDecimal money(String s) {
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream(name);
        if (in == null) throw new IOException("missing resource apistub/" + name);
        return in;
    }
}
