// The app backend of the stand-in server, under /api/: each user's bought orders, kept in memory.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendStub {
    static final Map<String, List<Map<String, Object>>> ORDERS = new LinkedHashMap<>();

    static void register(HttpServer server) {
        server.createContext("/api/", BackendStub::handle);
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
                default:
                    StubServer.send(exchange, 404, "text/plain", new byte[0]);
                    return;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", "ok");
        answer.put("succ", true);
        answer.put("data", data);
        StubServer.json(exchange, answer);
    }
}
