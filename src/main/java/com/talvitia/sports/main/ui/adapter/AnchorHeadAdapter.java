/*
 * Builds a header list that mixes three row kinds, each tied to a layout by item type: 1 for the
 * banner carousel, 2 for special recommendations and 13 for hot matches. Each bind casts the item
 * to the group class for its type and hands that group's list to a banner view or to a helper that
 * fills a nested RecyclerView. Click listeners live in fields set by the hosting screen. Banner
 * clicks read their field when a tap happens, but the special and hot-match listeners are handed
 * to helpers at bind time, so they must be set before those rows bind. Releasing a horizontal pull
 * on the hot-match row can post a tab-switch event.
 */
package com.talvitia.sports.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorSpecial;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorSpecialGroup;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.refresh.HorizontalRefreshLayout;
import com.talvitia.sports.gsb2.widget.CommonBannerView;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.helper.AnchorSpecialGroupHelper;
import com.talvitia.sports.main.ui.adapter.helper.HotMatchGroupHelper;
import com.talvitia.sports.main.ui.adapter.helper.ItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import refresh.RefreshCallback;
import header.ActivityHelper;

public class AnchorHeadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Read inside the banner's click callback, so it may be set or replaced after the row has been
     * bound.
     */
    private ItemClickListener<CommonBannerInfo> bannerListner;
    /**
     * Passed to AnchorSpecialGroupHelper during binding, so a later change reaches only rows bound
     * after it.
     */
    private ItemClickListener specailListener;
    private ItemClickListener hotMatchListener;

    /**
     * These type numbers must match what each entity's getItemType returns. The casts in convert
     * rely on each type carrying its matching group class.
     */
    public AnchorHeadAdapter() {
        super(new ArrayList());
        addItemType(1, R.layout.item_anchor_banner);
        addItemType(2, R.layout.item_anchor_special);
        addItemType(13, R.layout.item_anchor_hot_match);
    }

    //判断是否包含热门赛事
    private boolean hasHotMatch(){
        // Scans every item and skips nulls. It returns true at the first type 13 entry and false
        // for a null or empty list.
        List<MultiItemEntity> data = getData();
        if(data != null && !data.isEmpty()){
            for( MultiItemEntity item : data){
                if(item != null){
                    if(item.getItemType() == 13){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // The base adapter takes the holder's view type from the item's type, which lets each case
        // cast item safely to its group class.
        switch (helper.getItemViewType()){
            case 1:
                ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
                if(lp instanceof RecyclerView.LayoutParams){
                    // The banner's bottom margin uses the dp_7 resource when a hot-match row is
                    // anywhere in the list, and dp_10 otherwise. This check runs again on every
                    // bind of the banner.
                    if(hasHotMatch()){//有热招赛事, 下边距调小
                        ((RecyclerView.LayoutParams) lp).bottomMargin = (int) helper.itemView.getResources().getDimension(R.dimen.dp_7);
                    }else {
                        ((RecyclerView.LayoutParams) lp).bottomMargin = (int) helper.itemView.getResources().getDimension(R.dimen.dp_10);
                    }
                }
                AnchorBannerBeanGroup bannerItem = (AnchorBannerBeanGroup) item;
                CommonBannerView bannerView = helper.getView(R.id.banner_view);
                bannerView.setData(bannerItem.getBannerBeans());
                // Each bind installs a new callback that replaces the previous one.
                bannerView.setListener(new CommonBannerView.OnBannerItemClickListener<CommonBannerInfo>() {
                    @Override
                    public void onItemClick(CommonBannerInfo info, int pos) {
                        if(bannerListner != null){
                            bannerListner.onItemClick(info, pos);
                        }
                    }
                });
                // The banner is visible only when "riskFlag" in MmkvStore is false. A missing key
                // counts as true, so the banner stays hidden by default.
                boolean riskFlag = MmkvStore.getBooleanOrDefault("riskFlag", true);
                if(!riskFlag){
                    bannerView.setVisibility(View.VISIBLE);
                }else {
                    bannerView.setVisibility(View.GONE);
                }
                break;
            case 2://特别推荐
                // The cast requires the root view of item_anchor_special to be a RecyclerView
                // itself.
                RecyclerView recyclerView = (RecyclerView) helper.itemView;
                AnchorSpecialGroup specialItem = (AnchorSpecialGroup) item;
                // A new helper is created on every bind and wires the nested list with the current
                // specials and listener.
                new AnchorSpecialGroupHelper(recyclerView, specialItem.getSpecials(), specailListener);
                break;
            case 13:
                HorizontalRefreshLayout refreshLayout = helper.getView(R.id.refresh_layout);
                // The refresh header is set up again on every bind, using a helper built from the
                // item view's context.
                ActivityHelper activity = new ActivityHelper(helper.itemView.getContext());
                refreshLayout.setRefreshHeader(activity, 1);
                refreshLayout.setRefreshCallback(new RefreshCallback() {
                    @Override
                    public void onPull(long time) {
                    }

                    @Override
                    public void onRelease(long time) {
                        // The refresh ends at once on release. No data is reloaded here.
                        refreshLayout.onRefreshComplete();

                        // Only a release whose reported time exceeds 500 posts "分类" on
                        // "switch_tab_event". Shorter pulls just end the refresh.
                        if(time > 500){
                            LiveEventBus.get("switch_tab_event",String.class).post("分类");
                        }
                    }
                });
                RecyclerView recyclerHotMatch = helper.getView(R.id.recycler_hot_match);
                AnchorHotMatchGroup hotMatchItem = (AnchorHotMatchGroup) item;
                List<AnchorHotMatch> mDatas = hotMatchItem.getHotMatchs();
                // Links the refresh layout to the nested list before the helper fills that list.
                refreshLayout.setRecyclerView(recyclerHotMatch);
                new HotMatchGroupHelper(recyclerHotMatch, mDatas, hotMatchListener);
                break;
        }
    }


    public void setOnBannerClickListener(ItemClickListener<CommonBannerInfo> mAdPosListener) {
        this.bannerListner = mAdPosListener;
    }

    /**
     * Kept as a raw ItemClickListener field and passed on unchanged at bind time.
     */
    public void setSpecailListener(ItemClickListener<AnchorSpecial> specailListener) {
        this.specailListener = specailListener;
    }


    public void setHotMatchListener(ItemClickListener<AnchorHotMatch> hotMatchListener) {
        this.hotMatchListener = hotMatchListener;
    }
}
