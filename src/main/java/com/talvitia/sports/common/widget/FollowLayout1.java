/*
 * Follow toggle like FollowLayout but inflating its own layout. Selection flips only this view,
 * its children and the text view, and leaves the bound icon unchanged. setTextTheme just resets
 * the root background and applies the current selection again.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;

public class FollowLayout1 extends LinearLayout {

    private LinearLayout rootView;
    private SelectorTextView textView;
    ImageView icon;

    private int textTheme = 1;//字体主题

    public FollowLayout1(Context context) {
        super(context);
        initView();
    }

    public FollowLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FollowLayout1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.qv, this, true);
        rootView = findViewById(R.id.xx);

        icon = findViewById(R.id.mm);
        // Must be bound before setTextTheme runs, because setTextTheme calls setSelected and so
        // uses textView.
        textView = findViewById(R.id.eo);
        setTextTheme(1);
    }

    @Override
    public void setSelected(boolean selected) {
        // super also passes the state on to the child views, as Android view groups do.
        super.setSelected(selected);
        setTextViewTheme(selected);

        textView.setSelected(selected);
    }

    /**
     * 设置字体主题
     */
    public void setTextTheme(int textTheme) {
        this.textTheme = textTheme;
        rootView.setBackgroundResource(R.drawable.yp);
        // 刷新
        setSelected(isSelected());
    }

    private void setTextViewTheme(boolean selected) {

        textView.setSelected(selected);

    }

    /**
     * Replaces the background set by setTextTheme until setTextTheme runs again.
     */
    public void setRootViewBg(int resId) {
        rootView.setBackgroundResource(resId);
    }
}
