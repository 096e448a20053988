/*
 * Sortable column header that shows a text with an order icon and switches between two order
 * states on each tap, reporting the new state and its index to a listener. Callers configure it
 * through the setters and then call initView, which inflates the item, picks the icon for the
 * current status and applies any item size; the constructors add no children. status 1, 2 and 3
 * select three different icons and any other value hides the icon.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitia.sports.gsb.R;

import kotlin.jvm.functions.Function2;

import skin.ColorUtils2;

/**
 * 文本排序控件
 */
public class TextOrderView extends LinearLayout {


    /**
     * Receives (status, index) after each tap; its return value is ignored.
     */
    Function2<Integer, Integer, Integer> onOrderChangedListener;
    /**
     * Zero keeps the layout's own size; itemHeight has no setter, so it stays 0 unless assigned
     * from within the package.
     */
    int itemWidth;
    int itemHeight;
    String text;
    /**
     * Starts at 1, the icon state before any tap.
     */
    int status = 1;

    int index = 0;

    public TextOrderView(Context context) {
        this(context, null);
    }

    public TextOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextOrderView setOnOrderChangedListener(Function2<Integer, Integer, Integer> listener) {
        this.onOrderChangedListener = listener;
        return this;
    }

    public TextOrderView setItemWidth(int width) {
        this.itemWidth = width;
        return this;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Affects the icon only when called before initView; afterwards it only changes what the next
     * tap reads.
     */
    public void setStatue(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }


    /**
     * Nothing is removed first, so each call inflates another copy of the layout into this view.
     */
    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.zsi, this, true);
        // With attachToRoot true the returned v is this view itself, so a tap anywhere on it
        // toggles the order.
        v.setOnClickListener(this::onItemClick);

        if (status == 1) {
            ((ImageView) v.findViewById(R.id.sd7)).setImageDrawable(ColorUtils2.getDrawable(v.getContext(), R.drawable.zo5));
        } else if (status == 2) {
            ((ImageView) v.findViewById(R.id.sd7)).setImageDrawable(ColorUtils2.getDrawable(v.getContext(), R.drawable.zoh));
        } else if (status == 3) {
            ((ImageView) v.findViewById(R.id.sd7)).setImageDrawable(ColorUtils2.getDrawable(v.getContext(), R.drawable.zod));
        } else {
            ((ImageView) v.findViewById(R.id.sd7)).setVisibility(View.GONE);
        }
        TextView tvContent = v.findViewById(R.id.content);
        tvContent.setText(text == null ? "" : text);

        if (itemWidth != 0 || itemHeight != 0) {
            LinearLayout vItem = v.findViewById(R.id.ln);
            ViewGroup.LayoutParams params = vItem.getLayoutParams();
            if (itemWidth != 0) {
                params.width = itemWidth;
            }
            if (itemHeight != 0) {
                params.height = itemHeight;
            }
            vItem.setLayoutParams(params);
        }
    }

    /**
     * 2 becomes 3 and any other status becomes 2, so from the initial 1 taps go 2, 3, 2, 3; the
     * icon is not redrawn here, and the new status is passed to the listener and used by the next
     * initView.
     */
    private void onItemClick(final View v) {
        if (status == 2) {
            status = 3;
        } else {
            status = 2;
        }
        if (onOrderChangedListener != null) {
            onOrderChangedListener.invoke(status, index);
        }

    }
}
