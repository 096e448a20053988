/*
 * Shows the match results of a live search, each row under a date header, and routes a tap either
 * to the match page or to a live room. The search text reaches the view model through initVM, and
 * bindEvent swaps the adapter list on each published result. initView attaches a header decoration
 * that reads dates straight from the adapter data, so the headers follow whatever list the adapter
 * holds. initVM must run before bindEvent or refreshSearch, since both use mPresenter.
 */
package com.talvitia.sports.main.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.baselib.utils.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.AnchorSearchMatchAdapter;
import com.talvitia.sports.main.search.vm.LiveSearchResultMatchVM;

import java.util.ArrayList;
import java.util.List;

import app.context.AppHolder;

import app.route.MatchRouter;

import resource.Resource;

import sticky.StickyHeaderCallback;

import skin.ColorUtils2;

import navigation.LiveNavigator;

public class LiveSearchResultMatchFragment extends BaseRcvFragment {
    private LiveSearchResultMatchVM mPresenter;
    private AnchorSearchMatchAdapter matchAdapter = new AnchorSearchMatchAdapter(new ArrayList<>());

    public static LiveSearchResultMatchFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultMatchFragment fragment = new LiveSearchResultMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Same outcome rules as the other result lists: a non-empty success replaces the rows, and
        // an empty success or a failure with network shows the empty page. A failure with no
        // network shows the error page. Rows are cleared in every case except the first.
        mPresenter.refreshData.observe(this, resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }

            if (resource.isSuccess()) {
                List<MatchInfo> data = resource.getData();
                if (data != null && data.size() > 0) {
                    matchAdapter.setNewData(data);
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关赛程");
                }
            } else {
                if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关赛程");
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageError(resource.getMessage());
                }

            }
        });
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchResultMatchVM.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPresenter.setSearch(arguments.getString("search"));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        placeholderView.setEmptyImage(R.drawable.zjd);
        enableRefresh(false);
        enableLoadMore(false);

        // The callback works by position in matchAdapter's current list, so it keeps no copy of
        // the data. A lookup that fails is printed and falls back to an empty header text or an
        // unlabelled header view.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.newBuilder(new StickyHeaderCallback() {
            @Override
            public String getHeaderText(int pos) {
                // Stays empty when the lookup throws, for example for a position outside the list.
                String matchDate = "";
                try {
                    MatchInfo matchInfo = matchAdapter.getData().get(pos);
                    matchDate = matchInfo.getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return matchDate;
            }

            @Override
            public View createHeaderView(int pos) {
                View view = getLayoutInflater().inflate(R.layout.du, null, false);

                try {
                    MatchInfo matchInfo = matchAdapter.getData().get(pos);
                    String datePattern = matchInfo.getMatchDate();
                    // The label is the date followed by its weekday name, using
                    // DateUtils.DATE_PATTERN. If anything here throws, the header keeps the
                    // inflated layout's default text.
                    String weekdayName = DateUtils.getWeekdayName(datePattern, DateUtils.DATE_PATTERN);
                    TextView title = view.findViewById(R.id.mk);
                    title.setText(datePattern + " " + weekdayName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }
        }).setHeaderHeight(DensityUtils.dpToPx(getContext(), 35.0F)).setSticky(false)
                .setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_eef1f7_transparent))
                .setSeparatorColor(ColorUtils2.getColor(getContext(), R.color.skin_eef1f7_transparent))
                .build();
        // Headers are 35dp converted to pixels, do not stick while scrolling, and take the skin
        // colour for both background and separator.
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        try {
            MatchInfo matchInfo = matchAdapter.getData().get(i);
            String status = matchInfo.getStatus();
            if (!"2".equals(status) || matchInfo.getAnchors() == null || matchInfo.getAnchors().isEmpty()) {
                int matchId = ParseUtils.parseInt(matchInfo.getMatchId());
                int sportType = ParseUtils.parseInt(matchInfo.getSportType());
                MatchRouter.openMatchTab(getActivity(), matchId, sportType, "直播");
            } else {
                List<AnchorInfo2> anchors = matchInfo.getAnchors();
                String hotAnchorId = mPresenter.getHotAnchorId(anchors);
                LiveNavigator.openLive(getActivity(), new LiveParams(hotAnchorId));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Reruns the search with new text on this same fragment instance.
     */
    public void refreshSearch(String search) {
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return matchAdapter;
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }
}
