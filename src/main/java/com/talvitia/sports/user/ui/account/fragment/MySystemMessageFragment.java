/*
 * Shows the system message list in a single page that is fetched only through the base class's
 * refresh hook. The raw JSON response is parsed into a list, and requestDataSuc replaces the
 * adapter's contents with it or shows an empty placeholder. Failures show an error placeholder,
 * and parse errors show an empty one.
 */
package com.talvitia.sports.user.ui.account.fragment;

import response.ParameterizedTypeBuilder;
import response.ApiResponse;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.MySystemMessageInfo;
import com.talvitia.sports.user.ui.account.activity.ArNLActivity;
import com.talvitia.sports.user.ui.account.adapter.MySystemMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import app.user.UserApi;

import rxhttp.wrapper.utils.GsonUtil;

import http.HttpCallback;

public class MySystemMessageFragment extends BaseRcvFragment {
    private PlaceholderView placeholder;

    private UserApi api = new UserApi();
    /**
     * Keeps the same instance that getAdapter returns, so requestDataSuc can edit its data
     * directly.
     */
    private MySystemMessageAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        placeholder = (PlaceholderView) findView(R.id.l9);

        // Turns off automatic paging and user refresh, since there is only one page, and
        // loadMoreData does nothing.
        enableAutoLoadMore(false);
        enableRefresh(false);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each row is a MySystemMessageInfo, passed whole to the detail activity.
        MySystemMessageInfo mySystemMessageInfo = (MySystemMessageInfo) adapter.getItem(position);
        ArNLActivity.startActivity(getActivity(), mySystemMessageInfo);
    }

    private void getSystemMessageList() {
        api.getDeviceInfo(new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String bean) {
                hideDialogLoading();
                try {
                    List<MySystemMessageInfo> list = null;
                    if (!TextUtils.isEmpty(bean)) {
                        // The body is decoded as ApiResponse wrapping a List of
                        // MySystemMessageInfo. An empty body leaves list null, which
                        // requestDataSuc treats as no messages.
                        ApiResponse<List<MySystemMessageInfo>> response = GsonUtil.fromJson(bean,
                                ParameterizedTypeBuilder.create(ApiResponse.class, List.class, MySystemMessageInfo.class));
                        if (response != null) {
                            list = response.getData();
                        }
                    }
                    requestDataSuc(list);

                } catch (Exception e) {
                    // Any exception from parsing or from filling the list ends with the empty
                    // placeholder, not the error one.
                    String msg = AppUtils.getString2(R.string.zlt);
                    placeholder.showEmpty(msg);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                hideDialogLoading();
                placeholder.hide();
                smartRefreshLayout.finishRefresh();
                placeholder.showError(error);
            }
        });
    }

    public void requestDataSuc(List<MySystemMessageInfo> bean) {
        placeholder.hide();
        smartRefreshLayout.finishRefresh();
        // The old rows are cleared first, so a refresh replaces the list instead of adding to it.
        adapter.getData().clear();
        if (bean != null && bean.size() > 0) {
            adapter.getData().addAll(bean);
        } else {
            // A null or zero-size list shows the empty placeholder, and the cleared adapter is
            // still redrawn below.
            String msg = AppUtils.getString2(R.string.zbw);
            placeholder.showEmpty(msg);
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Stored in the field as well as returned, so the fragment and the base class share one
        // adapter.
        adapter = new MySystemMessageAdapter(new ArrayList<>());
        return adapter;
    }

    @Override
    protected void refreshData() {
        getSystemMessageList();
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
}
