// Local stand-in for the app's backend server: the pictures the seed names (/static/img/<name>.png),
// answered with a plain one-colour PNG whose colour and size follow from the name, and the files
// the app uploaded (/static/upload/<name>).
package localserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class StaticRoutes {

    private final Store store;

    StaticRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        r.add("GET", "/static/img/{name}", "placeholder PNG for a seed picture (colour from the name)", this::image);
        r.add("GET", "/static/upload/{name}", "a file the app uploaded, as sent", this::uploaded);
    }

    private Reply uploaded(Req q) {
        byte[] bytes = store.uploaded(q.str("name"));
        if (bytes == null) return Reply.notFound(q.path);
        String name = q.str("name");
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        return Reply.bytes(bytes, type);
    }

    private Reply image(Req q) throws IOException {
        String name = q.str("name");
        if (!name.endsWith(".png")) return Reply.notFound(q.path);
        int w = 96, h = 96;
        if (name.startsWith("launch")) {
            w = 360;
            h = 640;
        } else if (name.startsWith("banner") || name.startsWith("circle-bg")) {
            w = 345;
            h = 150;
        } else if (name.startsWith("room") || name.startsWith("news") || name.startsWith("post")) {
            w = 320;
            h = 180;
        }
        int hash = name.hashCode();
        Color c = Color.getHSBColor((hash & 0xffff) / 65535f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes(out.toByteArray(), "image/png");
    }
}
