package app.community.util;

import android.text.TextUtils;

import com.talvitia.sports.gsb1.data.InfoNews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.element.ElementType;
import element.ImageExtractor;

/**
 * Reads an article's HTML content once, when its detail arrives, into what the article view needs:
 * the markup with its image and link addresses.
 */
public final class ArticleHtmlParser {
    private static final Pattern LINK_HREF =
            Pattern.compile("<a\\b[^>]*?\\bhref\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private ArticleHtmlParser() {
    }

    public static ElementType toHtmlParseData(InfoNews news) {
        String html = news == null ? null : news.getContent();
        List<String> images = new ArrayList<>(Arrays.asList(ImageExtractor.extract(html)));
        List<String> links = new ArrayList<>();
        if (!TextUtils.isEmpty(html)) {
            Matcher matcher = LINK_HREF.matcher(html);
            while (matcher.find()) {
                links.add(matcher.group(1));
            }
        }
        return new ElementType(html, images, links);
    }
}
