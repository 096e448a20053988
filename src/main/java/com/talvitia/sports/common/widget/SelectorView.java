/*
 * A tab-style view inflates a layout holding a container, a label and an icon, reads its text,
 * text size and initial selected flag from XML attributes, and toggles selection on each click.
 * The selected field holds the state; onClick, setSelected and applySkin each push it to the
 * children through updateSelectedState. Only one listener is told of toggles caused by clicks.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.utils.DisplayUtils;

import skin.ColorUtils2;
import skin.SkinAware;
import skin.SkinHelperBase;

public class SelectorView extends RelativeLayout implements View.OnClickListener, SkinAware {
    private Context context;
    private boolean selected = false;
    private OnSelectedListener selectedListener;
    private int selectedColor;
    private int unselectedColorRes;
    private int selectedDrawableRes;
    private int unselectedDrawableRes;
    private LinearLayout tabLayout;
    private TextView tabText;
    private ImageView tabIcon;
    private float tabTextSize;

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs, defStyleAttr);
    }

    /**
     * Only the label and its container receive the flag; the icon and this view itself are left
     * unchanged.
     */
    private void updateSelectedState(boolean selected) {
        tabText.setSelected(selected);
        tabLayout.setSelected(selected);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.cj, this);
        tabLayout = (LinearLayout) findViewById(R.id.fq);
        tabText = (TextView) findViewById(R.id.fp);
        tabIcon = (ImageView) findViewById(R.id.fm);
        try {
            // When attrs is null, each getter below returns its given default; for example, text
            // size becomes 12dp converted to pixels.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectorView, defStyleAttr, 0);
            selectedColor = ta.getColor(R.styleable.SelectorView_selectedColor, 0xFFD2B79C);
            unselectedColorRes = ta.getResourceId(R.styleable.SelectorView_unselectedColor, 0);
            setTabText(ta.getString(R.styleable.SelectorView_sv_text));
            // getDimension yields pixels, which is why setTabTextSize passes COMPLEX_UNIT_PX.
            tabTextSize = ta.getDimension(R.styleable.SelectorView_sv_textSize, DisplayUtils.dpToPx(12.0F));
            setTabTextSize(tabTextSize);
            selected = ta.getBoolean(R.styleable.SelectorView_isSelected, false);
            selectedDrawableRes = ta.getResourceId(R.styleable.SelectorView_selectedDrawable, R.drawable.zip);
            unselectedDrawableRes = ta.getResourceId(R.styleable.SelectorView_unselectedDrawable, R.drawable.zim);
            updateSelectedState(selected);
            ta.recycle();
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setOnClickListener(this);
    }

    // Resolves the skin-mapped colour resource, falling back to the default unselected colour.
    private int getUnSelectColor() {
        // The mapped id overwrites the field, so later calls start from the already mapped id.
        unselectedColorRes = SkinHelperBase.resolveResId(unselectedColorRes);
        if (unselectedColorRes == 0) {
            return ColorUtils2.getColor(getContext(), R.color.skin_afafaf_66ffffff);
        } else {
            return ColorUtils2.getColor(getContext(), unselectedColorRes);
        }
    }

    private void setTabTextSize(float tabTextSize) {
        if (tabText != null) {
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        }
    }

    public void setTabText(String tabText) {
        if (this.tabText != null) {
            // Null becomes empty text, which clears the old label.
            this.tabText.setText(tabText == null ? "" : tabText);
        }
    }

    @Override
    public void onClick(View v) {
        // The flag flips before the listener is notified, so the listener gets the new state; for
        // example, false becomes true and onSelected(true) fires.
        selected = !selected;
        updateSelectedState(selected);
        if (selectedListener != null)
            selectedListener.onSelected(selected);
    }

    /**
     * This replaces any earlier listener, and null stops notifications.
     */
    public void addSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public void applySkin() {
        // Reapplying the current flag lets the children refresh after a skin change.
        updateSelectedState(selected);
    }

    public interface OnSelectedListener {
        void onSelected(boolean selected);
    }

    @Override
    public void setSelected(boolean selected) {
        // Unlike onClick, this updates the children without notifying the listener.
        this.selected = selected;
        updateSelectedState(selected);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
