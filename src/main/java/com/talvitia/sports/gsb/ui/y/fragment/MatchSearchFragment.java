/*
 * Shows match search results for a keyword that arrives over an event bus, with a count line and
 * an empty or error placeholder. bindEvent subscribes to KEY_MATCH_SEARCH_EVENT, and each event
 * with a non-empty name shows loading and asks MatchSearchVM to search. The view model's
 * searchData then fills the adapter and the count. Tapping a result opens the match library detail
 * screen for that result's sport, tournament and season.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.baselib.api.data.MatchSearch;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.adapter.MatchSearchResultAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchSearchVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import span.SpanUtils;

import launcher.MatchLibDetailLauncher;

import java.util.List;

import resource.Resource;

public class MatchSearchFragment extends BaseRefreshFragment {

    private TextView tvCount;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;

    private MatchSearchVM mPresenter;
    private MatchSearchResultAdapter adapter;

    public static MatchSearchFragment newInstance() {
        return new MatchSearchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1t;
    }


    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchSearchVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l9);
        // Bottom padding raises the placeholder content by the dp_72 dimension after ScreenUtils
        // scaling.
        placeholder.setPadding(0, 0, 0, ScreenUtils.scaleSize(((int) getResources().getDimension(R.dimen.dp_72))));
        tvCount = findView(R.id.au);
        recyclerView = findView(R.id.p5);

        adapter = new MatchSearchResultAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Builds the count label as the number in color_67B6FF followed by 条, so 5 becomes a coloured
     * 5 then 条.
     */
    private SpannableStringBuilder createMsg(int count) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpanUtils.colorText("" + count,
                AppUtils.getColor(R.color.color_67B6FF))).append("条");
        return builder;
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
            }
        });

        // observeSticky also delivers the most recently posted event, so a search posted before
        // this fragment subscribed still runs once it binds.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observeSticky(this, new Observer<HotSearch>() {
                    @Override
                    public void onChanged(HotSearch data) {
                        if (data != null && !TextUtils.isEmpty(data.getName())) {
                            showPageLoading();
                            mPresenter.search(data.getName());
                        }
                    }
                });
        mPresenter.searchData.observe(this, new Observer<Resource<List<MatchSearch>>>() {
            @Override
            public void onChanged(Resource<List<MatchSearch>> result) {
                // Loading is hidden before branching so that every outcome ends it. A non-empty
                // success replaces the adapter data and counts items from the adapter. An empty
                // success and a failure both show the empty page with a count of 0, differing only
                // in image and message; the failure shows the result's own message.
                hidePageLoading();
                if (result.isSuccess()) {
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        adapter.setNewData(result.getData());
                        tvCount.setText(createMsg(adapter.getItemCount()));
                    }else {
                        placeholder.setEmptyImage(R.drawable.zjd);
                        showPageEmpty("换个关键词试试");
                        tvCount.setText(createMsg(0));
                    }
                } else {
                    placeholder.setEmptyImage(R.drawable.z7w);
                    showPageEmpty(result.getMessage());
                    tvCount.setText(createMsg(0));
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Results with a null item or an empty sport id are ignored; the sport id is
                // parsed with parseIntOrDefault, using 1 as the default.
                MatchSearch match = (MatchSearch) adapter.getItem(position);
                if (match == null || TextUtils.isEmpty(match.getSportId())) {
                    return;
                }

                MatchLibDetailLauncher.launch(getActivity(), new MatchLibDetailParams(
                        ParseUtils.parseIntOrDefault(match.getSportId(), 1),
                        match.getTournamentId(),
                        match.getSeasonId()
                ));
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }
}
