/*
 * Base for the analysis sub-pages: it inflates a shared shell of refresh layout, placeholder,
 * scroll view and detail icon, then fills the scroll view either from the subclass's content
 * layout id or, when that id is 0, through initContentLayout. Subclasses reach the shell through
 * its protected fields after calling super.initView.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseAnaSubFragment extends BaseRefreshFragment {

    protected NestedScrollView scrollView;
    protected ImageView ivDataDetail;
    protected SmartRefreshLayout smartRefreshLayout;
    protected PlaceholderView placeholderView;
    protected View rootView;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected int getLayoutId() {
        // Shell layout shared by every subclass; each subclass supplies its own content through
        // getContentLayoutId.
        return R.layout.zbj;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        placeholderView.setBackgroundResource(R.color.color_f3f3f3);
        return placeholderView;
    }

    /**
     * Builds the content inside the scroll view when no content layout id is given.
     */
    protected void initContentLayout(NestedScrollView parentView) {
    }

    /**
     * Layout inflated into the scroll view; return 0 to build the content in initContentLayout instead.
     */
    protected abstract int getContentLayoutId();

    /**
     * Recolours the selector's second child with a color state list; any exception, such as that
     * child not being a TextView, is printed rather than thrown.
     */
    protected void setSwitchItemColor(Selector selectorView) {
        try {
            ((TextView) selectorView.getChildAt(1)).setTextColor(getContext().getResources().getColorStateList(R.drawable.llq));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.zb1);
        placeholderView = (PlaceholderView) findView(R.id.l9);
        scrollView = (NestedScrollView) findView(R.id.zg);
        ivDataDetail = (ImageView) findView(R.id.lfn);

        initRefreshView();
        // Only pull-to-refresh is used; load-more is always turned off.
        smartRefreshLayout.setEnableLoadMore(false);

        // The content goes inside scrollView, so getContentLayoutId must describe a single child
        // that can scroll.
        if (getContentLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getContentLayoutId(), scrollView, true);
        } else {
            initContentLayout(scrollView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches touch feedback to the detail icon every time the fragment resumes.
        TouchVibrationManager.instance.attachFeedback(ivDataDetail);
    }
}
