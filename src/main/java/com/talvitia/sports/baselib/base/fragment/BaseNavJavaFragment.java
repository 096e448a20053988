/*
 * Fragment base that builds a title bar with back, title and right-side controls, a status bar
 * strip, a content container and a placeholder view. initView binds these views and, unless
 * isOverridePage is true, configures them from the hook methods; otherwise it hides the app bar
 * and title bar. The container is then filled from getContentResID, the status bar is shown with
 * padding or hidden according to isShowStatus, and initContentView runs last. bindEvent shows a
 * share icon only when getWebUrl returns text.
 */
package com.talvitia.sports.baselib.base.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.StatusBarHelper;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseFragment;

/**
 * 搭配AppBarLayout使用的Fragment，包含标题栏
 */
public abstract class BaseNavJavaFragment extends BaseFragment {

    private FrameLayout navLayout;

    private View statusBar;
    private AppBarLayout appBarLayout;

    private ConstraintLayout titleBarLayout;

    private ImageView backIv;
    private TextView titleTv;
    private TextView rightTv;
    private RelativeLayout rlRightViewContainer;
    private ImageView iv_shore_web;


    /**
     * Cached by setPageTitle and returned by the default getPageTitle, so reading the title gives
     * the latest value set.
     */
    private String title = "";

    private PlaceholderView placeholderView;

    /**
     * Filled from the fragment arguments and decides whether the right side shows an image or
     * text.
     */
    private boolean showRightImage = false;

    private ImageView ivRightImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.lo;
    }

    @Override
    protected void initView() {
        backIv = findView(R.id.u3);
        rlRightViewContainer = findViewById(R.id.ur);
        ivRightImageView = findViewById(R.id.uo);
        iv_shore_web = findViewById(R.id.un);
        rightTv = findView(R.id.uu);
        appBarLayout = findView(R.id.ep);
        titleBarLayout = findView(R.id.u5);


        navLayout = findView(R.id.et);
        statusBar = findView(R.id.ud);
        titleTv = findView(R.id.uk);
        placeholderView = findView(R.id.e8);

        // In the override branch the bars are hidden, but the content container and status bar are
        // still set up below.
        if (!isOverridePage()) {
            setShowToolBar(isShowToolBar());
            if (isShowToolBar()) {
                setPageTitle(getPageTitle());
            }
            // The left icon comes from getLeftIcon, and a tap routes to onBackClick.
            if (isShowBackIcon()) {
                backIv.setImageResource(getLeftIcon());
                backIv.setOnClickListener(v -> onBackClick());
            }
            if (isShowBackTxt()) {
                backIv.setOnClickListener(v -> onBackClick());
            }
            if (isShowRight()) {
                // The flag defaults to false when the key is absent, so arguments without it show
                // the text; with true, the image shows and the text view is gone.
                if (getArguments() != null) {
                    showRightImage = getArguments().getBoolean("KEY_WEB_Show_Right_Image");
                    ivRightImageView.setVisibility(showRightImage ? View.VISIBLE : View.GONE);
                    rightTv.setVisibility(showRightImage ? View.GONE : View.VISIBLE);
                    if (showRightImage) {
                        ivRightImageView.setImageResource(getRightImageResource());
                    } else {
                        rightTv.setText(getRightText());
                    }
                } else {
                    rightTv.setText(getRightText());
                }
                // Taps are taken on the container, so both the image and the text trigger
                // rightClick.
                rlRightViewContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rightClick();
                    }
                });
            }
        } else {
            appBarLayout.setVisibility(View.GONE);
            titleBarLayout.setVisibility(View.GONE);
        }
        // Clearing before inflating keeps content from stacking on earlier children.
        if (navLayout.getChildCount() > 0) {
            navLayout.removeAllViews();
        }
        // inflate with a root attaches the inflated layout directly into the container.
        if (getContentResID() != 0 && navLayout != null)
            LayoutInflater.from(navLayout.getContext()).inflate(getContentResID(), navLayout);
        if (statusBar != null)
            if (isShowStatus()) {
                statusBar.setVisibility(View.VISIBLE);
                StatusBarHelper.addStatusBarPadding(statusBar);
            } else {
                statusBar.setVisibility(View.GONE);
            }
        initContentView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        // TextUtils.isEmpty treats both null and "" as empty. The click handler calls getWebUrl
        // again, so it shares the value current at tap time.
        if (TextUtils.isEmpty(getWebUrl())) {
            iv_shore_web.setVisibility(View.GONE);
        } else {
            iv_shore_web.setVisibility(View.VISIBLE);
            iv_shore_web.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.share(getWebUrl());
                }
            });
        }
    }

    @Override
    protected void processClick(View v) {

    }

    protected Activity getPageActivity() {
        return getActivity();
    }

    protected int getRightImageResource() {
        return R.mipmap.ss;
    }

    protected boolean isOverridePage() {

        return false;
    }

    protected void rightClick() {
    }

    /**
     * The title is always cached, but the sentinel "key_dynaic_web_title" is never shown. Any
     * other title is posted to the view's queue and set on the UI thread later.
     */
    protected void setPageTitle(final String title) {
        this.title = title;
        if (!"key_dynaic_web_title".equals(title)) {
            titleTv.post(new Runnable() {
                @Override
                public void run() {
                    titleTv.setText(title);
                }
            });
        }
    }

    protected void initContentView() {
    }

    protected boolean isShowStatus() {
        return true;
    }

    protected boolean isShowRightButton() {
        return false;
    }

    protected boolean isShowRight() {
        return true;
    }

    protected boolean isShowBackTxt() {
        return true;
    }


    /**
     * Only the app bar is toggled here, and the status strip is governed separately by
     * isShowStatus.
     */
    protected void setShowToolBar(boolean show) {
        if (show) {
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
    }

    protected int getContentResID() {
        return 0;
    }

    protected String getPageTitle() {
        return title;
    }

    protected boolean isShowToolBar() {
        return true;
    }

    protected boolean isShowBackIcon() {
        return true;
    }

    /**
     * Finishes the host activity only while the fragment is attached.
     */
    protected void onBackClick() {
        if (getActivity() != null)
            getActivity().finish();
    }

    protected int getMenuResID() {
        return 0;
    }

    protected int getLeftIcon() {
        return R.drawable.zbj;
    }

    protected boolean isSetStatusBarHeight() {
        return true;
    }

    /**
     * Adds status-bar padding to the given view only when setBar is true.
     */
    protected void setStatusBarHeight(View view, boolean setBar) {
        if (setBar) {
            StatusBarHelper.addStatusBarPadding(view);
        }
    }


    protected boolean onMenuItemSelected(int id) {
        return true;
    }

    protected String getWebUrl() {
        return "";
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    protected String getRightText() {
        return "";
    }

}
