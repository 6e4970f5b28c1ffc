// The app backend of the stand-in server, under /api/: users, settings, pay orders and each user's
// bought orders, kept in memory; under /web/ the pay and refund pages.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class BackendStub {
    static final Map<String, List<Map<String, Object>>> ORDERS = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> USERS = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> PAY_ORDERS = new LinkedHashMap<>();
    // Fee in hundredths of a yuan by plan (vipId), and the days a paid plan lasts.
    private static final long[] PLAN_FEES = {2990, 1990, 5990};
    private static final int PLAN_DAYS = 30;

    static void register(HttpServer server) {
        server.createContext("/api/", BackendStub::handle);
        server.createContext("/web/", BackendStub::page);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, Object> req = Json.object(StubServer.body(exchange));
        String userId = String.valueOf(req.get("userId"));
        Object data;
        synchronized (ORDERS) {
            List<Map<String, Object>> orders = ORDERS.computeIfAbsent(userId, k -> new ArrayList<>());
            switch (path) {
                // The user's paid orders.
                case "order/bought":
                    data = new ArrayList<>(orders);
                    break;
                // Records a paid order for the user (for tests and runs: the pay flow is not here yet).
                case "order/add":
                    Map<String, Object> order = new LinkedHashMap<>(req);
                    order.remove("userId");
                    orders.add(order);
                    data = order;
                    break;
                // A backend setting by profile key, from data/backend_config.properties.
                case "config": {
                    String key = String.valueOf(req.get("profileKey"));
                    String value = config().getProperty(key);
                    if (value == null) {
                        StubServer.json(exchange, answer(false, "no config " + key, null));
                        return;
                    }
                    Map<String, Object> config = new LinkedHashMap<>();
                    config.put("profileKey", key);
                    config.put("profileValue", value.replace("{base}", base(exchange)));
                    data = config;
                    break;
                }
                // The user of a device (oaid), created on its first call.
                case "user/create":
                    data = USERS.computeIfAbsent(String.valueOf(req.get("oaid")), oaid -> {
                        // The user keeps the device fields it was created from.
                        Map<String, Object> user = new LinkedHashMap<>(req);
                        String id = String.valueOf(10000 + USERS.size() + 1);
                        user.put("userId", id);
                        user.put("name", "用户" + id);
                        user.put("isMember", "0");
                        user.put("isBindPhone", 0);
                        user.put("invalidTime", null);
                        return user;
                    });
                    break;
                // Ends the user's membership; false when there was none.
                case "user/cancelRight": {
                    Map<String, Object> user = user(userId);
                    data = user != null && "1".equals(user.get("isMember"));
                    if (Boolean.TRUE.equals(data)) {
                        user.put("isMember", "0");
                        user.put("invalidTime", null);
                    }
                    break;
                }
                // A new unpaid order for a plan, with what each payment channel needs to start it.
                case "pay/order/create": {
                    Map<String, Object> payOrder = new LinkedHashMap<>();
                    String orderId = "P" + (PAY_ORDERS.size() + 1);
                    int vipId = ((Number) req.get("vipId")).intValue();
                    payOrder.put("orderId", orderId);
                    payOrder.put("userId", userId);
                    payOrder.put("vipId", vipId);
                    payOrder.put("payChannel", req.get("payChannel"));
                    payOrder.put("fee", PLAN_FEES[vipId % PLAN_FEES.length]);
                    payOrder.put("paid", false);
                    PAY_ORDERS.put(orderId, payOrder);
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("orderId", orderId);
                    info.put("payStr", "out_trade_no=" + orderId + "&total_amount=" + payOrder.get("fee"));
                    info.put("payParam", "{\"partnerid\":\"stand-in\",\"prepayid\":\"" + orderId + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + orderId + "\",\"timestamp\":\"" + System.currentTimeMillis() / 1000 + "\",\"sign\":\"\"}");
                    data = info;
                    break;
                }
                // An order by orderId, or the user's latest one.
                case "pay/order/query":
                    data = req.containsKey("orderId") ? PAY_ORDERS.get(String.valueOf(req.get("orderId")))
                            : PAY_ORDERS.values().stream().filter(o -> userId.equals(o.get("userId"))).reduce((a, b) -> b).orElse(null);
                    break;
                // The payment service's notice that an order is paid: only a test or a run calls it.
                case "pay/notify": {
                    Map<String, Object> payOrder = PAY_ORDERS.get(String.valueOf(req.get("orderId")));
                    if (payOrder == null || Boolean.TRUE.equals(payOrder.get("paid"))) {
                        StubServer.json(exchange, answer(false, "no unpaid order", null));
                        return;
                    }
                    payOrder.put("paid", true);
                    String owner = String.valueOf(payOrder.get("userId"));
                    Map<String, Object> user = user(owner);
                    user.put("isMember", "1");
                    user.put("invalidTime", LocalDateTime.now().plusDays(PLAN_DAYS).withNano(0).toString().replace('T', ' '));
                    Map<String, Object> bought = new LinkedHashMap<>();
                    bought.put("payOrderId", payOrder.get("orderId"));
                    bought.put("payChannel", payOrder.get("payChannel"));
                    bought.put("realTotalFee", payOrder.get("fee"));
                    bought.put("payedTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                    bought.put("refundStatus", null);
                    ORDERS.computeIfAbsent(owner, k -> new ArrayList<>()).add(bought);
                    data = payOrder;
                    break;
                }
                // "1" while the user holds a membership from a paid order, else "0".
                case "pay/sign/query": {
                    Map<String, Object> user = user(userId);
                    data = user != null && "1".equals(user.get("isMember")) ? "1" : "0";
                    break;
                }
                // A failed payment as the app reports it, kept on its order.
                case "pay/fail": {
                    Map<String, Object> payOrder = PAY_ORDERS.get(String.valueOf(req.get("orderId")));
                    if (payOrder != null) payOrder.put("failure", req.get("message"));
                    data = payOrder != null;
                    break;
                }
                default:
                    StubServer.send(exchange, 404, "text/plain", new byte[0]);
                    return;
            }
        }
        StubServer.json(exchange, answer(true, "ok", data));
    }

    private static Map<String, Object> answer(boolean succ, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", succ ? 200 : 500);
        answer.put("msg", msg);
        answer.put("succ", succ);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> user(String userId) {
        return USERS.values().stream().filter(u -> userId.equals(u.get("userId"))).findFirst().orElse(null);
    }

    private static String base(HttpExchange exchange) {
        return "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
    }

    /** data/backend_config.properties, in a folder above the working one (tests) or above this class's own (run.sh). */
    private static Properties config() throws IOException {
        Path file = find(System.getProperty("user.dir"));
        if (file == null) file = find(BackendStub.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        Properties config = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
            config.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return config;
    }

    private static Path find(String start) {
        for (Path dir = Path.of(start).toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.exists(dir.resolve(CONFIG))) return dir.resolve(CONFIG);
        }
        return null;
    }

    private static final String CONFIG = "stubs/server/data/backend_config.properties";

    private static void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String html;
        if (path.equals("/web/pay.html")) {
            String price = String.format(java.util.Locale.ROOT, "%.2f", PLAN_FEES[1] / 100.0);
            html = "<html><body><h3>开通超级会员</h3><p>" + exchange.getRequestURI().getQuery() + "</p>"
                    + "<button onclick=\"android.goBuyVip(1,'alipay',1)\">支付宝 " + price + " 元/月</button>"
                    + "<button onclick=\"android.goBuyVip(1,'weixin',1)\">微信 " + price + " 元/月</button>"
                    + "<button onclick=\"android.onClose()\">×</button></body></html>";
        } else if (path.equals("/web/refund.html")) {
            html = "<html><body><h3>退款服务</h3><p>已购订单可在 7 天内申请退款，审核通过后原路退回。</p></body></html>";
        } else {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        StubServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
