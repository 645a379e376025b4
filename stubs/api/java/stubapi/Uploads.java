// Stand-in for the app's HTTP API: file uploads (upload.* hosts), kept in a folder and served back by URL.
package stubapi;

import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

/**
 * POST /post /avatar /cover /media /video /chat /audio /file take one multipart file (any field name) and
 * answer its URL in every field the app's upload classes read (path, images, image; video or sound by the
 * file's kind). Files are kept in stubapi.files (default: a new temp folder) and served at
 * https://upload.app.example/files/NAME; a missing "seed-*" name is served as a generated picture, for the
 * seed data's images. Over 100 MiB (video) or 10 MiB (other files) the answer carries code 420.
 */
final class Uploads implements ApiServer.Area {
    static Path dir;

    public void routes(ApiServer.Routes r) {
        for (String p : new String[] {"post", "avatar", "cover", "media", "video", "chat", "audio", "file"}) r.post("/" + p, q -> upload(q, p)).free();
        r.get("/files/{name}", Uploads::serve).free();
    }

    static synchronized Path dir() throws Exception {
        if (dir == null) {
            String d = System.getProperty("stubapi.files");
            dir = d != null ? Files.createDirectories(Path.of(d)) : Files.createTempDirectory("stubapi-files");
        }
        return dir;
    }

    static String url(String name) { return "https://upload.app.example/files/" + name; }

    static Object upload(Req q, String kind) throws Exception {
        if (q.files.isEmpty()) throw ApiServer.fail(400, "No file");
        Req.Part f = q.files.values().iterator().next();
        String type = f.contentType() == null ? "" : f.contentType(), guess = URLConnection.guessContentTypeFromName(f.filename());
        boolean video = kind.equals("video") || type.startsWith("video/") || f.filename().matches("(?i).*\\.(mp4|mov|3gp|mkv|webm)$");
        boolean audio = kind.equals("audio") || type.startsWith("audio/") || f.filename().matches("(?i).*\\.(m4a|aac|mp3|amr|ogg|wav)$");
        if (!type.contains("/") || type.startsWith("application/octet")) type = guess != null ? guess : video ? "video/mp4" : audio ? "audio/mp4" : "application/octet-stream";
        if (f.bytes().length > (video ? 100L : 10L) * 1024 * 1024) return Json.obj("code", 420, "message", "The file is too large");
        String ext = f.filename().contains(".") ? f.filename().substring(f.filename().lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String name = Store.id() + ext;
        Files.write(dir().resolve(name), f.bytes());
        Store.put("uploads", Json.obj("uuid", name, "user", People.id(q.viewer()), "type", type, "filename", f.filename(), "size", f.bytes().length, "time", Store.now()));
        String url = url(name);
        JsonObject d = Json.obj("path", url, "image", url, "images", Json.img(url));
        if (video) d.addProperty("video", url);
        if (audio) d.addProperty("sound", url);
        return Json.ok(d);
    }

    static Object serve(Req q) throws Exception {
        String name = q.path("name");
        if (name.contains("/") || name.contains("..")) throw ApiServer.fail(404, 404, "No such file");
        Path p = dir().resolve(name);
        if (Files.exists(p)) {
            JsonObject u = Store.get("uploads", name);
            return new ApiServer.Raw(Json.s(u, "type", "application/octet-stream"), Files.readAllBytes(p));
        }
        if (!name.startsWith("seed-")) throw ApiServer.fail(404, 404, "No such file");
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 256; y++) for (int x = 0; x < 256; x++) img.setRGB(x, y, ((x / 32 + y / 32) % 2 == 0 ? c : c.darker()).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new ApiServer.Raw("image/png", out.toByteArray());
    }
}
