/*
 * Turns a LinearLayout's children into a single-choice row: each child gets this view as its click
 * listener, and onClick moves the selected state from the previous child to the clicked one and
 * reports the new index. Items come either from XML children, wired by bindClickListeners, or from
 * strings inflated with the itemLayoutId attribute in setItems. selectedIndex is the shared state:
 * onClick, the setSelectItem variants and setLastSelected write it, and getCurrentSelectedName
 * reads it against the items list. applySkin reapplies the skinned background and, when skinChange
 * is set, recolors TextView children.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import skin.SkinAware;
import skin.SkinBackgroundHelper;
import skin.ColorUtils2;
import com.talvitia.sports.baselib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description: LinearLayout作为item容器，增加点击监听
 */

public class Selector extends LinearLayout implements View.OnClickListener ,SkinAware {

    /**
     * -1 means nothing is selected. getChildAt(-1) returns null, so the first click finds no
     * previous item to deselect.
     */
    private int selectedIndex = -1;
    private OnItemClickListener itemClickListener;
    private OnItemReClickListener itemReClickListener;
    private List<String> items = new ArrayList<>();
    /**
     * Integer.MIN_VALUE marks an attribute that was not given. setItems returns early while
     * itemLayoutId holds it, and applySkin skips text coloring while skinTextColorRes holds it.
     */
    private int itemLayoutId = Integer.MIN_VALUE;
    private int skinTextColorRes = Integer.MIN_VALUE;
    private int skinDrawableRes = Integer.MIN_VALUE;
    private boolean skinChange = false;

    // 皮肤
    private SkinBackgroundHelper skinHelper;

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Selector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Background attributes are read before the Selector attributes. setBackgroundResource
        // later reports new ids to this helper, so applySkin can restore them.
        skinHelper = new SkinBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            TypedArray obtainTA = context.obtainStyledAttributes(attrs, R.styleable.Selector, defStyleAttr, 0);

            itemLayoutId = obtainTA.getResourceId(R.styleable.Selector_itemLayoutId, Integer.MIN_VALUE);
            skinTextColorRes = obtainTA.getResourceId(R.styleable.Selector_skinTextColor, Integer.MIN_VALUE);
            skinDrawableRes = obtainTA.getResourceId(R.styleable.Selector_skinDrawable, Integer.MIN_VALUE);
            skinChange = obtainTA.getBoolean(R.styleable.Selector_skinChange, false);

            // Recycled once every value is copied into a field. An exception before this point is
            // only printed, and the remaining fields keep their defaults.
            obtainTA.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applyBackground();
        }
        // The background is always reapplied, but child text colors change only when the
        // skinChange attribute was true.
        if (!skinChange) return;
        int childCnt = getChildCount();
        if (childCnt <= 0) return;

        for (int i = 0; i < childCnt; i++) {
            View child = getChildAt(i);
            // Only direct TextView children are recolored, with the color resolved through
            // ColorUtils2 for the current skin.
            if (child instanceof TextView && skinTextColorRes != Integer.MIN_VALUE) {
                if (skinChange) {
                    ((TextView) child).setTextColor(ColorUtils2.getColor(getContext(), skinTextColorRes));
                } else {
                    ((TextView) child).setTextColor(ContextCompat.getColorStateList(getContext(), skinTextColorRes));
                }
            }
        }
    }


    /**
     * Needed for children declared in XML, which otherwise never reach onClick. Children added by
     * setItems or addItemViews already have the listener.
     */
    public void bindClickListeners() {
        final int count = getChildCount();
        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            final View v = getChildAt(i);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }


    /**
     * 用指定布局添加item
     */
    @Deprecated()
    public void addItemViews(int resId, String... items) {
        if (items == null || items.length == 0) {
            return;
        }
        try {
            // The item list is replaced, but existing child views stay, so a second call appends
            // new views after the old ones.
            this.items.clear();
            Collections.addAll(this.items, items);
            for (String x : items) {
                // The cast requires the root of resId to be a TextView. Otherwise the
                // ClassCastException is caught and printed, and any views added so far remain.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(resId, this, false);
                textView.setText(x);
                textView.setOnClickListener(this);
                addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击指定位置的item并记录选中位置
     */
    public void setSelectItem(int pos) {
        // Out-of-range positions are ignored entirely.
        if (pos >= 0 && pos < getChildCount()) {
            View v = getChildAt(pos);
            if (v != null) {
                // Runs onClick when the child's listener is this view, which updates the selection
                // and fires the click or re-click callback.
                v.performClick();
            }

            // Sets the index even when the child has no click listener, so getCurrentSelected
            // returns pos afterwards.
            this.setLastSelected(pos);
        }
    }

    /**
     * 只将指定位置的item设为选中，不取消之前的选中
     */
    public void setSelectItem2(int pos) {
        if (pos >= 0 && pos <= getChildCount()) {
            View pre = getChildAt(pos);
            if (pre != null) {
                // The previously selected child keeps its selected state, so two children can show
                // as selected while selectedIndex points to pos.
                pre.setSelected(true);
                selectedIndex = pos;
            }
        }
    }

    /**
     * 切换选中的item，不触发点击回调
     */
    public void setSelectItemNoAction(int pos) {
        if (pos >= 0 && pos <= getChildCount()) {
            View current = getChildAt(pos);
            if (current != null) {
                // Choosing the child that is already selected returns early, so nothing changes
                // and no listener is called, unlike the re-click path in onClick.
                View pre = getChildAt(selectedIndex);
                if (pre != null && current == pre) {
                    return;
                }
                if (pre != null) {
                    pre.setSelected(false);
                }
                current.setSelected(true);
                selectedIndex = pos;
            }
        }
    }

    /**
     * 手动设置item
     */
    public void setItems(String... items) {
        if (items == null || items.length == 0) {
            return;
        }
        // Without an itemLayoutId attribute no views can be inflated, so the call does nothing,
        // not even store the strings.
        if (itemLayoutId == Integer.MIN_VALUE) {
            return;
        }

        try {
            this.items.clear();
            Collections.addAll(this.items, items);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views are appended after existing children, so the indexes from onClick line up with
        // items only if the container was empty before.
        for (String x : items) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
            textView.setText(x);
            textView.setOnClickListener(this);
            addView(textView);
        }
    }

    /**
     * 手动设置item
     */
    public void setItems(List<String> items) {
        if (items == null || items.isEmpty() || itemLayoutId == Integer.MIN_VALUE) {
            return;
        }

        // Keeps the caller's list object itself, so later changes to that list show in
        // getCurrentSelectedName.
        this.items = items;

        for (String x : items) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
            textView.setText(x);
            textView.setOnClickListener(this);
            addView(textView);
        }
    }

    public String getCurrentSelectedName() {
        try {
            int index = getCurrentSelected();
            // With nothing selected, index is -1, so the check passes and items.get(-1) throws.
            // The catch turns that into the empty string, which is also returned for any index
            // past the end of the list.
            if (items.size() > index) {
                return items.get(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getCurrentSelected() {
        return selectedIndex;
    }

    public void setLastSelected(int position) {
        this.selectedIndex = position;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemReClickListener(OnItemReClickListener itemReClickListener) {
        this.itemReClickListener = itemReClickListener;
    }

    @Override
    public void onClick(View v) {
        // The index is computed before any state changes, so both callbacks get the clicked
        // child's position.
        int currentIndex = indexOfChild(v);
        View selected = getChildAt(selectedIndex);
        // Clicking the current item fires only the re-click listener and leaves the selection
        // untouched.
        if (selected != null && v == selected) {
            if (itemReClickListener != null) {
                itemReClickListener.onItemReClick(currentIndex);
            }
            return;
        }

        if (selected != null) {
            selected.setSelected(false);
        }
        // The old child is cleared before the new one is set, and selectedIndex is updated before
        // itemClickListener runs, so the callback can read the new value from getCurrentSelected.
        v.setSelected(true);
        selectedIndex = currentIndex;

        if (itemClickListener != null) {
            itemClickListener.onItemClick(currentIndex);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Also records the id in the skin helper, so applySkin restores this background after a
        // skin change.
        super.setBackgroundResource(resId);
        if (skinHelper != null) {
            skinHelper.setBackgroundResId(resId);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface OnItemReClickListener {
        void onItemReClick(int index);
    }

}
