/*
 * Binds each MatchLib to a row that shows its logo, its alias and a text with that item's match
 * count, and hides one view for items flagged isEmpty.
 */
package com.talvitia.sports.baselib.widget.drag;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;

import java.util.List;

public class NearMatchAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {
    private int dp_30;
    public NearMatchAdapter(@Nullable List<MatchLib> data) {
        super(R.layout.q6, data);
        dp_30 = (int)AppUtils.getDimension2(R.dimen.dp_30);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLib item, int index) {
        // Visibility is set in both branches because rows are recycled, and a hidden view would
        // otherwise stay hidden.
        if(item.isEmpty){
            helper.getView(R.id.ss).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ss).setVisibility(View.VISIBLE);
        }
        ImageView logoView = helper.getView(R.id.m2);
        // The logo is loaded at the dp_30 size, with a placeholder shown until it arrives.
        ImageLoader.loadSizedWithPlaceholder(logoView.getContext(), item.getLogoUrl(), logoView, R.mipmap.lm,dp_30,dp_30);
        helper.setText(R.id.yx, item.getCnAlias());
        // The text is a fixed prefix, then getMatchNum(), then a fixed suffix.
        helper.setText(R.id.mj, "今日"+item.getMatchNum()+"场");


    }


}
