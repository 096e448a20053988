package com.talvitia.sports.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of preset amounts, three to a row, of which one is selected at a time. Each label is
 * "amount,price": the amount is shown on the first line and the price under it. Tapping an item
 * selects it and reports its position and label.
 */
public class ChooseMoneyLayout extends LinearLayout {

    private static final int COLUMNS = 3;

    private final List<LinearLayout> items = new ArrayList<>();
    private String[] moneyData = new String[0];
    private int selectedPosition = -1;
    private MoneyChangeListener listener;

    public ChooseMoneyLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ChooseMoneyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ChooseMoneyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the items with one per label; nothing is selected afterwards.
     */
    public void setMoneyData(String[] data) {
        moneyData = data == null ? new String[0] : data;
        selectedPosition = -1;
        items.clear();
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < moneyData.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LinearLayout item = createItem(moneyData[i]);
            final int position = i;
            item.setOnClickListener(v -> choose(position));
            items.add(item);
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Selects the item at position without reporting it; an index outside the items clears the
     * selection.
     */
    public void setDefaultPositon(int position) {
        select(position);
    }

    public void setOnChoseMoneyListener(MoneyChangeListener listener) {
        this.listener = listener;
    }

    private LinearLayout createItem(String label) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        String[] parts = label == null ? new String[]{""} : label.split(",", 2);
        TextView amount = new TextView(getContext());
        amount.setGravity(Gravity.CENTER);
        amount.setText(parts[0]);
        item.addView(amount);
        if (parts.length > 1) {
            TextView price = new TextView(getContext());
            price.setGravity(Gravity.CENTER);
            price.setText(parts[1]);
            item.addView(price);
        }
        return item;
    }

    @SuppressWarnings("unchecked")
    private void choose(int position) {
        select(position);
        if (listener != null) {
            listener.onMoneyChosen(position, true, moneyData[position]);
        }
    }

    private void select(int position) {
        selectedPosition = position >= 0 && position < items.size() ? position : -1;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == selectedPosition);
        }
    }

    /**
     * Told which item was chosen, whether it is now selected, and its label.
     */
    public interface MoneyChangeListener<T> {
        void onMoneyChosen(int position, boolean selected, T object);
    }
}
