// The task ("earn gold") API of the stand-in server, under /qionqi/: each user's gold, sign-in
// days, withdrawals and WeChat binding, the task settings, the task page and the withdrawal rules.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TaskStub {
    static final String GOLD_RATE = "10000";
    static final int[] SIGN_GOLD = {100, 200, 300, 400, 500, 600, 1000};

    static final class User {
        long gold;
        int signNum;
        String signDay;
        int lastGold;
        boolean rewarded;
        boolean bound;
        int withdrawals;
    }

    static final Map<Long, User> USERS = new ConcurrentHashMap<>();

    static void register(HttpServer server) {
        server.createContext("/qionqi/", TaskStub::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/qionqi/".length());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/qionqi/";
        if (path.equals("task.html")) {
            page(exchange, TASK_PAGE);
            return;
        }
        if (path.equals("rule.html")) {
            page(exchange, "<html><body><h3>提现规则</h3><p>" + GOLD_RATE + " 金币 = 1 元；绑定微信后可提现。</p></body></html>");
            return;
        }
        Map<String, Object> req = Json.object(StubServer.body(exchange));
        Object answer;
        synchronized (USERS) {
            answer = answer(path, req, base);
        }
        if (answer == null) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
        } else {
            StubServer.json(exchange, answer);
        }
    }

    private static Object answer(String path, Map<String, Object> req, String base) {
        User user = USERS.computeIfAbsent(number(req.getOrDefault("userId", 0)).longValue(), id -> new User());
        switch (path) {
            case "earn/task/queryNewAwardByUser": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("gold", user.gold);
                data.put("signNum", user.signNum);
                data.put("isWithdraw", user.withdrawals > 0 ? 1 : 0);
                data.put("isFist", user.rewarded ? 0 : 1);
                data.put("isSign", today().equals(user.signDay) ? 1 : 0);
                data.put("isBind", user.bound ? 1 : 0);
                return ok(data);
            }
            case "app/config/queryConfig": {
                Object key = req.get("profileKey");
                Object value;
                if ("task_config".equals(key)) {
                    Map<String, Object> config = new LinkedHashMap<>();
                    config.put("goldRate", GOLD_RATE);
                    config.put("lookAdNum", "10");
                    config.put("taskUrl", base + "task.html");
                    config.put("withdrawRuleUrl", base + "rule.html");
                    value = config;
                } else if ("task_list".equals(key)) {
                    value = taskList();
                } else {
                    return fail(1, "no setting " + key);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("profileKey", key);
                data.put("profileValue", Json.write(value));
                return ok(data);
            }
            case "earn/task/queryUserTaskList":
                return ok(taskList());
            case "earn/task/addGold": {
                int gold;
                boolean isDouble = "1".equals(req.get("isDouble"));
                if (isDouble) {
                    // A double pays the last award once.
                    if (user.lastGold <= 0) return fail(1, "已翻倍");
                    gold = user.lastGold;
                } else if ("2".equals(req.get("source"))) {
                    if (today().equals(user.signDay)) return fail(1, "今日已签到");
                    gold = SIGN_GOLD[Math.min(user.signNum, SIGN_GOLD.length - 1)];
                    user.signNum++;
                    user.signDay = today();
                } else {
                    gold = (int) Math.max(1, Math.round(number(req.get("ecpm")).doubleValue() * 10));
                }
                user.gold += gold;
                user.lastGold = isDouble ? 0 : gold;
                user.rewarded = true;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("gold", gold);
                data.put("myGold", user.gold);
                return ok(data);
            }
            case "app/user/bindUserWeixin": {
                Object code = req.get("code");
                if (code == null || code.toString().isEmpty()) return fail(1, "no code");
                user.bound = true;
                return ok(true);
            }
            case "earn/withdraw/initiate": {
                String sign = md5(req.get("userId") + "_" + req.get("timeStr") + "_");
                if (!sign.equals(req.get("sign"))) return fail(1, "sign error");
                if (!user.bound) return fail(2, "请先绑定微信");
                double fee = number(req.get("fee")).doubleValue();
                long need = Math.round(fee * Double.parseDouble(GOLD_RATE) / 100);
                if (fee <= 0 || user.gold < need) return fail(3, "金币不足");
                user.gold -= need;
                user.withdrawals++;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("fee", fee);
                data.put("gold", user.gold);
                return ok(data);
            }
            default:
                return null;
        }
    }

    private static List<Object> taskList() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < SIGN_GOLD.length; i++) {
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("type", "oneday_sign");
            task.put("num", String.valueOf(i + 1));
            task.put("gold", String.valueOf(SIGN_GOLD[i]));
            list.add(task);
        }
        return list;
    }

    private static Number number(Object value) {
        return value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", 0);
        map.put("msg", "ok");
        map.put("data", data);
        return map;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        return map;
    }

    private static void page(HttpExchange exchange, String html) throws IOException {
        StubServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static final String TASK_PAGE = "<html><body><h3>赚金币</h3>"
            + "<button onclick=\"android.jsLoad('videoReward','3')\">看视频领金币</button>"
            + "<button onclick=\"android.jsLoad('interstitial','4')\">看广告领金币</button>"
            + "<a href=\"activity://change?change=false\">提现</a>"
            + "<p id=\"result\"></p><script>"
            + "function onTaskResult(p){document.getElementById('result').innerText=p.join(' ');"
            + "if(p[0]=='AdReward')android.jsLoad('goldReward',p[1]);}"
            + "</script></body></html>";
}
