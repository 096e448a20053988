/*
 * Base activity for the gsb3 screens, built on SystemBarActivity. It routes the superclass's
 * content-view and view-data hooks to subclass hooks in a fixed order. It colours the system bars
 * according to whether a skin is loaded, and it hides the keyboard on pause and on touches that no
 * view handles. On destroy it clears keyboard and loading state, and it fills the placeholder view
 * with empty, error or login prompts.
 */
package com.talvitia.sports.gsb3.base;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.utils.KeyboardUtils;
import com.talvitia.sports.utils.TouchOutsideHelper;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseESportsActivity extends SystemBarActivity {

    /**
     * Wall-clock milliseconds recorded when initViewData runs.
     */
    protected long onStartTime;
    protected boolean isCloneSelf = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN outside every view tracked by TouchOutsideHelper, outside-click listeners
        // are notified before normal dispatch. Exceptions from dispatch are printed and the event
        // is reported as not consumed.
        if (isTouchHideSoftInput()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (TouchOutsideHelper.isOutsideAllViews(event)) {
                    TouchOutsideHelper.notifyOutsideClick(this);
                }
            }
        }
        boolean hasConsumed = false;
        try {
            hasConsumed = super.dispatchTouchEvent(event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hasConsumed;
    }

    @Override
    protected final void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        init();
        onBeforeSetContentView();
    }

    @Override
    protected void initImmersionBar() {
        // With a skin loaded, both bars use the dark 181920 colour. Otherwise they use white.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this)
                    .k0(false)
                    .i0(R.color.color_181920)
                    .Q(R.color.color_181920)
                    .S(true)
                    .H();
        } else {
            ImmersionBar.with(this)
                    .k0(true)
                    .i0(R.color.white)
                    .Q(R.color.white)
                    .S(true)
                    .H();
        }
    }

    @Override
    public void initViewData() {
        super.initViewData();
        onStartTime = System.currentTimeMillis();
        // Views are set up first, then view-model binding and data. Listeners and observers
        // follow.
        initView();
        bindVM();
        initData();
        setListener();
        observeEvent();
    }

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onDestroy() {
        try {
            // The input-method cleanup runs first and a failure there is only printed, so the
            // loading views are still hidden and super.onDestroy still runs.
            KeyboardUtils.clearInputMethodLeak(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        hidePageLoading();
        hideDialogLoading();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        KeyboardUtils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    /**
     * 显示空页面
     */
    protected void showPageEmpty(String message, @DrawableRes int iconRes) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(message);
        }
    }

    /**
     * 显示错误页面
     */
    @Override
    public void showPageError(String errorMessage) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(errorMessage);
        }
    }

    /**
     * 显示未登录页面
     */
    protected void showPageUnLogin(String tip) {
        // The not-logged-in prompt reuses the placeholder's error state, with the tip as its text.
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(tip);
        }
    }

    /**
     * 显示未登录页面
     */
    protected void showPageUnLogin() {
        // The default tip reads "Log in now".
        showPageUnLogin("立即登录");
    }

    private void init() {
    }

    protected void onBeforeSetContentView() {

    }

    @Override
    protected final void bindEvent() {
        setListener();
    }

    protected void bindVM() {
    }

    @Override
    protected abstract void initVM();

    @Override
    protected void doAfterSetcontentView() {
        super.doAfterSetcontentView();

    }

    protected BaseESportsActivity getBaseActivity() {
        return this;
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        // Returning true turns on the outside-touch check in dispatchTouchEvent.
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    protected abstract void setListener();

    @Override
    protected abstract void observeEvent();


}
