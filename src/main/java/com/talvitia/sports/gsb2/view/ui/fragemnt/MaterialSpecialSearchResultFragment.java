/*
 * Searches users for each keyword posted on "KEY_MATERIAL_SPECIAL_SEARCH_EVENT" and lists the
 * matches, with follow and unfollow on each row. The keyword event is observed sticky, so the last
 * keyword posted before this fragment starts observing is searched as well. Each result is
 * reported on "KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__" so the history screen can show or hide
 * its second placeholder. A follow change made here updates the row and is posted through
 * FollowState, and FollowState events from anywhere update matching rows.
 */
package com.talvitia.sports.gsb2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.FocusListBean;
import com.talvitia.sports.gsb2.model.entity.MaterialSpecialSearch;
import com.talvitia.sports.gsb2.model.vm.MaterialSpecialSearchResultVM;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialSpecialSearchResultAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callback.ResultCallback;

import app.binding.Navigator;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class MaterialSpecialSearchResultFragment extends BaseFragment {

    /**
     * Runs the search and the follow requests; its searchData LiveData feeds the list.
     */
    private MaterialSpecialSearchResultVM mPresenter;
    private PlaceholderView placeholder;
    private MaterialSpecialSearchResultAdapter resultAdapter;

    public static MaterialSpecialSearchResultFragment newInstance() {
        return new MaterialSpecialSearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w7;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialSpecialSearchResultVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l9);
        RecyclerView rvResult = findView(R.id.p5);
        resultAdapter = new MaterialSpecialSearchResultAdapter(new ArrayList<>());
        rvResult.setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        // Retry only brings back the loading state; a search starts when a keyword event arrives.
        placeholder.setPageErrorRetryListener(v -> showPageLoading());

        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                    .observeSticky(this, new Observer<MaterialSpecialSearch>() {
                        @Override
                        public void onChanged(MaterialSpecialSearch kw) {
                            // Keywords without a nickname are ignored, so no empty search is sent.
                            if (kw == null || TextUtils.isEmpty(kw.getNickname())) {
                                return;
                            }
                            showPageLoading();
                            mPresenter.search(kw.getNickname());
                        }
                    });

        mPresenter.searchData.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> data) {
                // Loading is cleared before any branch so the empty, error or list state replaces
                // it.
                hidePageLoading();
                if (data.isSuccess()) {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        resultAdapter.setNewData(data.getData());
                        // A non-empty result is reported as not successful, which makes the
                        // history screen hide its second placeholder.
                        Resource response = new Resource();
                        response.setSuccess(false);
                        LiveEventBus
                                .get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class)
                                .post(response);
                    } else {
                        placeholder.setEmptyImage(R.drawable.zjd);
                        showPageEmpty(getString(R.string.tx));
                        // An empty result is reported as success without setting a code, which the
                        // history screen shows as its t6 empty text.
                        Resource response = new Resource();
                        response.setSuccess(true);
                        LiveEventBus
                                .get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class)
                                .post(response);
                    }
                } else {
                    placeholder.setEmptyImage(R.drawable.z7w);
                    showPageEmpty(data.getMessage());
                    // A failed search is reported as success with code -1 and the message, which
                    // the history screen shows with the z7w image and that message.
                    Resource response = new Resource();
                    response.setSuccess(true);
                    response.setCode(-1);
                    response.setMessage(data.getMessage());
                    LiveEventBus
                            .get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class)
                            .post(response);
                }
            }
        });

        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusListBean.FocusBean item =
                        (FocusListBean.FocusBean) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // The user id is passed as a decimal string.
                Navigator.openUserHome(getActivity(), item.userId + "", 3);
            }
        });

        // One child view toggles follow after a vibration, sending guests to login first; another
        // opens the user's home like the row click.
        resultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FocusListBean.FocusBean t =
                    (FocusListBean.FocusBean) adapter.getData().get(position);
            if (t == null) {
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.lsw) {
                TouchVibrationManager.INSTANCE.vibrate();
                if (UserSession.isLoggedIn()) {
                    onAttentionClick(t, position);
                } else {
                    Navigator.openLogin(getActivity());
                }
            } else if (viewId == R.id.ls6) {
                Navigator.openUserHome(getActivity(), t.userId + "", 3);
            }

        });

        // Finds the first non-null row with a non-zero userId that matches the event's user and
        // differs from its follow state, updates it, refreshes the whole list and stops; rows
        // already matching are left alone, and any exception is printed and swallowed.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                try {
                    if (followState == null) {
                        return;
                    }
                    if (resultAdapter == null) {
                        return;
                    }
                    List<FocusListBean.FocusBean> data = resultAdapter.getData();
                    if (data == null || data.size() <= 0) {
                        return;
                    }
                    for (FocusListBean.FocusBean item : data) {
                        if (item == null) {
                            continue;
                        }
                        if (item.userId == 0) {
                            continue;
                        }
                        // A change posted by attentionAction below arrives after the row has
                        // already been updated, so this test fails for it and the list is not
                        // refreshed twice.
                        if (item.userId == ParseUtils.parseInt(followState.getUserId())
                                && followState.isFollow() != item.isAttention) {
                            item.isAttention = followState.isFollow();
                            resultAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    private void onAttentionClick(FocusListBean.FocusBean attentionData, int position) {
        // The row's current state picks the action: a followed user is unfollowed
        // (isCancelAttention true) and an unfollowed user is followed.
        if (attentionData.isAttention) {
            attentionAction(true, attentionData, position);
        } else {
            attentionAction(false, attentionData, position);
        }
    }

    /**
     * Shows a blocking dialog, asks the view model to follow or unfollow, then on success flips
     * isAttention to !isCancelAttention, refreshes that row, shows the th text after an unfollow
     * or t3 after a follow, and posts the change through FollowState; on failure shows errorMsg or
     * the mp fallback.
     */
    private void attentionAction(boolean isCancelAttention, FocusListBean.FocusBean attentionData,
                                 int position) {
        showDialogLoading();
        mPresenter.attentionAction(attentionData.userId, isCancelAttention,
            new ResultCallback() {
                @Override
                public void onSuccess(Object obj) {
                    hideDialogLoading();
                    List<FocusListBean.FocusBean> list = resultAdapter.getData();
                    if (list.isEmpty()) {
                        return;
                    }
                    // position was taken at click time and is checked against the list as it is
                    // now, which must still hold the same entry there, before writing to it.
                    if (position < list.size() && list.get(position) == attentionData) {
                        list.get(position).isAttention = !isCancelAttention;
                        resultAdapter.notifyItemChanged(position);
                        if (isCancelAttention) {
                            ToastUtils.show(getString(R.string.th));
                        } else {
                            ToastUtils.show(getString(R.string.t3));
                        }
                        FollowState.postFollowChangeEvent(!isCancelAttention,
                            attentionData.userId + "");
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    hideDialogLoading();
                    ToastUtils.show(TextUtils.isEmpty(errorMsg) ?
                            getString(R.string.mp) :
                            errorMsg);
                }
            });
    }

}
