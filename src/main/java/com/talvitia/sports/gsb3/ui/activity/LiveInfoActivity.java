/*
 * Shows a team's honours as a paged list under a header that holds the team logo and three placing
 * counts, with a title cover that fades in as the list scrolls. initData asks for the honour
 * statistics; whether that call succeeds or fails, its observer adds the header and then requests
 * the first honour page of 10. Later pages come through loadMoreData, and pull-to-refresh is
 * turned off. The scroll listener compares the layout manager's vertical offset with the cover
 * height, which is measured once after layout, to set the cover's alpha.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.PageResponse;
import com.talvitia.sports.baselib.widget.OffsetLinearLayoutManager;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRecyclerViewActivity;
import com.talvitia.sports.gsb3.model.CompetetionTeamHonorStatisticsBean;
import com.talvitia.sports.gsb3.model.CompetetionTeamInfoBean;
import com.talvitia.sports.gsb3.ui.adapter.CompetetionTeamHonorAdapter;
import com.talvitia.sports.gsb3.vm.CompetitionTeamVM;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;

import app.config.AppConstants;

public class LiveInfoActivity extends BaseRecyclerViewActivity {

    private CompetitionTeamVM honorVM;
    private int leagueId;
    private int sportId;
    private CompetetionTeamHonorAdapter adapter;

    private String teamLogo;
    /**
     * Latest vertical scroll offset, recomputed on every scroll event.
     */
    private int offset;
    /**
     * Stays 0 until the posted runnable in setListener measures head_cover.
     */
    private int headHeight;


    private FrameLayout fl_head_titile;
    private View head_cover;
    private OffsetLinearLayoutManager linearLayoutManager;


    /**
     * Starts the screen without extras, so leagueId and sportId read as 0 and teamLogo as null.
     */
    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, LiveInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * @param context    跳转上下文
     * @param teamLogo   战队图标
     */
    public static void startActivity(Context context, int leagueId, int sportId, String teamLogo) {
        Intent intent = new Intent(context, LiveInfoActivity.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        intent.putExtra("teamLogo", teamLogo);
        context.startActivity(intent);
    }

    /**
     * Inflates a new header on each call, shows "0" in all three counts when bean is null, and
     * binds secondCount, firstCount and thirdCount to the three views as written.
     */
    public void addRcvHeadView(CompetetionTeamHonorStatisticsBean bean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.b5, null);
        ImageView iv_team_head = inflate.findViewById(R.id.yr);
        ImageLoader.loadPlaceholderB9(this, teamLogo, iv_team_head);
        TextView tv = (TextView) inflate.findViewById(R.id.zrq);
        TextView tv2 = (TextView) inflate.findViewById(R.id.zrp);
        TextView tv3 = (TextView) inflate.findViewById(R.id.zr8);
        tv.setText(bean == null ? "0" : bean.secondCount);
        tv2.setText(bean == null ? "0" : bean.firstCount);
        tv3.setText(bean == null ? "0" : bean.thirdCount);
        // Adds the header only while none exists, so a repeated call cannot stack a second header.
        if (adapter != null && adapter.getHeaderLayoutCount() == 0)
            adapter.addHeaderView(inflate);
        ((TextView) inflate.findViewById(R.id.zr0)).setText(AppConstants.HONOR_HEADER_TITLE);
    }

    @Override
    protected void bindVM() {
        honorVM.competetionteamInfoHonorDataResult.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {
                super.onFailed(errCode, errMsg);
                processPageFailed(errMsg, adapter);
            }

            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> rspResult) {
                processPageSuccess(rspResult, adapter);
            }
        });

        honorVM.competetionteamMeberHonorstaticsResult.observe(this, new LiveDataObserver<CompetetionTeamHonorStatisticsBean>() {
            @Override
            public void onSuccess(CompetetionTeamHonorStatisticsBean data) {
                // The first honour page is requested only after the statistics call returns, so
                // the header is in place before list rows arrive.
                addRcvHeadView(data);
                honorVM.getCompetetionteamInfoHonor(sportId, leagueId, getRefreshPage(), 10);
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {
                super.onFailed(errCode, errMsg);
                addRcvHeadView(null);
                // On failure the header still appears with zero counts and the list still loads.
                honorVM.getCompetetionteamInfoHonor(sportId, leagueId, getRefreshPage(), 10);
            }
        });
    }

    @Override
    protected void getIntentData() {
        // Read as an int here; the value 0 is used when the extra is missing.
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
        teamLogo = getIntent().getStringExtra("teamLogo");

    }

    @Override
    protected void initImmersionBar() {
        // The two builder chains differ only in the argument to k0: false when a skin is loaded,
        // true otherwise.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.r0(this)
                    .k0(false)
                    .i(false)
                    .i0(R.color.transparent)
                    .Q(R.color.white)
                    .S(true).H();
        } else {
            ImmersionBar.r0(this)
                    .k0(true)
                    .i(false)
                    .i0(R.color.transparent)
                    .Q(R.color.white)
                    .S(true).H();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        fl_head_titile = (FrameLayout) findView(R.id.zct);
        head_cover = findView(R.id.zcp);
        // Only loading more is enabled; refreshData is empty, so the list grows page by page and
        // is never reloaded.
        enableLoadMore(true);
        enableRefresh(false);

    }

    @Override
    protected void setListener() {
        findView(R.id.zc8).setOnClickListener(v -> finish());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Depends on getLayoutManager having stored linearLayoutManager before the list
                // scrolls.
                offset = linearLayoutManager.computeVerticalScrollOffset(null);
                // Alpha rises linearly up to the header height: with headHeight 200, an offset of
                // 50 gives 0.25 and 200 or more gives 1. While headHeight is still 0, every
                // offset, including 0, meets this first branch and gives full opacity.
                if (offset >= headHeight) {
                    head_cover.setAlpha(1.0f);
                } else if (offset < headHeight && offset > 0) {
                    head_cover.setAlpha((float) (offset * 1.0 / headHeight));
                } else {
                    head_cover.setAlpha(0f);
                }
            }
        });

        // Posting defers the read until after layout, when head_cover has a measured height.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                headHeight = head_cover.getMeasuredHeight();
            }
        });

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The field keeps the adapter for the header check and the page success and failure
        // callbacks.
        adapter = new CompetetionTeamHonorAdapter();
        return adapter;
    }

    @Override
    protected void onPageErrorRetry() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadMoreData() {
        // Uses the same size of 10 as the first-page requests in bindVM.
        honorVM.getCompetetionteamInfoHonor(sportId, leagueId, getLoadMorePage(), 10);
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.ud;
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Kept in a field so the scroll listener can read the offset from it.
        linearLayoutManager = new OffsetLinearLayoutManager(this);
        return linearLayoutManager;
    }

    @Override
    protected String getCenterTitle() {
        return null;
    }

    @Override
    protected void initData() {
        // Starts the load chain; the list request follows from the statistics observer in bindVM.
        honorVM.getCompetetionteamHonorstatistics(sportId, leagueId);
    }

    @Override
    protected void initVM() {
        honorVM = getViewModel(CompetitionTeamVM.class);
    }
}
