// Stand-in for the recognition API. Text recognition runs Debian's tesseract (chi_sim+eng) on the
// posted image. Universal, car and handwriting recognition are plain stand-ins that answer from the
// image itself: its size and main colour, and the image with coloured (pen) strokes whitened.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class RecognitionStub {
    interface Handler {
        Object answer(byte[] bytes, BufferedImage image) throws IOException, InterruptedException;
    }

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
    }

    private static void route(HttpServer server, String path, Handler handler) {
        server.createContext(path, exchange -> {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) {
                error(exchange, "image format error");
                return;
            }
            try {
                StubServer.json(exchange, handler.answer(bytes, image));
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
        Path file = Files.createTempFile("ocr", ".img");
        try {
            Files.write(file, bytes);
            Process process = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) throw new IOException("tesseract failed");
            List<Object> words = new ArrayList<>();
            for (String line : out.split("\n")) {
                if (!line.isBlank()) words.add(Map.of("words", line.strip()));
            }
            return Map.of("log_id", System.nanoTime(), "words_result", words, "words_result_num", words.size());
        } finally {
            Files.deleteIfExists(file);
        }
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
        String[] names = {"红", "橙", "黄", "绿", "青", "蓝", "紫", "红"};
        return names[Math.round(hsb[0] * 7)];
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
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
