/*
 * Estimates how many pixels a ScrollView, ListView or RecyclerView is scrolled past its top, or
 * how much content remains past its bottom. A null view or any other view type yields 0.
 */
package com.talvitia.sports.main.widget.viewdrag;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollOffsetHelper {

    /**
     * Returns how far the view is scrolled from its top when {@code isTop} is true,
     * otherwise how much content remains below the visible area.
     */
    public int getScrollOffset(View view, boolean isTop) {
        if (view == null) {
            return 0;
        }
        int offset = 0;
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            if (isTop) {
                offset = scrollView.getScrollY();
            } else {
                View child = scrollView.getChildAt(0);
                // This uses the single child's bottom: a child bottom of 1500, a height of 800 and
                // a scrollY of 400 leave 300 pixels below.
                offset = child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
            }
        } else if (view instanceof ListView) {
            ListView listView = (ListView) view;
            // With no children laid out, the offset stays 0.
            if (listView.getChildCount() > 0) {
                if (listView.getAdapter() == null) {
                    return 0;
                }
                if (isTop) {
                    View child = listView.getChildAt(0);
                    // This assumes every row has the first visible row's height: at position 5,
                    // with rows 100 tall and the top at -30, it gives 5*100+30 = 530.
                    offset = listView.getFirstVisiblePosition() * child.getHeight() - child.getTop();
                } else {
                    View child = listView.getChildAt(listView.getChildCount() - 1);
                    // Counts the unseen rows below the last visible one at that row's height, then
                    // adds its bottom minus the list's bottom; with 20 items, the last visible at
                    // 14 and rows 100 tall, that is 5*100 plus the difference.
                    offset = (listView.getAdapter().getCount() - listView.getLastVisiblePosition() - 1)
                            * child.getHeight()
                            + child.getBottom()
                            - listView.getBottom();
                }
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (recyclerView.getChildCount() > 0) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (recyclerView.getAdapter() == null) {
                    return 0;
                }
                if (isTop) {
                    View child = recyclerView.getChildAt(0);
                    // This is the same uniform-height estimate, but it uses decorated sizes so
                    // that item decorations count toward each row.
                    offset =
                            recyclerView.getChildLayoutPosition(child)
                                    * layoutManager.getDecoratedMeasuredHeight(child)
                                    - layoutManager.getDecoratedTop(child);
                } else {
                    View child = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    // Mirrors the ListView bottom estimate, using the adapter's item count and the
                    // last child's layout position.
                    offset =
                            (recyclerView.getAdapter().getItemCount()
                                    - recyclerView.getChildLayoutPosition(child) - 1)
                                    * layoutManager.getDecoratedMeasuredHeight(child)
                                    + layoutManager.getDecoratedBottom(child)
                                    - recyclerView.getBottom();
                }
            }
        }
        return offset;
    }
}
