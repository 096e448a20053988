package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向等分的标签选择条：每项的视图由 {@link BaseAdapter2} 提供，同一时间只有一项选中。
 * 点击未选中的项选中它并回调 onTabClick，点击已选中的项回调 onTabClickAgain。
 * A layout may give fixed String items with app:ts_entries (a string array); they get plain text
 * item views.
 */
public class TabSelector<T> extends LinearLayout {

    private BaseAdapter2<T> adapter;
    private OnTabItemClickListener<T> listener;
    private int currentSelected = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (adapter == null) return;
            if (adapter.getCount() != getChildCount()) {
                buildItems();
            } else {
                refreshItems();
            }
        }

        @Override
        public void onInvalidated() {
            buildItems();
        }
    };

    public TabSelector(Context context) {
        this(context, null);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabSelector);
        CharSequence[] entries = a.getTextArray(R.styleable.TabSelector_ts_entries);
        a.recycle();
        if (entries != null) {
            List<String> items = new ArrayList<>();
            for (CharSequence entry : entries) items.add(entry.toString());
            TextAdapter textAdapter = new TextAdapter();
            textAdapter.getDataList().addAll(items);
            setAdapter((BaseAdapter2<T>) textAdapter);
        }
    }

    /** Item views for ts_entries: the text, highlighted when selected. */
    private static final class TextAdapter extends BaseAdapter2<String> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(13);
            view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF67B6FF, 0xFF666666}));
            view.setText(getItem(position));
            return view;
        }
    }

    public void setAdapter(BaseAdapter2<T> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        buildItems();
    }

    public void setOnItemClickListener(OnTabItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Selects the item and reports it to the listener.
     */
    public void setSelectItem(int position) {
        if (!isValid(position)) return;
        boolean again = position == currentSelected;
        updateSelected(position);
        if (listener != null) {
            if (again) {
                listener.onTabClickAgain(adapter.getItem(position), position);
            } else {
                listener.onTabClick(adapter.getItem(position), position);
            }
        }
    }

    /**
     * Selects the item without telling the listener.
     */
    public void setSelectItemNoAction(int position) {
        if (!isValid(position)) return;
        updateSelected(position);
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    /**
     * The selected item, null when nothing is selected.
     */
    public T getCurrentItem() {
        return isValid(currentSelected) ? adapter.getItem(currentSelected) : null;
    }

    private boolean isValid(int position) {
        return adapter != null && position >= 0 && position < adapter.getCount();
    }

    private void buildItems() {
        removeAllViews();
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            if (child == null) {
                child = new View(getContext());
            }
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(child, params);
            final int position = i;
            child.setOnClickListener(v -> setSelectItem(position));
            adapter.setSelectedState(child, i == currentSelected, i);
        }
        if (currentSelected >= count) {
            currentSelected = -1;
        }
    }

    private void refreshItems() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            adapter.bindItemView(child, i == count - 1, i);
            adapter.refreshView(child, i == currentSelected, i);
            adapter.setSelectedState(child, i == currentSelected, i);
        }
    }

    private void updateSelected(int position) {
        currentSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            adapter.setSelectedState(getChildAt(i), i == position, i);
        }
    }

    public interface OnTabItemClickListener<T> {
        void onTabClick(T data, int position);

        /**
         * The selected item was clicked again.
         */
        default void onTabClickAgain(T data, int position) {
        }
    }
}
