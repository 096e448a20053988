package app.ui.element;

import java.util.List;

/**
 * A tap on an element of an article or comment: its address, its kind (1 link, 2 image, 3 video),
 * its position and all addresses of that kind (null where there is no list).
 */
public interface ElementClickListener {

    void onElementClick(String url, int type, int index, List<String> urls);
}
