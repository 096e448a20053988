/*
 * Shows a combined search results page with six sections: anchors, live rooms, matches, news,
 * community posts and teams. Each section is fed by its own LiveData on the view model. initVM
 * hands the keyword from the arguments to the view model, and initData shows the loading page and
 * starts the search. Each observer trims its list, gives it to the section's adapter and calls
 * showPage, which rebuilds section visibility from all six adapters and picks the content, empty
 * or error state. Follow taps on anchors go through the view model and the shared FollowState
 * event, so other pages and this one keep follow flags and fan counts in step. The "more" rows
 * switch tabs on a hosting RankingListActivity.
 */
package com.talvitia.sports.main.search.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.talvitia.sports.baselib.data.live.data.entity.Teams;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.LayoutManagerFactory;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.AnchorSearchMatchAdapter;
import com.talvitia.sports.main.anchor.adapter.AnchorSearchNewsAdapter;
import com.talvitia.sports.main.anchor.adapter.AnchorSearchPostAdapter;
import com.talvitia.sports.main.anchor.adapter.AnchorSearchTeamAdapter;
import com.talvitia.sports.main.search.activity.RankingListActivity;
import com.talvitia.sports.main.search.vm.LiveSearchResultComplexVM;
import com.talvitia.sports.main.ui.adapter.LiveSearchResultAnchorAdapter;
import com.talvitia.sports.main.ui.adapter.LiveSearchResultLiveAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import switches.AppSwitches;
import com.talvitia.sports.baselib.utils.DensityUtils;
import app.text.PromoTexts;
import app.context.AppHolder;
import app.route.MatchRouter;
import sticky.StickyHeaderCallback;
import com.talvitia.sports.baselib.utils.ToastUtils;
import skin.ColorUtils2;
import navigation.LiveNavigator;

/**
 * @Description: 搜索结果综合搜索
 */
public class LiveSearchResultComplexFragment extends BaseRefreshFragment {

    /**
     * View model that holds the keyword and the per-section result streams. bindEvent, initData
     * and refreshSearch all dereference it, so initVM has to run before any of them.
     */
    private LiveSearchResultComplexVM mPresenter;

    /**
     * Returned from getPlaceholderView; it stays null until initView assigns it.
     */
    private PlaceholderView placeholder;

    /**
     * "More" rows for the anchor and live sections. Taps switch the host tab, and showPage shows
     * them only while their section has data.
     */
    private LinearLayout llMoreAnchor, llMoreLive;
    private RecyclerView rvAnchor;
    private RelativeLayout rlNoAnchor;

    private RecyclerView rvLive;
    private RelativeLayout rlNoLive;

    /**
     * Section headers. showPage sets the anchor, live, news and post headers and always hides the
     * match header. The team header is set only in the team observer.
     */
    private ViewGroup layoutAnchorTitle, layoutLiveTitle, layoutTeamTitle, layoutMatchTitle, layoutNewsTitle, layoutPostTitle;
    private ViewGroup llMoreTeam;
    private ViewGroup llMoreMatch;
    private ViewGroup llMoreNews, llMorePost;
    private RecyclerView rvTeam, rvMatch, rvNews, rvPost;

    /**
     * The keyword is stored under "search", the same key initVM reads back.
     */
    public static LiveSearchResultComplexFragment newInstance(String search) {
        Bundle arguments = new Bundle();
        arguments.putString("search", search);
        LiveSearchResultComplexFragment fragment = new LiveSearchResultComplexFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    //  主播适配器
    private LiveSearchResultAnchorAdapter anchorAdapter = new LiveSearchResultAnchorAdapter(new ArrayList<>());
    //  直播适配器
    private LiveSearchResultLiveAdapter liveAdapter = new LiveSearchResultLiveAdapter(new ArrayList<>());
    //  赛程适配器
    private AnchorSearchMatchAdapter matchAdapter = new AnchorSearchMatchAdapter(new ArrayList<>());
    //  新闻适配器
    private AnchorSearchNewsAdapter newsAdapter = new AnchorSearchNewsAdapter(new ArrayList<>());
    //  时刻
    private AnchorSearchPostAdapter postAdapter = new AnchorSearchPostAdapter(new ArrayList<>());
    //  球队适配器
    private AnchorSearchTeamAdapter teamAdapter = new AnchorSearchTeamAdapter(new ArrayList<>());

    /**
     * The anchor whose follow request is in flight. It is read in the attentionDelete success
     * handler. Only one is kept, so a second follow tap before the first reply replaces it.
     */
    private LiveSearchAnchor lastDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.me;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        // If there are no arguments, the view model keeps whatever keyword it already had.
        mPresenter = getViewModel(LiveSearchResultComplexVM.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPresenter.setSearch(arguments.getString("search"));
        }
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l9);
        placeholder.setEmptyImage(R.drawable.zjd);

        llMoreAnchor = findView(R.id.z1e);
        rvAnchor = findView(R.id.z1a);
        rlNoAnchor = findView(R.id.z14);

        llMoreLive = findView(R.id.z15);
        rvLive = findView(R.id.z1d);
        rlNoLive = findView(R.id.z1h);

        layoutAnchorTitle = findView(R.id.z10);
        layoutLiveTitle = findView(R.id.z1c);

        // Anchors, teams, matches, news and posts use one-column linear lists. Only the live
        // section uses a grid.
        rvAnchor.setLayoutManager(LayoutManagerFactory.createLinear(getContext()));
        rvAnchor.setAdapter(anchorAdapter);

        layoutTeamTitle = findView(R.id.z1u);
        llMoreTeam = findView(R.id.z1o);
        rvTeam = findView(R.id.z1n);

        rvTeam.setLayoutManager(LayoutManagerFactory.createLinear(getContext()));
        rvTeam.setAdapter(teamAdapter);

        // The horizontal padding of dp_5 on each side frames the two-column grid set just below.
        rvLive.setPadding((int) getResources().getDimension(R.dimen.dp_5), 0, (int) getResources().getDimension(R.dimen.dp_5), 0);
        rvLive.setLayoutManager(LayoutManagerFactory.createGrid(getContext(), 2));
        rvLive.setAdapter(liveAdapter);

        layoutMatchTitle = findView(R.id.z13);
        llMoreMatch = findView(R.id.z1k);
        rvMatch = findView(R.id.z1r);

        rvMatch.setLayoutManager(LayoutManagerFactory.createLinear(getContext()));
        rvMatch.setAdapter(matchAdapter);

        // Groups match rows into date headers keyed by getMatchDate. Consecutive rows with the
        // same date share one 35dp header. setSticky(false) lets the headers scroll with the rows.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new StickyHeaderCallback() {

                    @Override
                    public String getGroupName(int position) {
                        // Any failure, such as a position outside the adapter data, is logged and
                        // leaves the group name as "".
                        String result = "";
                        try {
                            result = matchAdapter.getData().get(position).getMatchDate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return result;
                    }

                    @SuppressLint("MissingInflatedId")
                    @Override
                    public View getGroupView(int position) {
                        // Header text is the match date followed by the weekday that DateUtils
                        // derives from it using DATE_PATTERN. If parsing fails, the inflated view
                        // is returned with its layout's default text.
                        View infoView = getLayoutInflater().inflate(R.layout.du, null, false);
                        try {
                            String matchDate = matchAdapter.getData().get(position).getMatchDate();
                            String week = DateUtils.getWeek(matchDate, DateUtils.DATE_PATTERN);

                            ((TextView) infoView.findViewById(R.id.mk)).setText(matchDate + " " + week);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return infoView;
                    }

                }).setHeaderHeight(DensityUtils.dp2px(getContext(), 35)).setSticky(false).setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_eef1f7_transparent)).setSeparatorColor(ColorUtils2.getColor(getContext(), R.color.skin_eef1f7_transparent)).build();
        rvMatch.addItemDecoration(decoration);

        layoutNewsTitle = findView(R.id.z1f);
        llMoreNews = findView(R.id.z1i);
        rvNews = findView(R.id.z1z);

        rvNews.setLayoutManager(LayoutManagerFactory.createLinear(getContext()));
        rvNews.setAdapter(newsAdapter);

        layoutPostTitle = findView(R.id.z1w);
        llMorePost = findView(R.id.z19);
        rvPost = findView(R.id.z16);

        rvPost.setLayoutManager(LayoutManagerFactory.createLinear(getContext()));
        rvPost.setAdapter(postAdapter);
    }

    /**
     * Does nothing when hosted by any activity other than RankingListActivity. The strings passed
     * in are that activity's tab titles.
     */
    private void setSelectTab(String tab) {
        if (getActivity() != null && getActivity() instanceof RankingListActivity) {
            ((RankingListActivity) getActivity()).setSelectTab(tab);
        }
    }

    @Override
    protected void bindEvent() {
        // Retry from the error page puts the loading page back and reruns the whole search; every
        // section reports back through its observer.
        placeholder.setPageErrorRetryListener(view -> {
            showPageLoading();
            mPresenter.startSearch();
        });

        llMoreAnchor.setOnClickListener(view -> setSelectTab("主播"));
        llMoreLive.setOnClickListener(view -> setSelectTab("直播"));
        llMoreMatch.setOnClickListener(view -> {
            setSelectTab("赛程");
        });
        llMoreTeam.setOnClickListener(view -> setSelectTab("球队"));
        llMoreNews.setOnClickListener(view -> setSelectTab("头条"));
        llMorePost.setOnClickListener(view -> setSelectTab("社区"));

        // Keeps at most 3 anchors; for example, 7 results show the first 3. subList is a view
        // backed by the received list, not a copy.
        mPresenter.anchorData.observe(this, resource -> {
            if (resource != null) {
                if (resource.isSuccess()) {
                    List<LiveSearchAnchor> data = resource.getData();
                    if (data != null) {
                        List<LiveSearchAnchor> result;
                        if (data.size() > 3) {
                            result = data.subList(0, 3);
                        } else {
                            result = data;
                        }
                        anchorAdapter.setNewData(result);
                    }
                }
            }
            // showPage runs on every emission, including failures and null resources. The message,
            // or the fallback text when it is empty, is used only if all sections end up empty
            // while offline.
            String msg = resource != null ? resource.getMessage() : "";
            showPage(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
        });

        // Keeps at most 6 live rooms, which fill three rows of the two-column grid.
        mPresenter.liveData.observe(this, resource -> {
            if (resource != null) {
                if (resource.isSuccess()) {
                    List<LiveSearchLive> data = resource.getData();
                    if (data != null) {
                        List<LiveSearchLive> result;
                        if (data.size() > 6) {
                            result = data.subList(0, 6);
                        } else {
                            result = data;
                        }
                        liveAdapter.setNewData(result);
                    }
                }
            }
            String msg = resource != null ? resource.getMessage() : "";
            showPage(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
        });

        // Keeps at most 3 matches before the date headers are computed over them.
        mPresenter.matchData.observe(this, resource -> {
            if (resource != null) {
                if (resource.isSuccess()) {
                    List<MatchInfo> data = resource.getData();
                    if (data != null) {
                        List<MatchInfo> result;
                        if (data.size() > 3) {
                            result = data.subList(0, 3);
                        } else {
                            result = data;
                        }
                        matchAdapter.setNewData(result);
                    }
                }
            }
            String msg = resource != null ? resource.getMessage() : "";
            showPage(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
        });

        // Keeps at most 5 news items, then marks each item's shadow type before handing the list
        // to the adapter.
        mPresenter.newsData.observe(this, resource -> {
            if (resource != null) {
                if (resource.isSuccess()) {
                    List<InfoNews> data = resource.getData();
                    if (data != null) {
                        List<InfoNews> result;
                        if (data.size() > 5) {
                            result = data.subList(0, 5);
                        } else {
                            result = data;
                        }
                        newsAdapter.setNewData(setNewsShadowType(result));
                    }
                }
            }
            String msg = resource != null ? resource.getMessage() : "";
            showPage(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
        });

        // Trims to 5 first and then filters, so fewer than five can remain. For example, 5 posts
        // with 2 filtered out show 3. Removing through the subList view also removes from the
        // received list.
        mPresenter.postData.observe(this, resource -> {
            if (resource != null) {
                if (resource.isSuccess()) {
                    List<CommunityPost> data = resource.getData();
                    if (data != null) {
                        if (data.size() > 5) {
                            data = data.subList(0, 5);
                        }
                        ifShowCircleJc(data);
                        postAdapter.setNewData(data);
                    }
                }
            }
            String msg = resource != null ? resource.getMessage() : "";
            showPage(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
        });

        // Keeps at most 5 teams. This observer also controls the team header's visibility, which
        // showPage does not touch.
        mPresenter.teamData.observe(this, resource -> {
            if (resource != null) {
                if (resource.isSuccess()) {
                    List<Teams> data = resource.getData();
                    if (data != null) {
                        List<Teams> result;
                        if (data.size() > 5) {
                            result = data.subList(0, 5);
                        } else {
                            result = data;
                        }
                        // Both branches set the same data; only the header visibility differs,
                        // visible for one or more teams and gone for none.
                        if (result.size() > 0) {
                            teamAdapter.setNewData(result);
                            layoutTeamTitle.setVisibility(View.VISIBLE);
                        } else {
                            teamAdapter.setNewData(result);
                            layoutTeamTitle.setVisibility(View.GONE);
                        }
                    }
                }
            }
            String msg = resource != null ? resource.getMessage() : "";
            showPage(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
        });

        // Opens the anchor's live room with the "聊天" tab. The position check guards against a
        // click that arrives after the data has shrunk.
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LiveSearchLive> data = liveAdapter.getData();
                if (data != null && position < data.size()) {
                    LiveSearchLive bean = data.get(position);
                    if (bean != null) {
                        LiveNavigator.openLive(getActivity(), new LiveParams(bean.getAnchorId(), "聊天"));
                    }
                }
            }
        });

        // An anchor whose isLive is "1" opens on the "聊天" tab; any other value opens on the "主播"
        // tab.
        anchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LiveSearchAnchor> data = ((LiveSearchResultAnchorAdapter) adapter).getData();
                if (data != null && position < data.size()) {
                    LiveSearchAnchor bean = data.get(position);
                    if (bean != null) {
                        String to = "主播";
                        if ("1".equals(bean.getIsLive())) {
                            to = "聊天";
                        }
                        LiveNavigator.openLive(getActivity(), new LiveParams(bean.getAnchorId(), to));
                    }
                }
            }
        });

        // Only the child view R.id.t8, the follow control, is handled. Errors such as a stale
        // position are caught and logged.
        anchorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    LiveSearchAnchor bean = (LiveSearchAnchor) adapter.getData().get(position);
                    if (view.getId() == R.id.t8) {
                        TouchVibrationManager.INSTANCE.vibrate();
                        // An anchor that is already followed is not unfollowed here; the tap
                        // behaves like an item click and opens the room.
                        if ("1".equals(bean.getIsAttention())) {
                            BaseQuickAdapter.OnItemClickListener itemClickListener = anchorAdapter.getOnItemClickListener();
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(adapter, view, position);
                            }
                        } else {
                            // Following needs a signed-in user. Without one, the login screen
                            // opens and nothing is sent.
                            UserInfo userInfo = UserSession.getUserInfo();
                            if (userInfo != null) {
                                showDialogLoading();
                                mPresenter.attention(userInfo.getUid(), bean.getUserId());
                                // Stored so the success handler knows which anchor to flip.
                                lastDelete = bean;
                            } else {
                                toLogin();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Handles the follow request result. A failure hides the loading dialog and shows the
        // server message as a toast.
        mPresenter.attentionDelete().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    hideDialogLoading();
                    List<LiveSearchAnchor> adapterData = anchorAdapter.getData();
                    // Applies only if the remembered anchor is still in the adapter, compared with
                    // List.contains, that is, by equals. Results that arrive after a new search
                    // replaced the list change nothing.
                    if (lastDelete != null && adapterData.contains(lastDelete)) {
                        String isAttention = lastDelete.getIsAttention();
                        // Flips the flag and moves the fan count one step. For example,
                        // isAttention "0" with fans "120" becomes "1" with "121". The reverse path
                        // lowers the count by one.
                        lastDelete.setIsAttention("1".equals(isAttention) ? "0" : "1");

                        boolean isAttention1 = "1".equals(lastDelete.getIsAttention());
                        long fans = ParseUtils.parseLong(lastDelete.getFans());
                        long fansNew = isAttention1 ? fans + 1 : fans - 1;
                        lastDelete.setFans(String.valueOf(fansNew));
                        anchorAdapter.notifyDataSetChanged();

                        // Broadcasts the new state with this fragment's hashCode as the source, so
                        // other screens can update their copies of this anchor.
                        FollowState.postFollowChangeEvent("1".equals(lastDelete.getIsAttention()), lastDelete.getUserId(), LiveSearchResultComplexFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Applies follow changes made elsewhere. An event whose hashCode equals this fragment's
        // hashCode, the value passed as the source when this fragment posts, is skipped.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState != null && anchorAdapter != null && LiveSearchResultComplexFragment.this.hashCode() != followState.hashCode()) {
                    List<LiveSearchAnchor> data = anchorAdapter.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            LiveSearchAnchor bean = data.get(i);
                            // Only the first anchor with the same userId whose current flag
                            // differs from the event is updated. An event that matches the current
                            // state changes nothing, so the fan count is not adjusted twice.
                            if (bean != null
                                    && !TextUtils.isEmpty(bean.getUserId())
                                    && bean.getUserId().equals(followState.getUserId())
                                    && followState.isFollow() != "1".equals(bean.getIsAttention())) {
                                bean.setIsAttention(followState.isFollow() ? "1" : "0");

                                boolean isAttention = "1".equals(bean.getIsAttention());
                                long fans = ParseUtils.parseLong(bean.getFans());
                                long fansNew = isAttention ? fans + 1 : fans - 1;
                                bean.setFans(String.valueOf(fansNew));

                                anchorAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        });

        // A match with status "2" and at least one anchor opens the room of the anchor the view
        // model picks from the list by heat. Any other match opens its detail screen on the "直播"
        // tab, with the ids parsed to int.
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MatchInfo bean = (MatchInfo) adapter.getData().get(position);
                    if ("2".equals(bean.getStatus()) && bean.getAnchors() != null && !bean.getAnchors().isEmpty()) {   //  去热度最高的直播间
                        List<AnchorInfo2> anchors = bean.getAnchors();
                        String hotAnchor = mPresenter.getHotAnchorId(anchors);
                        LiveNavigator.openLive(getActivity(), new LiveParams(hotAnchor));
                    } else {                                                                                            //  去赛程
                        MatchRouter.openMatchDetail(getActivity(),
                                ParseUtils.parseInt(bean.getMatchId()),
                                ParseUtils.parseInt(bean.getSportType()), "直播");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // News with mediaType 1 opens the article detail screen. Every other type opens the honor
        // screen. Both pass the item id and IS_REVIEW "2".
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<InfoNews> data = newsAdapter.getData();
                    if (data != null && position < data.size()) {
                        InfoNews bean = data.get(position);
                        if (bean != null) {
                            if (1 == bean.getMediaType()) {
                                ARouter.getInstance().build("/INFORMATION/InformationDetailActivity").withString("NEWS_ID", bean.getId()).withString("IS_REVIEW", "2").navigation(getContext());
                            } else {
                                ARouter.getInstance().build("/INFORMATION/CompMatchHonorActivity").withString("NEWS_ID", bean.getId()).withString("IS_REVIEW", "2").navigation(getContext());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Child clicks in news rows are forwarded to the item click listener, so both paths
        // navigate the same way. The post and team adapters do the same.
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseQuickAdapter.OnItemClickListener itemClickListener = newsAdapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommunityPost> data = postAdapter.getData();
                if (data != null && position < data.size()) {
                    CommunityPost bean = data.get(position);
                    if (bean != null) {
                        // Opens the moment screen for the post's id as topicId, with isToFirst
                        // set.
                        ARouter.getInstance().build("/INFORMATION/CreateMomentActivity").withString("topicId", bean.id).withBoolean("isToFirst", true).navigation(getContext());
                    }
                }
            }
        });

        postAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseQuickAdapter.OnItemClickListener itemClickListener = postAdapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Teams> data = teamAdapter.getData();
                if (data != null && position < data.size()) {
                    Teams bean = data.get(position);
                    if (bean != null) {
                        try {
                            // Passes the team's sport and team ids as Serializable extras. Routing
                            // failures are caught and logged.
                            ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId", bean.getSportId()).withSerializable("teamId", bean.getTeamId()).navigation(LiveSearchResultComplexFragment.this.mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        teamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseQuickAdapter.OnItemClickListener itemClickListener = teamAdapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

    }

    /**
     * Filters the list in place, and only while AppSwitches.isEnabled() is false. In that state it
     * removes every post whose circleName contains PromoTexts.CIRCLE_KEYWORD; posts with a null or
     * empty circleName stay. An exception, for example from a list that cannot be modified, is
     * logged and leaves the list only partly filtered.
     */
    public void ifShowCircleJc(List<CommunityPost> list) {
        if (!AppSwitches.isEnabled()) {
            try {
                Iterator<CommunityPost> it = list.iterator();
                while (it.hasNext()) {
                    CommunityPost next = it.next();
                    if (next != null && !TextUtils.isEmpty(next.circleName) && next.circleName.contains(PromoTexts.CIRCLE_KEYWORD)) {
                        it.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        // The first search shows the full-page loading state, which showPage later replaces.
        showPageLoading();
        mPresenter.startSearch();
    }

    @Override
    protected void processClick(View view) {

    }


    /**
     * Reruns the search with a new keyword without showing the loading page. The observers then
     * replace each section's data as results arrive.
     */
    public void refreshSearch(String keyword) {
        mPresenter.setSearch(keyword);
        mPresenter.startSearch();
    }

    private void toLogin() {
        // Opens the login screen for a result with request code 3000.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * Marks runs of neighbouring news items that share getIsEditor. The first item of a run is 1,
     * a middle item 2, the last item 3, and a lone item 0; items with getIsEditor 1 are always
     * forced to 0. For example, editor flags 0, 0, 1 give 1, 3, 0, and flags 0, 0 give 1, 3. Every
     * non-null item needs a non-null getUser().
     */
    protected List<InfoNews> setNewsShadowType(List<InfoNews> data) {
        InfoNews last = null;
        for (int i = 0; i < data.size(); i++) {
            InfoNews bean = data.get(i);
            // Null items are skipped without becoming the previous item. If the final item is
            // null, the closing step below does not run for the list.
            if (bean == null) continue;
            if (last == null) {
                bean.setShadowType(1);
            } else {
                // When the editor flag changes, the new item starts a run and the previous item is
                // closed: a middle item (2) becomes an end (3), and a run start (1) becomes a
                // single item (0).
                if (bean.getUser().getIsEditor() == last.getUser().getIsEditor()) {
                    bean.setShadowType(2);
                } else {
                    bean.setShadowType(1);
                    if (last.getShadowType() == 2) {
                        last.setShadowType(3);
                    } else if (last.getShadowType() == 1) {
                        last.setShadowType(0);
                    }
                }
            }

            // The final item ends a run (3) only if the previous item was still open, as 1 or 2.
            // Otherwise it stands alone (0). A one-item list also gets 0.
            if (i == data.size() - 1) {
                if (last != null && (last.getShadowType() == 1 || last.getShadowType() == 2)) {
                    bean.setShadowType(3);
                } else {
                    bean.setShadowType(0);
                }
            }

            if (bean.getUser().getIsEditor() == 1) {
                bean.setShadowType(0);
            }

            last = bean;
        }
        return data;
    }


    /**
     * Decides the page state from whatever the six adapters hold right now, so the result reflects
     * only the sections that have reported so far. The match section counts toward "has results",
     * yet its header is always hidden here.
     */
    public void showPage(String msg) {
        boolean b1 = anchorAdapter.getData() != null && !anchorAdapter.getData().isEmpty();
        boolean b2 = liveAdapter.getData() != null && !liveAdapter.getData().isEmpty();
        boolean b3 = matchAdapter.getData() != null && !matchAdapter.getData().isEmpty();
        boolean b4 = newsAdapter.getData() != null && !newsAdapter.getData().isEmpty();
        boolean b5 = postAdapter.getData() != null && !postAdapter.getData().isEmpty();
        boolean b6 = teamAdapter.getData() != null && !teamAdapter.getData().isEmpty();

        // Header, "more" row and list are shown together or hidden together for the anchor and
        // live sections. The other sections' lists keep their current visibility.
        layoutAnchorTitle.setVisibility(b1 ? View.VISIBLE : View.GONE);
        llMoreAnchor.setVisibility(b1 ? View.VISIBLE : View.GONE);
        rvAnchor.setVisibility(b1 ? View.VISIBLE : View.GONE);

        layoutLiveTitle.setVisibility(b2 ? View.VISIBLE : View.GONE);
        llMoreLive.setVisibility(b2 ? View.VISIBLE : View.GONE);
        rvLive.setVisibility(b2 ? View.VISIBLE : View.GONE);

        layoutMatchTitle.setVisibility(View.GONE);

        layoutNewsTitle.setVisibility(b4 ? View.VISIBLE : View.GONE);

        layoutPostTitle.setVisibility(b5 ? View.VISIBLE : View.GONE);

        if (!(b1 || b2 || b3 || b4 || b5 || b6)) {
            //  有网络时提示换关键词，否则显示错误页
            if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
                showPageEmpty("换个关键词试试");
            } else {
                showPageError(msg);
            }
        } else {
            // Any single non-empty section is enough to leave the loading or empty state and show
            // the content.
            hidePageLoading();
        }
    }

}
