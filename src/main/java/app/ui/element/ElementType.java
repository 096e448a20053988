package app.ui.element;

import java.util.ArrayList;
import java.util.List;

/**
 * An article's HTML as HtmlWebView shows it: the markup and the image and link addresses found in
 * it, in document order. IMAGE is the element kind of a tapped image (a tapped link is 1, a video
 * 3), as ElementClickListener receives it.
 */
public class ElementType {

    public static final int IMAGE = 2;

    private final String html;
    private final List<String> imageUrls;
    private final List<String> linkUrls;

    public ElementType(String html, List<String> imageUrls, List<String> linkUrls) {
        this.html = html;
        this.imageUrls = imageUrls == null ? new ArrayList<>() : imageUrls;
        this.linkUrls = linkUrls == null ? new ArrayList<>() : linkUrls;
    }

    public String getHtml() {
        return html;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getLinkUrls() {
        return linkUrls;
    }
}
