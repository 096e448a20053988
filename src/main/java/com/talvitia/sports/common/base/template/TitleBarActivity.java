/*
 * Base activity that configures a CommonTitleBar from subclass hooks: the center text, an optional
 * custom center view, click routing to onLeftClick, onRightClick and onCenterClick, and visibility
 * from hasTitleBar. Subclasses call initTitleBar to apply all of this at once.
 */
package com.talvitia.sports.common.base.template;

import android.view.View;

import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;

abstract class TitleBarActivity extends BaseRefreshActivity {

    /**
     * Redeclared abstract so every subclass must supply the title bar; returning null makes
     * initTitleBar do nothing.
     */
    @Override
    protected abstract CommonTitleBar getCommonTitleBar();

    protected abstract String getCenterText();

    /**
     * Null by default, which keeps the title bar's own center view.
     */
    protected View getCenterCustomView() {
        return null;
    }

    /**
     * 是否需要显示标题栏
     *
     * @return 默认显示标题栏
     */
    protected boolean hasTitleBar() {
        return true;
    }

    protected void onLeftClick() {
        // For action codes 1 and 2, the default behaviour closes the activity.
        finish();
    }

    protected void onRightClick() {

    }

    protected void onCenterClick() {

    }

    protected void initTitleBar() {
        if (getCommonTitleBar() == null) return;

        // The center text is set only when the bar has a center TextView.
        if (getCommonTitleBar().getCenterTextView() != null) {
            String centerText = getCenterText();
            getCommonTitleBar().getCenterTextView().setText(centerText);
        }

        View centerView = getCenterCustomView();
        if (centerView != null) {
            getCommonTitleBar().setCenterView(centerView);
        }

        getCommonTitleBar().setListener(new CommonTitleBar.TitleBarListener() {

            @Override
            public void onClicked(View view, int action, String extra) {
                // Codes 1 and 2 call onLeftClick, 3 and 4 call onRightClick and 9 calls
                // onCenterClick. Other codes are ignored.
                switch (action) {
                    case 1:
                    case 2:
                        onLeftClick();
                        break;
                    case 3:
                    case 4:
                        onRightClick();
                        break;
                    case 9:
                        onCenterClick();
                        break;
                }
            }
        });
        if (hasTitleBar()) {
            getCommonTitleBar().setVisibility(View.VISIBLE);
        } else {
            getCommonTitleBar().setVisibility(View.GONE);
        }
    }
}
