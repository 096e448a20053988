/*
 * Draws basketball promotion bracket charts for one group and season, stacked vertically in a
 * content layout, with ranking rules text underneath. initData requests the chart list, the
 * season's extended info and a promotions list. The chart result goes to handlerData, which sizes
 * each chart from its round data. The view from the layout draws the first chart, and later charts
 * get new views that are tracked so the next load can remove them. Chart data is bound 500 ms
 * later through lifecycleHandler, which initVM creates. The extended-info observer fills the rules
 * text.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.BasketBallExendBean;
import com.talvitia.sports.baselib.api.data.BasketballPromotionChart;
import com.talvitia.sports.baselib.api.data.BasketballPromotionEntity;
import com.talvitia.sports.baselib.api.data.Promotion;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.PromotionChartBasketballView;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibIntegralVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchLibBasketPromotionFragment extends BaseRefreshFragment{

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView bottomRecyclerView;
    private RelativeLayout layoutContent;
    private String groupId;
    private String seasonId;
    private MatchLibIntegralVM matchLibIntegralVM;

    private PromotionChartBasketballView promotionChartBasketballView;
    /**
     * Holds the views created for the second and later charts; handlerData removes and clears them
     * first, so repeated loads do not stack charts. The layout's own chart view is never in this
     * list.
     */
    private final List<PromotionChartBasketballView> addedPromotionViews = new ArrayList<>();
    private TextView tv_ramek;//规则说明
    private LifecycleHandler lifecycleHandler = null;

    /**
     * Returns the highest round order among the entries, or 0 for a null or empty list; for
     * example rounds 1, 2, 3, 3 give 3.
     */
    private int getMaxRoundOrder(List<BasketballPromotionEntity> entities){
        if(entities == null) {
            return 0;
        }
        List<BasketballPromotionEntity> tempData = new ArrayList<>();
        int maxRoundOrder = 0;
        for(BasketballPromotionEntity item : entities){
            int temp = item.getRoundOrder().intValue();
            if(temp>maxRoundOrder){
                maxRoundOrder = temp;
            }
        }
        return maxRoundOrder;
    }

    /**
     * Counts entries in the given round; with rounds 1, 2, 3, 3 and round 3 it returns 2.
     */
    private int getMaxRoundOrderCount(List<BasketballPromotionEntity> entities,int roundOrderNum){
        int count =0;
        for(BasketballPromotionEntity item : entities){
            if(item.getRoundOrder().intValue() == roundOrderNum){
                count = count +1;
            }
        }
        return count;
    }

    private void handlerData(final List<BasketballPromotionChart> basketballPromotionChartList){
        // An empty list returns at once and leaves the previously drawn charts in place.
        if(basketballPromotionChartList.size() == 0) return;
        for(PromotionChartBasketballView view : addedPromotionViews){
            if(view.getParent() instanceof ViewGroup){
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        addedPromotionViews.clear();
        int total_height = 0;
        for(int i=0;i<basketballPromotionChartList.size();i++){

            final BasketballPromotionChart chart = basketballPromotionChartList.get(i);
            final int maxRoundOrder = getMaxRoundOrder(chart.getPromotionList());
            int maxRoundOrderCount = getMaxRoundOrderCount(chart.getPromotionList(),maxRoundOrder);

            // Sizes are in dp: 149 per round plus 26 wide, and 156 per pair of entries in the last
            // round plus 26 high. Integer division drops an odd entry; for example 3 rounds with 2
            // last-round entries give 473 by 182 dp.
            int content_width = 149*maxRoundOrder + 26;
            int content_height = 156 * (maxRoundOrderCount/2) + 26;

            int content_width_px = DisplayUtils.dipToPx(content_width);
            int content_height_px = DisplayUtils.dipToPx(content_height);


            // The container's height grows to the running total, while its width is overwritten on
            // each pass, so the last chart's width is the one kept.
            ViewGroup.LayoutParams layoutParams_content = layoutContent.getLayoutParams();
            layoutParams_content.width = content_width_px;
            layoutParams_content.height = total_height + content_height_px;

            final PromotionChartBasketballView promotionView;
            // The first chart reuses the layout's view. Later charts get a generated id, top
            // padding equal to the height drawn so far, and the same parent, so each one draws
            // below the earlier charts.
            if(i == 0){
                promotionView = promotionChartBasketballView;
            }else{
                promotionView = new PromotionChartBasketballView(mContext);
                int ids = View.generateViewId();
                promotionView.setId(ids);
                promotionView.setPadding(0,total_height,0,0);
                RelativeLayout layoutContent = (RelativeLayout) promotionChartBasketballView.getParent();
                layoutContent.addView(promotionView);
                addedPromotionViews.add(promotionView);

            }
            ViewGroup.LayoutParams layoutParams_child = promotionView.getLayoutParams();
            // Asks for a new layout so the changed container and child sizes take effect.
            layoutContent.requestLayout();

            layoutParams_child.width = content_width_px;
            layoutParams_child.height = total_height + content_height_px;
            // The running height becomes the next chart's top padding and the base of the
            // container height; for example charts of 182 and 338 dp bring it to 520 dp.
            total_height = total_height+content_height_px;
            promotionView.setSize(content_width_px,content_height_px);
            // Binding waits 500 ms and requests a layout first, so the view can take its new size
            // before drawing. If the handler is null, the chart gets no data.
            if (lifecycleHandler != null) {
                lifecycleHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        promotionView.requestLayout();
                        promotionView.setPromotionData(chart.getPromotionList(),maxRoundOrder);
                    }
                }, 500);
            }
        }
    }

    public class BottomDataAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {
        public BottomDataAdapter(@Nullable List<Promotion> data) {
            super(R.layout.zqh, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Promotion item, int position) {
            ImageView icon = helper.getView(R.id.s18);
            try {
                // A malformed colour string makes parseColor throw; catching it leaves the icon
                // untinted and still sets the name.
                icon.setColorFilter(Color.parseColor(item.getPromotionColour()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setText(R.id.s1s, item.getPromotionCnName());
        }
    }

    /**
     * Stores both ids under the keys initVM reads back; the season id goes under the "LEAGUE" key.
     */
    public static MatchLibBasketPromotionFragment newInstance(String groupId, String seasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_GROUP_ID", groupId);
        args.putString("MATCH_LIB_LEAGUE_ID", seasonId);
        MatchLibBasketPromotionFragment fragment = new MatchLibBasketPromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        showPageLoading();
        matchLibIntegralVM.getBasketballBankPromotionChart(groupId,seasonId);
        matchLibIntegralVM.getBasketBallExtend(seasonId);
        // Three requests go out together; the first two results are observed in observeEvent.
        matchLibIntegralVM.getBasketballTeamPromotionsList(groupId,seasonId,1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8u;
    }

    @Override
    protected void initVM() {
        super.initVM();
        matchLibIntegralVM = getViewModel(MatchLibIntegralVM.class);
        // getArguments is null unless the fragment came from newInstance, and getString would then
        // throw NullPointerException.
        groupId = getArguments().getString("MATCH_LIB_GROUP_ID");
        seasonId = getArguments().getString("MATCH_LIB_LEAGUE_ID");
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initView() {

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.lz);
        layoutContent = (RelativeLayout) findViewById(R.id.zv4);
        promotionChartBasketballView = (PromotionChartBasketballView) findViewById(R.id.sau);
        tv_ramek = (TextView) findViewById(R.id.s1a);//赛制说明
        bottomRecyclerView = (RecyclerView)findViewById(R.id.sao);

        placeholder = (PlaceholderView) findViewById(R.id.l9);
        // Retry re-requests only the chart list; the rules text keeps whatever it last received.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPageLoading();
                matchLibIntegralVM.getBasketballBankPromotionChart(groupId,seasonId);
            }
        });

        // Only pull-to-refresh is enabled; the charts load whole, with no paging.
        enableRefresh(true);
        enableLoadMore(false);
    }

    @Override
    protected void observeEvent() {

        super.observeEvent();

        matchLibIntegralVM.basketballPromotionChartResult.observe(this, new LiveDataObserver<List<BasketballPromotionChart>>() {
            @Override
            public void onSuccess(List<BasketballPromotionChart> data) {

                // Loading and the refresh spinner are cleared before branching, so they stop for
                // both empty and drawn results.
                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                if(data==null||data.size()==0){
                    showPageEmpty();
                }else{

                    handlerData(data);
                }
            }
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The failure path also ends loading and refresh, then shows the error message on
                // the placeholder.
                super.onFailed(errorCode, errorMsg);

                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                showPageError(errorMsg);
            }
        });

        matchLibIntegralVM.basketBallExend.observe(this, new Observer<BasketBallExendBean>() {
            @Override
            public void onChanged(@Nullable BasketBallExendBean bean) {
                // Shows the Chinese rule as HTML unless it is null or empty, in which case the
                // English rule is shown, or nothing when that is null too.
                String outRule = TextUtils.isEmpty(bean.getCnRankingRule())?bean.getEnRankingRule():bean.getCnRankingRule();
                tv_ramek.setText(Html.fromHtml(outRule == null ? "" : outRule));
            }
        });
    }

    @Override
    protected void onRefreshData() {

        // Refresh re-requests the charts and the rules but not the promotions list that initData
        // also requests.
        showPageLoading();
        matchLibIntegralVM.getBasketballBankPromotionChart(groupId,seasonId);
        matchLibIntegralVM.getBasketBallExtend(seasonId);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

}
