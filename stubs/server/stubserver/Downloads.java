// Stand-in for the app's API server: the files it serves (images, pages, the app update, lecture videos, subject files).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Downloads {
    private Downloads() {
    }

    /** path is what follows "/files/". */
    static void serve(ApiServer server, HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        byte[] body = null;
        String type = "application/octet-stream";
        try {
            if (path.startsWith("img/")) {
                body = image(name);
                type = "image/png";
            } else if (path.startsWith("page/")) {
                body = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                        + server.state.seed.getAsJsonObject("company").get("companyName").getAsString() + "</h3><p>" + name + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("app/update.apk")) {
                File apk = new File(System.getProperty("stubserver.apk", "target/resources.ap_"));
                if (apk.isFile()) body = Files.readAllBytes(apk.toPath());
                type = "application/vnd.android.package-archive";
            } else if (path.startsWith("video/")) {
                // A lecture's video: 256 KiB of bytes that depend on the lecture id.
                body = new byte[256 * 1024];
                int seed = name.hashCode();
                for (int i = 0; i < body.length; i++) body[i] = (byte) (seed = seed * 1103515245 + 12345 >>> 8);
                type = "video/mp4";
            } else if (path.startsWith("head/")) {
                synchronized (server.state) {
                    body = server.state.uploads.get(name);
                }
                type = "image/png";
            } else if (path.startsWith("tiku/") && name.matches("subject\\d+\\.zip")) {
                body = TikuApi.zip(server.state, Long.parseLong(name.replaceAll("\\D", "")));
                type = "application/zip";
            }
        } catch (ApiServer.Fail | java.sql.SQLException e) {
            body = null;
        }
        if (body == null) {
            ApiServer.send(ex, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (m.matches() && !m.group(1).isEmpty()) {
            int from = Integer.parseInt(m.group(1)), to = m.group(2).isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(m.group(2)));
            if (from >= body.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                ApiServer.send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            body = Arrays.copyOfRange(body, from, to + 1);
            ex.sendResponseHeaders(206, body.length);
        } else {
            ex.sendResponseHeaders(200, body.length);
        }
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** A 160x120 PNG in a colour of its own for each name. */
    private static byte[] image(String name) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
