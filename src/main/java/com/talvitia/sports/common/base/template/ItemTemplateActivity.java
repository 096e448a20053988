/*
 * Base screen that shows one item loaded through an ItemTemplateVM. initView finds the title bar,
 * refresh layout, placeholder and item container, then inflates the subclass layout into the
 * container. initData shows the loading placeholder and asks the view model to load. bindEvent
 * observes the view model's LiveData and forwards each result to onSuccessHandler or
 * onFailedHandler. Tapping retry on the placeholder's error page repeats the load through
 * reloadData.
 */
package com.talvitia.sports.common.base.template;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import result.DataResult;

public abstract class ItemTemplateActivity<Bean extends ItemBean> extends TitleBarActivity {

    protected CommonTitleBar commonTitleBar;
    protected LinearLayout topLayout;
    protected SmartRefreshLayout smartRefreshLayout;
    protected PlaceholderView placeholder;
    protected LinearLayout itemLayout;

    @Override
    public int getLayoutId() {
        return R.layout.zo;
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        // Called after commonTitleBar is looked up, so a getCommonTitleBar that returns this field
        // already sees it set.
        initTitleBar();
        topLayout = findViewById(R.id.li);
        smartRefreshLayout = findViewById(R.id.lz);
        placeholder = findViewById(R.id.l9);

        initRefreshView();
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });

        // Defaults are pull to refresh on and load-more off.
        enableRefresh(true);
        enableLoadMore(false);

        itemLayout = findViewById(R.id.lw);
        // A layout id of 0 means there is no item layout; inflation errors are printed and
        // swallowed, which leaves the container empty.
        if (itemLayout != null && getItemLayoutId() != 0) {
            try {
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                layoutInflater.inflate(getItemLayoutId(), itemLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        placeholder.showLoading();

        if (getVM() != null) {
            getVM().loadData();
        }
    }

    @Override
    protected void bindEvent() {
        if (getVM() != null) {
            // This class never hides the loading placeholder itself, so the handlers, which
            // receive every success and failure, are where it gets updated.
            getVM().getDataItem().observe(this, new LiveDataObserver<DataResult<Bean>>() {
                @Override
                public void onSuccess(DataResult<Bean> bean) {
                    onSuccessHandler(bean);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    onFailedHandler(errorCode, errorMsg);
                }
            });
        }
    }

    protected void reloadData() {
        placeholder.showLoading();
        if (getVM() != null) {
            getVM().loadData();
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public PlaceholderView getPlaceholder() {
        return placeholder;
    }

    public abstract int getItemLayoutId();

    /**
     * Returns a raw ItemTemplateVM; a null result makes initData, bindEvent and reloadData skip
     * every view model call.
     */
    public abstract ItemTemplateVM getVM();

    public abstract void onSuccessHandler(DataResult<Bean> bean);

    public abstract void onFailedHandler(int errorCode, String errorMsg);
}
