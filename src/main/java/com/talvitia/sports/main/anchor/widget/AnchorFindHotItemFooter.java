/*
 * Inflates a fixed layout holding three icon and name pairs into this LinearLayout and turns taps
 * on the three icons into calls on a FooterClickListener. All three icons share one
 * OnClickListener, this view itself, and its onClick picks the listener method from the clicked
 * view's id. The listener is stored through the FooterClickListener overload of
 * setOnClickListener, and taps that arrive before one is stored are dropped.
 */
package com.talvitia.sports.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.main.R;

public class AnchorFindHotItemFooter extends LinearLayout implements View.OnClickListener {

    private ImageView itemIcon;
    private TextView itemName;

    private ImageView itemIcon2;
    private TextView itemName2;

    private ImageView itemIcon3;
    private TextView itemName3;
    private FooterClickListener listener;

    public AnchorFindHotItemFooter(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs exactly once per instance
     * whichever constructor is used.
     */
    public AnchorFindHotItemFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The two-argument inflate attaches the layout to this view, which is why the findViewById
     * calls after it succeed; only the icons get click handling, so taps on the name views do
     * nothing.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ua, this);
        itemIcon = findViewById(R.id.ka);
        itemName = findViewById(R.id.k4);

        itemIcon2 = findViewById(R.id.k5);
        itemName2 = findViewById(R.id.kd);

        itemIcon3 = findViewById(R.id.ks);
        itemName3 = findViewById(R.id.k0);

        itemIcon.setOnClickListener(this);
        itemIcon2.setOnClickListener(this);
        itemIcon3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.ka == v.getId()) {
            if (listener != null) {
                listener.onFirstClick(v);
            }
        } else if (R.id.k5 == v.getId()) {
            if (listener != null) {
                listener.onSecondClick(v);
            }
        } else if (R.id.ks == v.getId()) {
            if (listener != null) {
                listener.onThirdClick(v);
            }
        }
    }

    public void setData(HotItemData data) {
        throw null;
    }

    /**
     * This overloads rather than overrides View.setOnClickListener, since the parameter type
     * differs.
     */
    public void setOnClickListener(FooterClickListener listener) {
        this.listener = listener;
    }

    public static class HotItemData {
        public HotItemData() {
        }
    }

    public static interface FooterClickListener {

        public void onFirstClick(View v);

        public void onSecondClick(View v);

        public void onThirdClick(View v);

    }


}
