/*
 * Turns a RichTextEditor's ordered items into several output forms: inline HTML, a JSON array,
 * plain text, and HTML with image sources swapped through a map. It also lists the image paths and
 * checks whether a JSON result is empty. Each item is treated as text when its text field is
 * non-null, otherwise as an image when it has an imagePath. An item with neither is skipped.
 */
package app.binding;

import android.text.TextUtils;

import com.talvitia.sports.gsb1.ui.home.widget.bfrich.RichTextEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichTextUtils {
    public static String toHtml(RichTextEditor richTextEditor) {
        StringBuilder sb = new StringBuilder();
        try {
            for (RichTextEditor.EditItem item : richTextEditor.getEditItems()) {
                if (item.text != null) {
                    sb.append(item.text);
                } else if (item.imagePath != null) {
                    // The replaced path is assigned back to the item object, so later reads of
                    // that item see "&nbsp" in place of each space.
                    if (item.imagePath.contains(" ")) {
                        item.imagePath = item.imagePath.replaceAll(" ", "&nbsp");
                    }
                    sb.append("<img src=\"");
                    sb.append(item.imagePath);
                    sb.append("\"/>");
                }
            }
        } catch (Exception e) {
            // On any exception, the HTML built up to that point is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Output has one object per kept item in editor order. For example, items text "hi", image
     * "/a.jpg", then text "" give [{"txt":"hi"},{"img":"/a.jpg"}]. An empty text block that is not
     * the last item is still written as {"txt":""}.
     */
    public static String toJson(RichTextEditor richTextEditor) {
        JSONArray jSONArray = new JSONArray();
        try {
            List<RichTextEditor.EditItem> items = richTextEditor.getEditItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                String text = items.get(i).text;
                String imagePath = items.get(i).imagePath;
                if (text != null) {
                    // the trailing text block is only kept when it is not empty
                    if ((i == size - 1 && !TextUtils.isEmpty(text)) || i < size - 1) {
                        JSONObject textItem = new JSONObject();
                        textItem.put("txt", text);
                        jSONArray.put(textItem);
                    }
                } else if (imagePath != null) {
                    JSONObject imageItem = new JSONObject();
                    imageItem.put("img", imagePath);
                    jSONArray.put(imageItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONArray.toString();
    }

    /**
     * Concatenates the text items in order. Images are skipped, as is an empty text block in the
     * last position.
     */
    public static String toTrimmedText(RichTextEditor richTextEditor) {
        StringBuilder sb = new StringBuilder();
        new JSONArray();
        try {
            List<RichTextEditor.EditItem> items = richTextEditor.getEditItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                String text = items.get(i).text;
                if (text != null && ((i == size - 1 && !TextUtils.isEmpty(text)) || i < size - 1)) {
                    sb.append(text);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String toPlainText(RichTextEditor richTextEditor) {
        StringBuilder sb = new StringBuilder();
        try {
            for (RichTextEditor.EditItem item : richTextEditor.getEditItems()) {
                if (item.text != null) {
                    sb.append(item.text);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Each image's src is looked up in the map by its local path. A missing key appends the text
     * "null", because StringBuilder appends a null String that way.
     */
    public static String toHtmlWithImages(RichTextEditor richTextEditor, Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        try {
            for (RichTextEditor.EditItem item : richTextEditor.getEditItems()) {
                if (item.text != null) {
                    sb.append("<p>");
                    sb.append(item.text);
                    sb.append("</p>");
                } else if (item.imagePath != null) {
                    sb.append("<img src=\"");
                    sb.append(map.get(item.imagePath));
                    sb.append("\"/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The image paths of the editor, in the order they stand in the body.
     */
    public static List<String> getInsertedImages(RichTextEditor richTextEditor) {
        List<String> images = new ArrayList<>();
        // There is no try block here, unlike the other converters, so an exception from the editor
        // propagates to the caller.
        for (RichTextEditor.EditItem item : richTextEditor.getEditItems()) {
            if (item.imagePath != null) {
                images.add(item.imagePath);
            }
        }
        return images;
    }

    public static boolean hasContent(String json) {
        // Returns false for null, "", or exactly "[]", which is what toJson gives for an editor
        // with no kept items. Any other text, even "[ ]", counts as content.
        return (TextUtils.isEmpty(json) || "[]".equals(json)) ? false : true;
    }
}
