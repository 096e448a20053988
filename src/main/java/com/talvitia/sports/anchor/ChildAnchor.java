package com.talvitia.sports.anchor;

import java.util.List;

/**
 * A child row under a hot team: the title row ("n anchors live") or the row with the anchor
 * grid, both over the same anchors.
 */
public class ChildAnchor {

    private final boolean title;
    private final List<Anchor> anchorList;

    public ChildAnchor(boolean title, List<Anchor> anchorList) {
        this.title = title;
        this.anchorList = anchorList;
    }

    public boolean isTitle() {
        return title;
    }

    public List<Anchor> getAnchorList() {
        return anchorList;
    }
}
