package com.talvitia.sports.common.widget.sticky;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyHeaderCallback;

/**
 * Pinned date headers for a vertical list: {@link #attach} gives the list its layout manager and
 * a sticky group decoration with the given header height.
 */
public class StickyHeaderDecoration extends PowerfulStickyDecoration {

    private StickyHeaderDecoration(StickyHeaderCallback callback) {
        super(callback);
    }

    public static PowerfulStickyDecoration attach(RecyclerView recyclerView, int headerHeight,
                                                  LinearLayoutManager layoutManager, StickyHeaderCallback callback) {
        PowerfulStickyDecoration decoration = Builder.init(callback).setGroupHeight(headerHeight).build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        return decoration;
    }

    public static PowerfulStickyDecoration addTo(RecyclerView recyclerView, int headerHeight,
                                                 LinearLayoutManager layoutManager, StickyHeaderCallback callback) {
        return attach(recyclerView, headerHeight, layoutManager, callback);
    }
}
