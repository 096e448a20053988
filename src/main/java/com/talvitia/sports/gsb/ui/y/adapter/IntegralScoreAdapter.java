/*
 * Shows a standings table as a list of two row kinds: type 1 rows show a group title, and type 2
 * rows hold a nested vertical list. Each type 2 row builds a fresh IntegralScoreSubAdapter from
 * that item's team stats and promotion entries, and passes on the adapter-wide floatTabType value.
 * floatTabType is read only at bind time, so it must be set before rows bind; rows already on
 * screen keep the old value until they are bound again.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.Promotion;
import com.talvitia.sports.baselib.api.data.ScoreData;
import com.talvitia.sports.baselib.api.data.ScoreDataBean;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class IntegralScoreAdapter extends BaseMultiItemQuickAdapter<ScoreData, BaseViewHolder>
{

    /**
     * Mode flag that is copied into every sub adapter at bind time. Only the value 1 lets the sub
     * rows draw their promotion colour line.
     */
    private int floatTabType;

    public IntegralScoreAdapter(List<ScoreData> data)
    {
        super(data);
        addItemType(1, R.layout.zpx);
        addItemType(2, R.layout.zp7);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreData item, int position)
    {
        List<Promotion> promotions = item.getPromotions();
        List<ScoreDataBean> stats = item.getStat();
        if (item.getItemType() == 1)
        {
            helper.setText(R.id.str, item.getGroupName());
        } else if (item.getItemType() == 2)
        {
            /**
             * 列表控件
             */
            RecyclerView recyclerView = helper.getView(R.id.st6);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(manager);
            // A new sub adapter and layout manager are made on every bind, so a recycled row never
            // keeps the previous group's stats or promotions.
            IntegralScoreSubAdapter subAdapter = new IntegralScoreSubAdapter(stats, promotions, floatTabType);
            recyclerView.setAdapter(subAdapter);
        }

    }

    public int getFloatTabType()
    {
        return floatTabType;
    }

    public void setFloatTabType(int floatTabType)
    {
        this.floatTabType = floatTabType;
    }
}
