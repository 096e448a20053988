/*
 * Horizontal tab strip built from text labels. setItems inflates one child per label and wires
 * each to a shared click listener, which tracks one selected index. Clicking a new tab deselects
 * the old one and selects the new one; clicking the selected tab again toggles its inner view. A
 * TabSelectListener is told of each change, and setCurrentItem reuses the same click path.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.widget.SelectorTextView;
import com.talvitia.sports.gsb1.R;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

public class MaterialHomeTab extends LinearLayout {


    /**
     * -1 means no tab has been picked yet; it is a child index, so it matches the order setItems
     * added the tabs.
     */
    private int selectedIndex = -1;

    private List<View> tabViews;

    /**
     * Holds the label view of the last tab added; setTabBackground uses it only to check that tabs
     * exist.
     */
    private SelectorTextView selectedTextView;

    /**
     * 点击回调
     */
    private TabSelectListener listener;

    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The tab's position comes from its index among this layout's children, so anything
            // else added to the layout would shift the indices.
            final int index = indexOfChild(v);
            final View view = v.findViewById(R.id.o3);
            if (MaterialHomeTab.this.selectedIndex != index) {
                //把状态设置为选中状态
                if (MaterialHomeTab.this.selectedIndex > -1) {
                    final View childAt = MaterialHomeTab.this.getChildAt(MaterialHomeTab.this.selectedIndex);
                    final View selectedTextView = childAt.findViewById(R.id.o3);
                    selectedTextView.setSelected(false);
                    childAt.setSelected(false);
                    if (MaterialHomeTab.this.listener != null) {
                        // The old view was just deselected, so this reports false for the previous
                        // index.
                        MaterialHomeTab.this.listener.onSelectionChanged(MaterialHomeTab.this.selectedIndex, selectedTextView.isSelected());
                    }
                }
                view.setSelected(true);
                v.setSelected(true);
                MaterialHomeTab.this.selectedIndex = index;
                if (MaterialHomeTab.this.listener != null) {
                    MaterialHomeTab.this.listener.onTabSelected(index);
                    // The second argument is the inner view's selected state after the click, true
                    // for a newly chosen tab.
                    MaterialHomeTab.this.listener.onSelectionChanged(index, view.isSelected());
                }
            } else {
                //如果是已经选中了，查看他是否点了2次
                view.setSelected(!view.isSelected());
                // On a repeat click onTabSelected is not called; only the toggled state is
                // reported.
                if (MaterialHomeTab.this.listener != null) {
                    MaterialHomeTab.this.listener.onSelectionChanged(index, view.isSelected());
                }
            }
        }
    };

    public MaterialHomeTab(final Context context) {
        super(context);
        this.tabViews = new ArrayList<>();
    }

    public MaterialHomeTab(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.tabViews = new ArrayList<>();
    }

    public MaterialHomeTab(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tabViews = new ArrayList<>();
    }

    /**
     * Does nothing until setItems has added a tab. Each tab first tries the skin-aware drawable
     * and falls back to the plain resource if that throws.
     */
    public void setTabBackground(final int resid) {
        if (this.selectedTextView != null) {
            for (int i = 0; i < this.tabViews.size(); ++i) {
                try {
                    final View childAt = this.tabViews.get(i);
                    childAt.findViewById(R.id.m8).setBackground(ColorUtils2.getDrawable(this.getContext(), resid));
                } catch (Exception e) {
                    final View childAt = this.tabViews.get(i);
                    childAt.findViewById(R.id.m8).setBackgroundResource(resid);
                }
            }
        }
    }

    //重置点击状态
    public void resetSelection() {
        try {
            // Clears only the first tab's inner view and leaves selectedIndex unchanged. With no
            // children, getChildAt returns null and the exception is caught and printed.
            final View childAt = this.getChildAt(0);
            final View textView = childAt.findViewById(R.id.o3);
            textView.setSelected(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCurrentItem(final int position) {
        if (position > -1 && position < this.getChildCount()) {
            final View childAt = this.getChildAt(position);
            if (childAt != null) {
                // Goes through the click listener, so passing the current index toggles that tab
                // instead of doing nothing. Out-of-range positions are ignored.
                childAt.performClick();
            }
        }
    }

    public void setItems(final String... tabs) {
        // Each call appends tabs and never removes earlier ones.
        this.setOrientation(HORIZONTAL);
        if (tabs != null && tabs.length > 0) {
            for (int i = 0; i < tabs.length; ++i) {
                // Inflated without attaching, then added by addView, so children keep the order of
                // the labels.
                final View view = LayoutInflater.from(this.getContext()).inflate(R.layout.ac, this, false);
                view.setOnClickListener(this.tabClickListener);
                this.tabViews.add(view);
                (this.selectedTextView = view.findViewById(R.id.m8)).setText(ValueUtils.nonNullString(tabs[i]));
                this.addView(view);
            }
        }
    }

    public int getCurrentItem() {
        return this.selectedIndex;
    }

    public void setTabClickListener(final TabSelectListener listener) {
        this.listener = listener;
    }

    public interface TabSelectListener {

        void onTabSelected(final int position);

        /**
         * position is the tab index; the flag is that tab's inner selected state after the change.
         */
        void onSelectionChanged(final int position, final boolean isSingleClick);

    }

}
