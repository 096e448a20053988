/*
 * Follow toggle built from an inflated layout that holds a background container, an icon and a
 * text view. Selecting the view selects the text and hides the icon; unselecting shows the icon
 * again. applyTheme sets the state from a type code without touching the icon. setTextTheme resets
 * the icon image and the background, then applies the current selection again.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.constants.Constants;

import com.talvitia.sports.baselib.R;

public class FollowLayout extends LinearLayout {

    private LinearLayout rootView;
    private SelectorTextView textView;
    ImageView icon;

    private int textTheme = 1;//字体主题

    public FollowLayout(Context context) {
        super(context);
        initView();
    }

    public FollowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FollowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.qg, this, true);
        rootView = findViewById(R.id.xx);

        // icon and textView must be bound before setTextTheme runs, because it calls setSelected,
        // which uses both.
        icon = findViewById(R.id.mm);
        textView = findViewById(R.id.eo);
        setTextTheme(1);
    }

    /**
     * Type 1 means unselected and any other value means selected; type 3 also swaps in the
     * alternate selected label. Example: applyTheme(3) selects the root and the text and sets
     * Constants.altSelectedText as the selected label.
     */
    public void applyTheme(int type) {
        setTextViewTheme(type != 1);

        rootView.setSelected(type != 1);

        textView.setSelectedText(type == 3 ? Constants.altSelectedText : Constants.selectedText);
        textView.setUnSelectedText(Constants.unselectedText);

        textView.setSelected(type != 1);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextViewTheme(selected);
        icon.setVisibility(selected ? View.GONE : View.VISIBLE);

        textView.setSelected(selected);
    }

    /**
     * 设置字体主题
     */
    public void setTextTheme(int textTheme) {
        this.textTheme = textTheme;
        icon.setImageResource(R.drawable.z39);
        rootView.setBackgroundResource(R.drawable.ym);
        // 刷新
        setSelected(isSelected());
    }

    private void setTextViewTheme(boolean selected) {

        textView.setSelected(selected);

    }

    public void setRootViewBg(int resId) {
        rootView.setBackgroundResource(resId);
    }
}
