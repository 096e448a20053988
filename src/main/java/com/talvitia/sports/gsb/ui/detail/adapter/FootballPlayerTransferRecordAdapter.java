/*
 * Binds player transfer records, showing for each the reason, the logos of the team left and the
 * team joined, the transfer date and the fee; the adapter starts with no data.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.FootballPlayerTransferRecord;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

/**
 * <p>@Description : 球员生涯-转会记录 适配器 </p>
 */
public class FootballPlayerTransferRecordAdapter extends BaseQuickAdapter<FootballPlayerTransferRecord.RecordItem, BaseViewHolder> {

    public FootballPlayerTransferRecordAdapter() {
        super(R.layout.zm7, null);
    }

    /**
     * Returns the text before the first space, so "A B" gives "A". Empty input, or input with no
     * space at all, gives "-".
     */
    private String getTime(String time) {
        if (TextUtils.isEmpty(time) || !time.contains(" ")) {
            return "-";
        }
        return time.split(" ")[0];
    }

    @Override
    protected void convert(BaseViewHolder helper, final FootballPlayerTransferRecord.RecordItem item, int position) {

        // 转会理由
        helper.setText(R.id.m4, item.getTypeReason());

        // from 球队logo
        ImageView from = helper.getView(R.id.smd);
        ImageLoader.loadMipmapPlaceholder(mContext, item.fromTeamLogo, from);

        // 转会时间
        helper.setText(R.id.m, getTime(item.startTime));

        // to 球队logo
        ImageView to = helper.getView(R.id.smh);
        ImageLoader.loadMipmapPlaceholder(mContext, item.teamLogo, to);

        // transferFee 转会费
        helper.setText(R.id.lip, TextUtils.isEmpty(item.transferFee) ? "-" : item.transferFee + "m");

    }
}
