/*
 * Builds a base screen with a toolbar, a status view, a content container and a placeholder view,
 * and lets subclasses shape it through overridable hooks. initView binds the views, styles the
 * system bars according to whether a skin is loaded, and then, unless isOverride returns true,
 * configures the toolbar and fills the container. The container gets either the layout from
 * getContentResID or the fragment from getContentFragment, and that fragment also receives the
 * intent extras. initContentView always runs last, once the content is in place.
 */
package com.talvitia.sports.baselib.base.activity;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;

/**
 * AppBarlayout 、Toolbar 标题栏
 */
public class BaseNavJavaActivity extends BaseActivity {

    private View statusView;
    private TextView titleTv;
    private FrameLayout navLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    public Fragment fragment;

    private PlaceholderView placeholderView;


    /**
     * A subclass that replaces this layout must still provide every id that initView binds,
     * because most of those views are used with no null check.
     */
    public int getLayoutId() {
        return R.layout.lf;
    }

    protected void initData() {
    }

    @CallSuper
    protected void bindEvent() {
    }

    /**
     * Declared final so the order of steps stays fixed, and subclasses customise it only through
     * the hook methods.
     */
    @Override
    protected final void initView() {
        statusView = findView(R.id.t);
        titleTv = findView(R.id.yj);
        navLayout = findView(R.id.ea);
        toolbar = findView(R.id.uf);
        appBarLayout = findView(R.id.e4);
        placeholderView = findView(R.id.l9);

        View view = findView(android.R.id.content);
        // When a skin is loaded, the bars use color_181920 and the content root is painted the
        // same color; otherwise the bars use white with different flags.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this).k0(false).i0(R.color.color_181920).Q(R.color.color_181920).H();
            int bgcolor = getResources().getColor(R.color.color_181920);
            view.setBackgroundColor(bgcolor);
        } else {
            ImmersionBar.with(this).k0(true).i(false).i0(R.color.white).Q(R.color.white).S(true).H();
        }

        // When isOverride is true, all toolbar and content setup is skipped, but the views are
        // still bound and initContentView still runs.
        if (!isOverride()) {
            setShowToolBar(isShowToolBar());
            if (isShowToolBar()) {
                setPageTitle(getPageTitle());
                // Main pages get their own title style and, by the check below, never get a back
                // icon.
                final int titleStyle = isMainPage() ? R.style.ToolbarMainTextAppearance : R.style.ToolbarTextAppearance;
                toolbar.setTitleTextAppearance(toolbar.getContext(), titleStyle);
                if (isShowBackIcon() && !isMainPage()) {
                    //设置返回的按钮，跟随主题色
                    if (toolbar != null) {
                        // The back icon is tinted with the theme's toolbarForeground attribute so
                        // it follows the current theme.
                        Drawable backIcon = AppResources.getTintedDrawable(toolbar.getContext(), R.drawable.zbj, R.attr.toolbarForeground);
                        toolbar.setNavigationIcon(backIcon);
                        toolbar.setNavigationOnClickListener(v -> onBackClick());
                    }
                }
                // getMenuResID is called again on the next line, so an override should return the
                // same value each time.
                if (getMenuResID() != 0) {
                    toolbar.inflateMenu(getMenuResID());
                    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            return false;
                        }
                    });
                }
            }
            // Clearing first stops new content from stacking on views already in the container.
            if (navLayout.getChildCount() > 0) {
                navLayout.removeAllViews();
            }
            // A nonzero layout resource wins, and getContentFragment is consulted only when
            // getContentResID is 0.
            if (getContentResID() == 0) {
                fragment = getContentFragment();
                if (fragment != null) {
                    // Merges the intent extras into the fragment arguments, and putAll overwrites
                    // keys that match: arguments {id=1} with extras {id=2, x=3} become {id=2,
                    // x=3}.
                    if (fragment.getArguments() == null && getIntent().getExtras() != null) {
                        fragment.setArguments(getIntent().getExtras());
                    } else if (fragment.getArguments() != null && getIntent().getExtras() != null) {
                        fragment.getArguments().putAll(getIntent().getExtras());
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.ea, fragment);
                    transaction.commit();
                }
            } else {
                getLayoutInflater().inflate(getContentResID(), navLayout);
            }
        }
        // Runs after the content is attached, in both the override and normal paths.
        initContentView();
    }

    protected void setPageTitle(String title) {
        titleTv.setText(title);
    }

    protected Fragment getContentFragment() {
        return null;
    }

    protected boolean isOverride() {
        return false;
    }

    protected boolean isMainPage()
    {
        return false;
    }


    /**
     * Shows or hides the app bar and the status view together.
     */
    protected void setShowToolBar(boolean showToolBar) {
        if (showToolBar) {
            appBarLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }

    }

    protected int getContentResID() {
        return 0;
    }

    protected String getPageTitle() {
        return "";
    }

    protected boolean isSetStatusBarHeight() {
        return true;
    }

    protected boolean isShowToolBar() {
        return true;
    }

    protected boolean isShowBackIcon() {
        return true;
    }

    /**
     * Empty by default, so a tap on the back arrow does nothing until a subclass overrides this.
     */
    protected void onBackClick() {
    }

    protected int getMenuResID() {
        return 0;
    }

    protected void initContentView() {
    }


    @Override
    protected void processClick(View v) {

    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

}
