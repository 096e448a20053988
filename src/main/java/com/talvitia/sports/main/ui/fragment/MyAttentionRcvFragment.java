/*
 * Shows the anchors the signed-in user follows and lets each row's follow button toggle the follow
 * state. refreshData asks MyAnchorListVM for the list by uid, and bindEvent renders the result or
 * an empty or error page. A button tap stores the row in lastDelete and calls the view model. The
 * response flips that row's follow flag, adjusts its fan count and broadcasts a FollowState event
 * tagged with this fragment's hashCode. The same event channel brings in follow changes from
 * elsewhere, and events carrying a matching hash are ignored.
 */
package com.talvitia.sports.main.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.AttentionEntity;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.LiveFocusAdapter;
import com.talvitia.sports.main.vm.MyAnchorListVM;
import com.talvitia.sports.manager.TouchVibrationManager;

import app.context.AppHolder;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionRcvFragment extends BaseRcvFragment {

    /**
     * Assigned in initVM; bindEvent and the click handlers dereference it, so initVM must run
     * first.
     */
    private MyAnchorListVM mPresenter;
    private LiveFocusAdapter adapter = new LiveFocusAdapter(new ArrayList<>());
    /**
     * The row whose follow toggle is in flight. It is overwritten on each tap, so only the most
     * recent request's row is updated when a response arrives.
     */
    private AttentionEntity lastDelete;

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mPresenter.getAnchorList().observe(this, new LiveDataObserver<List<AttentionEntity>>() {
            @Override
            public void onSuccess(List<AttentionEntity> data) {
                onDataLoadComplete();
                // A null or empty list shows the empty page rather than clearing the adapter.
                if (data != null && data.size() > 0) {
                    adapter.setNewData(data);
                } else {
                    showPageEmpty(getString(R.string.ls));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                onDataLoadComplete();
                // A failure reported with code 200 is shown as the empty page. Other codes show
                // the error page only when the device has no network; with a connection they also
                // fall back to the empty page.
                if (code == 200) {
                    showPageEmpty(getString(R.string.ls));
                } else {
                    boolean networkAvailable = NetworkUtils.isNetworkConnected(AppHolder.getContext());
                    if (networkAvailable) {
                        showPageEmpty(getString(R.string.ls));
                    } else {
                        showPageError(msg);
                    }
                }
            }
        });
        mPresenter.attentionDelete().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort(msg);
            }

            @Override
            public void onSuccess(String data) {
                showToastMsgShort(data);
                // The toast is shown before this block. An exception inside it is logged, and the
                // loading dialog may then stay visible.
                try {
                    hideDialogLoading();
                    List<AttentionEntity> datas = adapter.getData();
                    if (lastDelete != null) {
                        // Guards against a refresh that replaced the adapter's data after the tap,
                        // in which case the stale row is left alone.
                        if (datas.contains(lastDelete)) {
                            lastDelete.setFollow(!lastDelete.isFollow());
                            boolean follow = lastDelete.isFollow();
                            long count = ParseUtils.parseLong(lastDelete.getFansCount());
                            // Fan count follows the new flag. For example, "10" with follow now
                            // false becomes "9", and with follow now true becomes "11".
                            count = follow ? count + 1 : count - 1;
                            lastDelete.setFansCount(String.valueOf(count));
                            adapter.notifyDataSetChanged();
                            // The sender tag is this fragment's hashCode, which the observer below
                            // compares against so this screen does not apply its own change a
                            // second time.
                            FollowState.postFollowChangeEvent(lastDelete.isFollow(), lastDelete.getUserId(),
                                    MyAttentionRcvFragment.this.hashCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Skips events whose hashCode equals this fragment's, which are the ones posted at
                // the follow toggle above.
                if (followState != null && adapter != null &&
                        MyAttentionRcvFragment.this.hashCode() != followState.hashCode()) {
                    List<AttentionEntity> datas = adapter.getData();
                    if (datas != null && datas.size() > 0) {
                        for (AttentionEntity data : datas) {
                            if (data != null) {
                                String userId = data.getUserId();
                                if (!TextUtils.isEmpty(userId) && userId.equals(followState.getUserId())) {
                                    // Only a row whose state actually differs is changed. The loop
                                    // stops after the first such change, while rows that already
                                    // match are passed over.
                                    if (followState.isFollow() != data.isFollow()) {
                                        data.setFollow(followState.isFollow());
                                        boolean follow = data.isFollow();
                                        long count = ParseUtils.parseLong(data.getFansCount());
                                        // Same count adjustment as the local toggle; for example,
                                        // "5" becomes "6" when the incoming state is follow.
                                        data.setFansCount(String.valueOf(follow ? count + 1 : count - 1));
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(MyAnchorListVM.class);
    }

    @Override
    protected void refreshData() {
        // With no signed-in user nothing is requested; the page loader is hidden and an empty page
        // asking the user to log in is shown.
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            Long uid = user.getUid();
            mPresenter.loadAnchorList(uid);
        } else {
            hidePageLoading();
            showPageEmpty("想知道关注的主播，请先登录");
        }

    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AttentionEntity> data = ((LiveFocusAdapter) adapter).getData();
        if (data.size() > 0) {
            AttentionEntity attentionEntity = data.get(position);
            if (attentionEntity != null) {
                String isLive = attentionEntity.getIsLive();
                if ("1".equals(isLive)) {//直播中
                }
            }
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast and the get(position) call are inside the try, so a bad position or item type
        // is logged instead of crashing.
        try {
            AttentionEntity data = (AttentionEntity) adapter.getData().get(position);
            // Only the follow button reacts; other child views do nothing.
            if (view.getId() == R.id.t8) {
                TouchVibrationManager.INSTANCE.vibrate();
                boolean follow = data.isFollow();
                // A followed row triggers deleteAttention and an unfollowed row triggers
                // attention. Either path runs only when a user is signed in, so a signed-out tap
                // gives vibration but no request.
                if (follow) {
                    UserInfo user = UserSession.getUserInfo();
                    if (user != null) {
                        showDialogLoading();
                        mPresenter.deleteAttention(user.getUid(), data.getUserId());
                        lastDelete = data;
                    }
                } else {
                    UserInfo user = UserSession.getUserInfo();
                    if (user != null) {
                        showDialogLoading();
                        mPresenter.attention(user.getUid(), data.getUserId());
                        lastDelete = data;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MyAttentionRcvFragment newInstance() {
        return new MyAttentionRcvFragment();
    }

}
