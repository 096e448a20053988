/*
 * Keeps one inner FrameLayout that holds every added view. That container can move between this
 * view and the host Activity's window decor view, so the same children show either inside this
 * layout or over the whole window. addContentView fills the container and setInWindowMode chooses
 * where it lives. Children keep their state across moves because only their parent container is
 * detached and reattached.
 */
package com.talvitia.sports.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScreenChangeMangerContainer extends FrameLayout {
    protected FrameLayout contentContainer;

    public ScreenChangeMangerContainer(@NonNull Context context) {
        this(context, null);
    }

    public ScreenChangeMangerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenChangeMangerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initContainer();
    }

    /*------定义了一个容器， 所有的布局都添加到容器中，有利于同一层级的管理{-----*/
    private void moveToDecorView() {
        // When the context is not an Activity, neither move does anything and the container stays
        // where it is.
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (activity != null) {
            // A view can have only one parent, so the container is detached from both possible
            // parents before it is added. Removing it from a parent that does not hold it does
            // nothing, so repeated calls simply detach and reattach it.
            removeView(contentContainer);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            if (decorView != null) {
                decorView.removeView(contentContainer);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                decorView.addView(contentContainer, params);
            }
        }
    }

    private void moveBackToSelf() {
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (activity != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            if (decorView != null) {
                decorView.removeView(contentContainer);
                removeView(contentContainer);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                addView(contentContainer, params);
            }
        }
    }

    private void initContainer() {
        contentContainer = new FrameLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentContainer, params);
    }

    public void addContentView(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each added view is wrap-content and pinned to the top-right corner of the container,
        // wherever that container currently lives.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        contentContainer.addView(view, params);
    }

    public void setInWindowMode(boolean inWindowMode) {
        if (inWindowMode) {
            moveToDecorView();
        } else {
            moveBackToSelf();
        }
    }
    /*------定义了一个容器， 所有的布局都添加到容器中，有利于同一层级的管理-----}*/
}
