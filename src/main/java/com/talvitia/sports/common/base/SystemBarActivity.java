/*
 * Base Activity that styles the status and navigation bars. When a skin is loaded it uses a fixed
 * palette; otherwise it uses colour hooks that subclasses can override. Subclasses change the
 * colours or font darkness, or opt out, through the protected getters. initImmersionBar applies
 * these settings both after setContentView and before the async load. initViewData sets the title
 * bar's mode using the same skin check.
 */
package com.talvitia.sports.common.base;

import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.graphics.ColorUtils;

import statusbar.StatusBarHelper;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;

public abstract class SystemBarActivity extends BaseActivity {

    /**
     * Returns null by default, which skips the title-bar mode setup in initViewData.
     */
    protected CommonTitleBar getCommonTitleBar() {
        return null;
    }

    @ColorRes
    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected boolean getStatusBarDarkFont() {
        return true;
    }

    @ColorRes
    protected int getNavigationBarColor() {
        // A loaded skin forces color_181920; otherwise the bar is white.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            return R.color.color_181920;
        }
        return R.color.white;
    }

    protected boolean hasImmersionBar() {
        return true;
    }

    protected void setStatusBarColor(@ColorRes int statusBarColor) {
        // The translucent-status flag is added before the helper applies the tint.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setTintEnabled(true);
        statusBarHelper.setTintColorRes(statusBarColor);
    }

    protected void initImmersionBar() {
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            // The skinned path ignores the overridable getters and passes fixed colour resources
            // and false for the dark-font value.
            ImmersionBar.r0(this)
                    .i0(R.color.color_black_real)
                    .k0(false)
                    .Q(R.color.color_181920)
                    .H();
        } else {
            ImmersionBar.r0(this)
                    .i0(getStatusBarColor())
                    .Q(getNavigationBarColor())
                    .k0(getStatusBarDarkFont())
                    .H();
        }
    }

    @Override
    public void initViewData() {
        super.initViewData();
        if (getCommonTitleBar() != null) {
            if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                // Mode 1 with a loaded skin and 0 otherwise, matching the branch in
                // initImmersionBar.
                getCommonTitleBar().setStatusBarMode(1);
            } else {
                getCommonTitleBar().setStatusBarMode(0);
            }
        }
    }

    protected boolean isLightColor(@ColorInt int color) {
        // Relative luminance runs from 0 to 1, so white (1.0) counts as light and black (0.0) does
        // not; mid grey 0x808080 gives about 0.22, so it counts as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    @Override
    protected void doBeforeAsyncLoad() {
        super.doBeforeAsyncLoad();
        // When hasImmersionBar returns false, bar setup is skipped both here and in
        // doAfterSetcontentView.
        if (hasImmersionBar()) {
            initImmersionBar();
        }
    }

    @Override
    protected void doAfterSetcontentView() {
        if (hasImmersionBar()) {
            initImmersionBar();
        }
    }

}
