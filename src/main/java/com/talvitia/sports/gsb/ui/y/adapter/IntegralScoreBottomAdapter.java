/*
 * Fills a legend list of promotion entries from one fixed item layout. Each row gets a colour
 * flag, the English promotion name drawn on that flag, and the Chinese name beside it.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.Promotion;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class IntegralScoreBottomAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder>
{

    @Override
    protected void convert(BaseViewHolder helper, Promotion item, int position)
    {
        View flagView = helper.getView(R.id.skt);
        try
        {
            // Color.parseColor throws on null or malformed strings; the exception is swallowed and
            // the flag background is cleared.
            flagView.setBackgroundColor(Color.parseColor(item.getPromotionColour()));
        } catch (Exception e)
        {
            flagView.setBackgroundColor(Color.TRANSPARENT);
        }
        // An empty or null English name is set as "" explicitly, so a recycled row does not keep
        // the previous entry's text.
        if (!TextUtils.isEmpty(item.getPromotionEnName()))
        {
            helper.setText(R.id.skt, item.getPromotionEnName());
        } else
        {
            helper.setText(R.id.skt, "");
        }
        // The Chinese name is set without an emptiness check, unlike the English name.
        helper.setText(R.id.yx, item.getPromotionCnName());
    }

    public IntegralScoreBottomAdapter(@Nullable List<Promotion> data)
    {
        super(R.layout.z04, data);
    }
}
