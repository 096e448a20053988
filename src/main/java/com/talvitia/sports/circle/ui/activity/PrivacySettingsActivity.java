/*
 * Shows a refreshable list of circles fetched through CircleSelectVM and returns the tapped circle
 * to the caller as an activity result. initView finds the views and builds the adapter, and initVM
 * obtains the view model. bindEvent needs both of these, so both must have run before it. initData
 * starts the first load. Pull-to-refresh and the error-page retry repeat the same
 * getCircleSelectList call, and every response arrives through the single LiveData observer. That
 * observer removes keyword-matching circles outside the full APK, then replaces the adapter data.
 */
package com.talvitia.sports.circle.ui.activity;

import switches.AppSwitches;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.circle.model.entity.CircleHotItemBean;
import com.talvitia.sports.circle.model.presenter.CircleSelectVM;
import com.talvitia.sports.circle.ui.adapter.CircleSelectAdapter;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PrivacySettingsActivity extends BaseRefreshActivity {

    private CircleSelectVM circleSelectVM;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private CommonTitleBar commonTitleBar;
    private List<CircleHotItemBean> circleSelectList=new ArrayList<>();
    private CircleSelectAdapter circleSelectAdapter;

    /**
     * The caller gets circleId, circleName and circleLogo extras in a RESULT_OK intent for this
     * requestCode; closing by the title bar leaves the default canceled result.
     */
    public static void goCircleSelectActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PrivacySettingsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((v, action, extra) -> {
            // Only title-bar action 2 closes the screen; every other action is ignored.
            if (action == 2) {
                finish();
            }
        });

        circleSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which is the filtered list last passed
            // to setNewData, so the returned circle is the one displayed.
            CircleHotItemBean circleHotItemBean = circleSelectAdapter.getData()
                    .get(position);

            Intent intent = new Intent();
            intent.putExtra("circleId", circleHotItemBean.id);
            intent.putExtra("circleName", circleHotItemBean.circleName);
            intent.putExtra("circleLogo", circleHotItemBean.icon);
            setResult(Activity.RESULT_OK, intent);
            finish();

        });

        circleSelectVM.circleList.observe(this, new LiveDataObserver<List<CircleHotItemBean>>() {
            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                // The refresh header is stopped on both success and failure, so a pull-to-refresh
                // never stays spinning.
                smartRefreshLayout.finishRefresh();
                // A null or empty response shows the empty page without touching the adapter data.
                if (data == null || data.isEmpty()) {
                    showPageEmpty(getString(R.string.mm));
                } else {
                    hidePageLoading();
                    boolean isFullAPK = AppSwitches.isFullApk();
                    if (!isFullAPK) {
                        try{
                            // Iterator.remove is needed because removing through the list during a
                            // for-each would throw ConcurrentModificationException. Any exception
                            // stops the loop, and whatever was already removed stays removed.
                            Iterator<CircleHotItemBean> it = data.iterator();
                            while(it.hasNext()) {
                                CircleHotItemBean s = it.next();

                                // Null entries and entries with an empty name are always kept;
                                // only names containing the keyword are dropped.
                                if ((s != null && !TextUtils.isEmpty(s.circleName)) && (s.circleName.contains(
                                        AppConstants.getFilteredCircleKeyword()))) {
                                    it.remove();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // The filtering changed the list the LiveData delivered, and that same list
                    // becomes the adapter's data.
                    circleSelectAdapter.setNewData(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                smartRefreshLayout.finishRefresh();
                // The error page's retry listener, set in initReLoadEvent, shows loading again and
                // repeats the request.
                showPageError(msg);
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        circleSelectVM.getCircleSelectList();
    }

    @Override
    protected void initVM() {
        super.initVM();
        circleSelectVM = getViewModel(CircleSelectVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        placeholder = findViewById(R.id.l9);
        smartRefreshLayout = findViewById(R.id.lz);
        RecyclerView rv = findViewById(R.id.zvs);
        initRefreshView();
        enableRefresh(true);
        // getCircleSelectList takes no page argument, so only pull-to-refresh is enabled.
        enableLoadMore(false);
        initReLoadEvent();
        placeholder.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // circleSelectList starts empty and is only the initial backing list; each response
        // replaces it through setNewData.
        circleSelectAdapter = new CircleSelectAdapter(circleSelectList);
        rv.setAdapter(circleSelectAdapter);
    }

    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            circleSelectVM.getCircleSelectList();
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k8;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Clicks are handled by the listeners set in bindEvent, not here.
     */
    @Override
    protected void processClick(View v) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void onRefreshData() {
        // Unlike the retry path, a refresh does not show the loading page; the observer ends the
        // refresh animation.
        circleSelectVM.getCircleSelectList();
    }
}
