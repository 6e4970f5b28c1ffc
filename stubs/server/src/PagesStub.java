// The app's static pages (user agreement, privacy policy, customer service), as the stand-in
// server serves them under /pages/.
import com.sun.net.httpserver.HttpServer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class PagesStub {
    private static final Map<String, String[]> PAGES = Map.of(
            "/pages/agreement.html", new String[] {"用户协议", "使用本应用即表示您同意本协议的全部条款。"},
            "/pages/privacy.html", new String[] {"隐私政策", "我们仅在提供服务所必需的范围内处理您的个人信息。"},
            "/pages/service.html", new String[] {"联系客服", "如有问题，请在工作日 9:00-18:00 联系在线客服。"});

    static void register(HttpServer server) {
        server.createContext("/pages/", exchange -> {
            String[] page = PAGES.get(exchange.getRequestURI().getPath());
            if (page == null) {
                StubServer.send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head>"
                    + "<body><h2>" + page[0] + "</h2><p>" + page[1] + "</p></body></html>";
            StubServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
