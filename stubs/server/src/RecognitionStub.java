// Stand-in for the recognition API. Text recognition runs Debian's tesseract (chi_sim+eng) on the
// posted image. Universal, car and handwriting recognition are plain stand-ins that answer from the
// image itself: its size and main colour, and the image with coloured (pen) strokes whitened.
// The paid side's calls ask for an access token that /oauth/2.0/token hands out. Document scan
// answers the picture cropped to its content and greyed; the ID card answers the fields tesseract
// reads beside their labels, and the cropped card. Translating is what no served package does here:
// photo translation is a plain stand-in that answers tesseract's lines untranslated.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

final class RecognitionStub {
    interface Handler {
        Object answer(byte[] bytes, BufferedImage image) throws IOException, InterruptedException;
    }

    interface QueryHandler {
        Object answer(byte[] bytes, BufferedImage image, Map<String, String> query) throws IOException, InterruptedException;
    }

    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final String[][] FRONT = {{"姓名", "Name"}, {"性别", "Sex"}, {"民族", "Nation"}, {"出生", "Birth"},
            {"住址", "Address"}, {"公民身份号码", "IdNum"}};
    private static final String[][] BACK = {{"签发机关", "Authority"}, {"有效期限", "ValidDate"}};

    static void register(HttpServer server) {
        route(server, "/recognition/text", RecognitionStub::text);
        route(server, "/recognition/classify", (bytes, image) -> Map.of("log_id", System.nanoTime(),
                "result", List.of(Map.of("keyword", colour(image) + "色图片", "score", 1.0, "root", "图像",
                        "baike_info", baike(image)))));
        route(server, "/recognition/car", (bytes, image) -> Map.of("log_id", System.nanoTime(),
                "color_result", colour(image),
                "location_result", Map.of("left", 0, "top", 0, "width", image.getWidth(), "height", image.getHeight()),
                "result", List.of(Map.of("name", colour(image) + "色车辆", "score", 1.0, "year", "",
                        "baike_info", baike(image)))));
        route(server, "/recognition/handwriting", (bytes, image) -> Map.of("image", withoutPen(image)));
        // Any request gets a new token here: no grant type or client credentials are read, unlike
        // an OAuth 2.0 token endpoint, which checks them before handing one out.
        server.createContext("/oauth/2.0/token", exchange -> {
            String token = UUID.randomUUID().toString();
            // Tokens stay in the set for the life of the server and are never removed, so the 30
            // days that expires_in reports are never enforced, unlike an OAuth token, which stops
            // working once its lifetime has passed.
            TOKENS.add(token);
            StubServer.json(exchange, Map.of("access_token", token, "expires_in", 2592000));
        });
        route(server, "/recognition/doc_scan", true, (bytes, image, query) -> docScan(image));
        route(server, "/recognition/idcard", true, RecognitionStub::idCard);
        route(server, "/recognition/translate", true, RecognitionStub::translate);
    }

    private static void route(HttpServer server, String path, Handler handler) {
        route(server, path, false, (bytes, image, query) -> handler.answer(bytes, image));
    }

    private static void route(HttpServer server, String path, boolean token, QueryHandler handler) {
        server.createContext(path, exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            if (token && !TOKENS.contains(query.get("access_token"))) {
                error(exchange, "Access token invalid or no longer valid");
                return;
            }
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) {
                error(exchange, "image format error");
                return;
            }
            try {
                StubServer.json(exchange, handler.answer(bytes, image, query));
            } catch (IOException | InterruptedException e) {
                error(exchange, e.getMessage());
            }
        });
    }

    private static void error(HttpExchange exchange, String message) throws IOException {
        byte[] body = Json.write(Map.of("error_code", 216201, "error_msg", message)).getBytes(StandardCharsets.UTF_8);
        StubServer.send(exchange, 400, "application/json; charset=utf-8", body);
    }

    private static Object text(byte[] bytes, BufferedImage image) throws IOException, InterruptedException {
        List<Object> words = new ArrayList<>();
        for (String line : lines(bytes)) words.add(Map.of("words", line));
        return Map.of("log_id", System.nanoTime(), "words_result", words, "words_result_num", words.size());
    }

    // tesseract's reading of the image: its non-blank lines, trimmed.
    private static List<String> lines(byte[] bytes) throws IOException, InterruptedException {
        Path file = Files.createTempFile("ocr", ".img");
        try {
            Files.write(file, bytes);
            Process process = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) throw new IOException("tesseract failed");
            List<String> lines = new ArrayList<>();
            for (String line : out.split("\n")) {
                if (!line.isBlank()) lines.add(line.strip());
            }
            return lines;
        } finally {
            Files.deleteIfExists(file);
        }
    }

    private static Object docScan(BufferedImage image) throws IOException {
        Rectangle r = content(image);
        BufferedImage page = image.getSubimage(r.x, r.y, r.width, r.height);
        int[] grey = new int[r.width * r.height];
        int min = 255, max = 0;
        for (int i = 0; i < grey.length; i++) {
            int rgb = page.getRGB(i % r.width, i / r.width);
            grey[i] = ((rgb >> 16 & 0xff) * 30 + (rgb >> 8 & 0xff) * 59 + (rgb & 0xff) * 11) / 100;
            min = Math.min(min, grey[i]);
            max = Math.max(max, grey[i]);
        }
        BufferedImage out = new BufferedImage(r.width, r.height, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < grey.length; i++) {
            int v = max == min ? grey[i] : (grey[i] - min) * 255 / (max - min);
            out.setRGB(i % r.width, i / r.width, v << 16 | v << 8 | v);
        }
        List<Object> points = List.of(Map.of("x", r.x, "y", r.y), Map.of("x", r.x + r.width, "y", r.y),
                Map.of("x", r.x + r.width, "y", r.y + r.height), Map.of("x", r.x, "y", r.y + r.height));
        return Map.of("log_id", System.nanoTime(), "image_processed", png(out), "points", points);
    }

    private static Object idCard(byte[] bytes, BufferedImage image, Map<String, String> query)
            throws IOException, InterruptedException {
        String[][] fields = "BACK".equals(query.get("card_side")) ? BACK : FRONT;
        Map<String, Object> answer = new HashMap<>();
        for (String[] field : fields) answer.put(field[1], "");
        for (String line : lines(bytes)) {
            String text = line.replaceAll("\\s", "");
            for (String[] field : fields) {
                int at = text.indexOf(field[0]);
                if (at < 0) continue;
                String value = text.substring(at + field[0].length());
                for (String[] next : fields) {
                    int end = value.indexOf(next[0]);
                    if (end >= 0) value = value.substring(0, end);
                }
                answer.put(field[1], value);
            }
        }
        boolean crop = query.getOrDefault("config", "").replaceAll("\\s", "").contains("\"CropIdCard\":true");
        Rectangle r = content(image);
        answer.put("AdvancedInfo", Json.write(crop ? Map.of("IdCard", png(image.getSubimage(r.x, r.y, r.width, r.height))) : Map.of()));
        answer.put("RequestId", UUID.randomUUID().toString());
        return answer;
    }

    private static Object translate(byte[] bytes, BufferedImage image, Map<String, String> query)
            throws IOException, InterruptedException {
        List<Object> content = new ArrayList<>();
        StringBuilder sum = new StringBuilder();
        for (String line : lines(bytes)) {
            content.add(Map.of("src", line, "dst", line, "lineCount", 1));
            sum.append(line).append('\n');
        }
        Map<String, Object> data = Map.of("from", query.getOrDefault("from", ""), "to", query.getOrDefault("to", ""),
                "content", content, "sumSrc", sum.toString(), "sumDst", sum.toString());
        return Map.of("error_code", "0", "error_msg", "success", "data", data);
    }

    // The box around what differs from the colour of the top-left corner, with an 8-pixel margin; all of it if nothing does.
    private static Rectangle content(BufferedImage image) {
        int bg = image.getRGB(0, 0), left = image.getWidth(), top = image.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                if (Math.abs((rgb >> 16 & 0xff) - (bg >> 16 & 0xff)) + Math.abs((rgb >> 8 & 0xff) - (bg >> 8 & 0xff))
                        + Math.abs((rgb & 0xff) - (bg & 0xff)) > 96) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) return new Rectangle(0, 0, image.getWidth(), image.getHeight());
        left = Math.max(0, left - 8);
        top = Math.max(0, top - 8);
        return new Rectangle(left, top, Math.min(image.getWidth(), right + 9) - left, Math.min(image.getHeight(), bottom + 9) - top);
    }

    private static String png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static Map<String, Object> baike(BufferedImage image) {
        String description = "图片宽" + image.getWidth() + "像素，高" + image.getHeight() + "像素，主色为" + colour(image) + "色";
        return Map.of("baike_url", "", "image_url", "", "description", description);
    }

    // The name of the image's average colour.
    private static String colour(BufferedImage image) {
        long r = 0, g = 0, b = 0;
        int w = image.getWidth(), h = image.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                r += rgb >> 16 & 0xff;
                g += rgb >> 8 & 0xff;
                b += rgb & 0xff;
            }
        }
        long n = (long) w * h;
        float[] hsb = java.awt.Color.RGBtoHSB((int) (r / n), (int) (g / n), (int) (b / n), null);
        if (hsb[2] < 0.2f) return "黑";
        if (hsb[1] < 0.2f) return hsb[2] > 0.8f ? "白" : "灰";
        // Each name up to its upper hue in degrees; red wraps round at 360.
        String[] names = {"红", "橙", "黄", "绿", "青", "蓝", "紫", "红"};
        int[] upTo = {15, 45, 75, 165, 195, 255, 345, 360};
        int i = 0;
        while (hsb[0] * 360 >= upTo[i]) i++;
        return names[i];
    }

    // Strongly coloured pixels (pen ink) become white; black and grey print stays. Answers a PNG in Base64.
    private static String withoutPen(BufferedImage image) throws IOException {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                float[] hsb = java.awt.Color.RGBtoHSB(rgb >> 16 & 0xff, rgb >> 8 & 0xff, rgb & 0xff, null);
                out.setRGB(x, y, hsb[1] > 0.35f && hsb[2] > 0.25f ? 0xffffff : rgb);
            }
        }
        return png(out);
    }
}
