/*
 * Hot-match list adapter that maps each item type to a sport-specific provider and binds rows
 * through it. The constructor creates the providers with the same context and registers every view
 * type and layout they return. Full binds go through convert and partial (payload) binds through
 * onBindViewHolder, and both end in refreshData. refreshData chooses the provider by item type.
 */
package com.talvitia.sports.gsb.ui.hotmatch;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ScoreHotMatchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private HotMatchAnimProvider footballAniHandler;
    private HotMatchProvider footballHandler;

    private HotMatchBasketballProvider basketballHandler;
    private HotMatchSimpleProvider tennisHandler;
    private BaseballHandler baseballHandler;
    /**
     * The same list object handed to the superclass, read directly during payload binds.
     */
    private List<MultiItemEntity> dataList;

    public ScoreHotMatchAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        dataList = data;
        footballAniHandler = new HotMatchAnimProvider(context);
        footballHandler = new HotMatchProvider(context);
        basketballHandler = new HotMatchBasketballProvider(context);
        tennisHandler = new HotMatchSimpleProvider(context);
        baseballHandler = new BaseballHandler(context);

        // Each provider's view types must be registered here, or the base adapter cannot inflate
        // layouts for those items.
        addItemTypes(footballAniHandler.getItemTypes());
        addItemTypes(footballHandler.getLayouts());
        addItemTypes(basketballHandler.getItemTypes());
        addItemTypes(tennisHandler.getLayouts());
        addItemTypes(baseballHandler.getItemTypes());

        // Type 10 gets a layout but no branch in refreshData, so its rows are inflated and never
        // filled.
        addItemType(10, R.layout.z0s);
    }

    private void addItemTypes(List<BaseHotMatchProvider.LayoutItem> lis) {
        if (lis != null) {
            for (BaseHotMatchProvider.LayoutItem li : lis) {
                addItemType(li.viewType, li.layoutRes);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // A full bind passes animation true, which for type 11 selects the animated binding.
        refreshData(helper, item, position, true);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload means a partial update: the item is rebound with animation false, so
        // type 11 refreshes only its match info. An out-of-range position or an empty payload
        // falls back to a full bind.
        if (!payloads.isEmpty()) {
            if (dataList.size() > position) {
                MultiItemEntity item = dataList.get(position);
                refreshData(holder, item, position, false);
            } else {
                super.onBindViewHolder(holder, position);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void refreshData(BaseViewHolder helper, MultiItemEntity item, int position, boolean animaion) {
        // Both the item type and the HotMatchScoreBean class must match; an item that fails either
        // check is left unbound.
        if (item.getItemType() == 1 && item instanceof HotMatchScoreBean) {
            footballHandler.convert(helper, (HotMatchScoreBean) item, position);
        } else if (item.getItemType() == 11 && item instanceof HotMatchScoreBean) {
            if (animaion) {
                footballAniHandler.bindAnimItem(helper, (HotMatchScoreBean) item, position);
            } else {
                footballAniHandler.bindMatchInfo(helper, (HotMatchScoreBean) item, position);
            }
        } else if (item.getItemType() == 2 && item instanceof HotMatchScoreBean) {
            basketballHandler.bindMatchItem(helper, (HotMatchScoreBean) item, position);
        } else if (item.getItemType() == 5 && item instanceof HotMatchScoreBean) {
            tennisHandler.convert(helper, (HotMatchScoreBean) item, position);
        } else if (item.getItemType() == 3 && item instanceof HotMatchScoreBean) {
            baseballHandler.bindBaseballItem(helper, (HotMatchScoreBean) item, position);
        }
    }

}
