package com.talvitia.sports.common.widget.xpopup.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 弹窗基类：构造时建好内容（放在 popupContainer 里）；show() 时把自身铺满加到当前 Activity 的内容区之上；
 * 有阴影时背后变暗，点击容器以外关闭。子类提供内容（createContentView 或 getImplLayoutId），
 * 在 initView 里取控件，在 onCreate 里做首次显示的设置，并通过 layoutContainer 决定位置。
 */
public class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    protected PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout popupContainer;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContainer = new FrameLayout(context);
        popupContainer.setClickable(true);
        addView(popupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The content is built with the popup, so its owner can fill it before the first show.
        View content = createContentView(LayoutInflater.from(context), popupContainer);
        if (content != null) {
            popupContainer.addView(content);
            initView(content);
        }
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        if (popupInfo != null) {
            this.popupInfo = popupInfo;
        }
    }

    /**
     * Layout of the content when createContentView is not overridden; 0 for none.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    protected View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : layoutInflater.inflate(layoutId, viewGroup, false);
    }

    /**
     * Called once with the content, while the popup is constructed (before a subclass's own fields are set).
     */
    protected void initView(@NonNull View contentView) {
    }

    /**
     * Called once, on the first show.
     */
    protected void onCreate() {
    }

    /**
     * Background of the content box when there is no shadow; null for the default.
     */
    protected Drawable getPopupBackground() {
        return null;
    }

    /**
     * Places the content box; by default in the middle of the screen.
     */
    protected void layoutContainer(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        ViewGroup root = findRoot();
        if (root == null) return this;
        if (!created) {
            created = true;
            onCreate();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupContainer.getLayoutParams();
        layoutContainer(params);
        popupContainer.setLayoutParams(params);
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        if (!popupInfo.hasShadowBg) {
            Drawable popupBackground = getPopupBackground();
            if (popupBackground != null) {
                popupContainer.setBackground(popupBackground);
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.callback != null) {
            popupInfo.callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (popupInfo.callback != null) {
            popupInfo.callback.onHide();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private ViewGroup findRoot() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).findViewById(android.R.id.content);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
