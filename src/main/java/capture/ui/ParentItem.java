package capture.ui;

import java.util.List;

/**
 * A row of the capture list that has rows under it: its children and whether they are shown.
 */
public interface ParentItem {

    List<?> getChildList();

    boolean isExpanded();
}
