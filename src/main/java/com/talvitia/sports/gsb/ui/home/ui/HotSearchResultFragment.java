/*
 * Shows the match results for a search term and lets the user follow or unfollow a match from its
 * row. A sticky search event starts MatchHotVM.startSearch. The result LiveData refills dataList,
 * which is the same list the adapter holds, and then refreshes the adapter. A follow tap either
 * opens the login route or calls FollowedVM. Each follow result posts a MatchCollectEvent on the
 * bus, and this fragment observes that event too: it finds the row's index off the main thread and
 * updates the row's focus flag on it. bindEvent dereferences mPresenter and followedVM, so it
 * relies on initVM having run first.
 */
package com.talvitia.sports.gsb.ui.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.baselib.data.match.FollowedResultBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.ui.hotmatch.ScoreHotMatchAdapter;
import com.talvitia.sports.gsb.ui.match.vm.FollowedVM;
import com.talvitia.sports.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.rx.IoScheduler;

import app.rx.MainScheduler;

import com.talvitia.sports.baselib.utils.DensityUtils;

import match.data.MatchCollectEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.disposables.CompositeDisposable;

import sticky.StickyHeaderCallback;

public class HotSearchResultFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Search view model; its getMatchSearchListResult is the only source of rows for this list.
     */
    private MatchHotVM mPresenter;
    private HomePlaceholderView placeholderView;

    private ScoreHotMatchAdapter rcvAdapter;
    private RecyclerView recyclerView;
    /**
     * This instance is handed to the adapter in initRecyclerView, so results reach the screen by
     * mutating it in place; reassigning the field would detach it from the adapter.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();

    protected FollowedVM followedVM;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static HotSearchResultFragment newInstance() {
        return new HotSearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zsl;
    }

    @Override
    protected void bindEvent() {
        // Registered with this fragment as lifecycle owner, so the follow and unfollow results
        // posted further down in bindEvent come back to this same observer.
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, matchCollectEventObserver);
        mPresenter.getMatchSearchListResult.observe(this, new LiveDataObserver<List<HotMatchScoreBean>>() {
            @Override
            public void onSuccess(List<HotMatchScoreBean> beans) {

                hidePageLoading();
                // 未搜索到结果
                if (null == beans || beans.size() == 0) {
                    showPageEmpty("未搜索到相关内容");
                    return;
                }

                // Clear then addAll keeps the adapter's list instance while replacing its
                // contents.
                dataList.clear();
                dataList.addAll(beans);
                updateRcv();
            }

            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                showPageEmpty(msg);
            }
        });

        // 收到搜索词事件
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observeSticky(this, bean -> {

                    if (bean == null || TextUtils.isEmpty(bean.getName())) {
                        return;
                    }

                    showPageLoading();
                    mPresenter.startSearch(bean.getName());
                });

        //收藏
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean followedResultBean) {
                hideDialogLoading();
                showToastMsgShort("收藏成功");
                // Focus 1 in the event marks the match as followed; the id and sport type come
                // from the server result.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(followedResultBean.matchId, 1, followedResultBean.sportType));

            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
            }
        });

        //取消收藏
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer bean) {
                hideDialogLoading();
                showToastMsgShort("取消成功");
                int sportType = (Integer) getTag();
                // Focus 0 marks the match as unfollowed; the Integer delivered by the cancel
                // result is used as the match id.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(bean, 0, sportType));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }
        });
    }

    private void updateRcv() {
        // Guards against a result arriving before initRecyclerView has created the adapter.
        if (null != rcvAdapter) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(MatchHotVM.class);
        followedVM = getViewModel(com.talvitia.sports.gsb.ui.match.vm.FollowedVM.class);
        // The fragment is passed to the view model as its owner.
        followedVM.setOwner(this);
    }

    @Override
    protected void initView() {
        // This view is what getPlaceholderView returns.
        placeholderView = findView(R.id.l9);
        recyclerView = findView(R.id.p5);

        initRecyclerView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter can hold other MultiItemEntity types; only HotMatchScoreBean rows respond to
        // child clicks.
        MultiItemEntity listItem = (MultiItemEntity) adapter.getItem(position);
        if (listItem instanceof HotMatchScoreBean) {
            HotMatchScoreBean hotMatch = (HotMatchScoreBean) listItem;
            // Static field, so the last tapped match is shared by every instance of this fragment;
            // the follow calls below read their ids from it.
            scoreBean = hotMatch;
            if (view.getId() == R.id.zgr) {

                if (null == UserSession.getUserInfo()) {
                    //未登录 跳转登录页
                    int focus = hotMatch.getMatch().focus;
                    // With no user info, the login route opens with request code 3003 when the
                    // match is not followed (focus 0) and 3004 otherwise, so the code records
                    // which action the tap asked for.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), focus == 0 ? 3003 : 3004);


                } else {
                    //已登录 请求后台更新
                    showDialogLoading();
                    // Focus 0 means not yet followed, so the tap adds a follow and passes leagueId
                    // as a string; any other value cancels. The loading dialog shown above is
                    // hidden by the result observers in bindEvent.
                    if (hotMatch.getMatch().focus == 0) {
                        //收藏
                        followedVM.addFollowed4User(scoreBean.getMatch().getMatchId(), scoreBean.getMatch().sportType, String.valueOf(scoreBean.getMatch().leagueId));

                    } else {
                        //取消收藏
                        followedVM.cancelFollowed4User(scoreBean.getMatch().getMatchId(), scoreBean.getMatch().sportType);
                    }
                }
            }
        }
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void initRecyclerView() {
        // The adapter wraps dataList directly rather than a copy.
        rcvAdapter = new ScoreHotMatchAdapter(getContext(), dataList);
        rcvAdapter.setOnItemChildClickListener(this);

        recyclerView.setAdapter(rcvAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        PowerfulStickyDecoration decoration = buildStickyDecoration();
        // The sticky date decoration is added before the 4dp divider, so both apply their offsets
        // to every row.
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(manager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(getItemDivider());
        recyclerView.setAdapter(rcvAdapter);


    }

    private RecyclerView.ItemDecoration getItemDivider() {

        // A transparent divider 4dp high, converted to pixels; the flags also draw one before the
        // first row and after the last.
        return new DividerItemDecoration(AppUtils.getColor2(R.color.transparent),
                DisplayUtils.dipToPx(4.0F),
                0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);

    }

    private PowerfulStickyDecoration buildStickyDecoration() {
        return PowerfulStickyDecoration.Builder
                .create(new StickyHeaderCallback() {
                    @Override
                    public String getHeaderText(int position) {
                        // Returns the row's match date, or an empty string for non-match rows or
                        // when the lookup throws, for example on an index past the end of the
                        // data.
                        String headerTextDate = "";
                        try {
                            if (rcvAdapter.getData().get(position) instanceof HotMatchScoreBean) {
                                HotMatchScoreBean item = (HotMatchScoreBean) rcvAdapter.getData().get(position);
                                headerTextDate = item.getMatchDate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return headerTextDate;
                    }

                    @Override
                    public View getHeaderView(int position) {
                        // Inflated fresh for each call; the cast below needs the layout's root to
                        // be a TextView.
                        View headerView = getLayoutInflater().inflate(R.layout.zpb, null, false);
                        try {
                            if (rcvAdapter.getData().get(position) instanceof HotMatchScoreBean) {
                                HotMatchScoreBean item = (HotMatchScoreBean) rcvAdapter.getData().get(position);
                                String headerTextDate = item.getMatchDate();
                                ((TextView) headerView).setText(headerTextDate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return headerView;
                    }
                })
                .setHeaderLeftMargin(DensityUtils.dpToPx(getContext(), 20.0F))
                .setOrientation(0)
                .setHeaderVisible(false)
                .build();
    }



    /**
     * Each collect event triggers an index search of the list on the IO scheduler, and the row
     * update runs on the main scheduler; the subscription is held in compositeDisposable.
     */
    Observer<MatchCollectEvent> matchCollectEventObserver = new Observer<MatchCollectEvent>() {
        @Override
        public void onChanged(MatchCollectEvent matchCollectEvent) {
            compositeDisposable.add(loadMatchPosition(matchCollectEvent.getMatchId())
                    .subscribeOn(IoScheduler.getScheduler())
                    .observeOn(MainScheduler.getScheduler())
                    .subscribe(position -> updateFocusState(matchCollectEvent, position)));
        }

        /**
         * 刷新列表中对应比赛的收藏状态
         */
        private void updateFocusState(MatchCollectEvent event, Integer position) throws Exception {

            // The trailing -1 from loadMatchPosition is skipped here. With rows [match 7, match 9]
            // and an event for 9, it emits 1 then -1: index 1 updates, -1 does nothing.
            if (position >= 0) {
                MultiItemEntity item = rcvAdapter.getItem(position);
                if (null != item && item instanceof HotMatchScoreBean) {
                    HotMatchScoreBean b = (HotMatchScoreBean) item;
                    // Re-checks the id because the live list may have changed since the snapshot
                    // was searched.
                    if (b.getMatch().getMatchId() == event.getMatchId()) {

                        // Copies the event's flag, 1 after a follow and 0 after a cancel, into the
                        // bean that the row renders.
                        b.getMatch().focus = event.getFocus();

                        try {
                            rcvAdapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * A copy of the list is taken on the calling thread and read on the subscribing thread. Every
     * matching index is emitted, then -1. The stream never completes.
     */
    private Observable<Integer> loadMatchPosition(final long matchId) {
        // The snapshot lets the search run off the main thread while the adapter's own list keeps
        // changing.
        final List<MultiItemEntity> datas = new ArrayList<>(rcvAdapter.getData());
        return Observable.create(emitter -> {
            for (int i = 0; i < datas.size(); i++) {
                MultiItemEntity item = datas.get(i);
                if (item instanceof HotMatchScoreBean && ((HotMatchScoreBean) item).getMatch().matchId == matchId) {
                    emitter.onNext(i);
                }
            }
            emitter.onNext(-1);
        });
    }
    static  HotMatchScoreBean scoreBean;
}
