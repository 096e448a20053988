package capture.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The captured requests to one address, shown as a header row with the requests under it.
 */
public class GroupItem implements ParentItem {
    public String url;
    public List<Object> children = new ArrayList<>();
    public boolean expanded;

    @Override
    public List<?> getChildList() {
        return children;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }
}
