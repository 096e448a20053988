/*
 * Shows a three-column grid of one user's items of a given type, with refresh, paging and
 * deletion. newInstance stores personalInfo and type as arguments; initVM reads them and
 * configures ObriBexReleasePresenter, and initView builds the delete dialog whose message depends
 * on type, so initVM must run first. Refresh results replace the list and post the presenter's
 * total count with the type on the event bus, while load-more results are appended. Tapping an
 * item marked deleted stores it in tempObriBex and opens the confirm dialog, whose confirm path
 * asks the presenter to delete it; any other item opens SysMLiActivity.
 */
package com.talvitia.sports.micro_video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.GridLayoutDividerItemDecoration;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb1.ui.home.widget.DeleteConfirmDialog;
import com.talvitia.sports.micro_video.activity.SysMLiActivity;
import com.talvitia.sports.micro_video.adapter.ObriBexReleaseAdapter;
import com.talvitia.sports.micro_video.bean.Count;
import com.talvitia.sports.micro_video.bean.ObriBex;
import com.talvitia.sports.micro_video.presenter.ObriBexReleasePresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.feed.FeedParams;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class ObriBexReleaseFragment extends BaseRefreshFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout mLayout;
    private PlaceholderView placeholderView;
    private ObriBexReleaseAdapter adapter;
    private ObriBexReleasePresenter mPresenter;
    /**
     * Defaults to 1 and is replaced from the arguments; it picks the dialog text, configures the
     * presenter, and goes into the count event and the click parameters.
     */
    private int type = 1;
    private PersonalInfo personalInfo;
    DeleteConfirmDialog deleteDialog;

    /**
     * Item waiting for delete confirmation, set by the item click and read by the dialog's confirm
     * listener.
     */
    private ObriBex tempObriBex;
    private int tempPosition;

    /**
     * Dismisses only a dialog that is showing; it is called before the dialog is shown again, on
     * confirm, on cancel and in onDestroy, and any exception is printed.
     */
    private void dismissDialog() {
        try {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindEvent() {
        placeholderView.setPageErrorRetryListener(view -> {
            showPageLoading();
            initData();
        });
        mPresenter.refreshData.observe(this, new Observer<Resource<List<ObriBex>>>() {
            @Override
            public void onChanged(Resource<List<ObriBex>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    // The old list is cleared, then setNewData installs the response; isNotEmpty
                    // then decides both paging and whether the empty placeholder appears.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listResource.getData());
                    boolean isNotEmpty = (adapter.getData() != null && adapter.getData().size() > 0);
                    getSmartRefreshLayout().setEnableLoadMore(isNotEmpty);
                    if (!isNotEmpty) {
                        showPageEmpty(getString(R.string.f1));
                    }
                } else {
                    // A failed refresh shows the same empty placeholder as an empty success, with
                    // paging off.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(getString(R.string.f1));
                }
                // Posted for every non-null result, success or failure, carrying the presenter's
                // total count and this fragment's type.
                LiveEventBus.get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class).post(new Count(mPresenter.getTotalCount(), type));
            }
        });
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<ObriBex>>>() {
            @Override
            public void onChanged(Resource<List<ObriBex>> result) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        // New items are appended and the whole list is rebound.
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (result.getCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The fragment's adapter field is named explicitly because the listener
                    // parameter of the same name hides it.
                    ObriBex video = ObriBexReleaseFragment.this.adapter.getData().get(position);
                    if (video != null) {
                        // A deleted item opens the confirm dialog instead of the player; the
                        // dialog is closed first, then reopened with this item stored as the
                        // pending one.
                        if (video.isDeleted()) {
                            if (deleteDialog != null) {
                                dismissDialog();
                                tempObriBex = video;
                                tempPosition = position;
                                deleteDialog.show();
                            }
                            return;
                        }
                        // Here adapter is the listener parameter; the parameters also carry this
                        // fragment's type and the tapped item's user id.
                        FeedParams.setCachedVideos(adapter.getData());
                        final Map<String, String> params = FeedParams.buildParams(
                                "",
                                type + "",
                                video.getUserId() + "",
                                mPresenter.getPageNum() + "",
                                mPresenter.getPageSize() + "",
                                mPresenter.isEnableLoadMore() + "",
                                mPresenter.isReset() + "",
                                position + "");
                        SysMLiActivity.lunch(ObriBexReleaseFragment.this, params, 10 * 1000);
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        });

        deleteDialog.setConfirmListener(new DeleteConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dismissDialog();
                if (tempObriBex != null) {
                    // Deletes by item id; on success the server message is shown as a toast and
                    // the pending item is removed from the list by equality, while on failure only
                    // the message is shown.
                    mPresenter.delete(tempObriBex.getId(), new HttpCallback<String>(ObriBexReleaseFragment.this) {
                        @Override
                        public void onSuccess(String r) {
                            try {
                                showToastMsgShort(r);
                                adapter.getData().remove(tempObriBex);
                                adapter.notifyDataSetChanged();
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int e, String msg) {
                            showToastMsgShort(msg);
                        }
                    });
                }
            }

            @Override
            public void cancel() {
                dismissDialog();
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Missing arguments are treated as an empty bundle, so type falls back to 1 and
        // personalInfo to an empty PersonalInfo, and getId below has an object to call.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        type = arguments.getInt("type", 1);
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
        mPresenter = getViewModel(ObriBexReleasePresenter.class);
        mPresenter.setType(type);
        mPresenter.setUserId(personalInfo.getId());
    }

    @Override
    protected void initView() {
        // Type 2 selects one dialog message and every other type the other.
        String publishMsg = AppUtils.getString2(type == 2 ? R.string.fj : R.string.fl);
        deleteDialog = new DeleteConfirmDialog(getActivity(), getString(R.string.fb), publishMsg);
        recyclerView = findView(R.id.p5);
        mLayout = findView(R.id.lz);
        placeholderView = findView(R.id.l9);

        // Three columns with a divider value of 8 passed as given.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridLayoutDividerItemDecoration(getContext(), 8));
        adapter = new ObriBexReleaseAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.t7));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from outliving its activity window.
        dismissDialog();
    }

    private boolean isSelf() {
        if (personalInfo != null) {
            String userId = personalInfo.getId();
            // True only when the logged-in uid, as a string, equals personalInfo's id.
            return String.valueOf(UserSession.getUid2()).equals(userId);
        } else {
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vj;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mLayout;
    }

    @Override
    protected void initData() {
        mPresenter.refresh();
    }

    @Override
    protected void onRefreshData() {
        initData();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Stores the user and the type as arguments so initVM can read them back after the fragment is
     * recreated.
     */
    public static ObriBexReleaseFragment newInstance(PersonalInfo personalInfo, int type) {
        ObriBexReleaseFragment fragment = new ObriBexReleaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
