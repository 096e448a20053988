/*
 * Holds the four lucky package panels as children of one FrameLayout and hands them out through
 * getters, so callers can configure each panel and switch between them. The panels are created
 * once per instance and stay attached. This class never changes their visibility or order.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LuckyPkgView extends FrameLayout {
    private LuckyPkgEditView editView;
    private LuckyPkgHomeView homeView;
    private LuckyPkgListView listView;
    private LuckyPkgPayView payView;

    public LuckyPkgView(@NonNull Context context) {
        // Each constructor calls initChildViews itself rather than chaining to another
        // constructor, so every creation path builds the panels exactly once.
        super(context);
        initChildViews(context);
    }

    public LuckyPkgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initChildViews(context);
    }

    public LuckyPkgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildViews(context);
    }

    /**
     * Children are added in the order home, edit, list, pay. FrameLayout draws later children over
     * earlier ones, so the pay panel sits on top wherever panels overlap. Each panel is
     * wrap-content and, with no gravity set, is placed at the top-left corner.
     */
    private void initChildViews(Context context) {
        homeView = new LuckyPkgHomeView(context);
        ViewGroup.LayoutParams homeLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(homeView, homeLayoutParams);

        editView = new LuckyPkgEditView(context);
        ViewGroup.LayoutParams editLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(editView, editLayoutParams);

        listView = new LuckyPkgListView(context);
        ViewGroup.LayoutParams listLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(listView, listLayoutParams);

        payView = new LuckyPkgPayView(context);
        ViewGroup.LayoutParams payLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(payView, payLayoutParams);
    }

    public LuckyPkgEditView getLuckyPkgEditView() {
        return editView;
    }

    public LuckyPkgHomeView getLuckyPkgHomeView() {
        return homeView;
    }

    public LuckyPkgListView getLuckyPkgListView() {
        return listView;
    }

    public LuckyPkgPayView getLuckyPkgPayView() {
        return payView;
    }
}
