/*
 * Binds one wallet flow record per row: icon, name, time, a status label and a signed amount
 * tinted by status. A missing status is written back into the item as "2" before it is parsed, so
 * the item itself is changed the first time it is shown.
 */
package com.talvitia.sports.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.BallTkStatus;
import com.talvitia.sports.user.data.WallSpendData;

import app.config.AppConstants;

import java.util.List;

public class SpendListAdapter extends BaseQuickAdapter<WallSpendData.WallSpendListData, BaseViewHolder> {
    public SpendListAdapter(@Nullable List<WallSpendData.WallSpendListData> data) {
        super(R.layout.z49, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WallSpendData.WallSpendListData item, int position) {
        ImageView ivIcon = helper.getView(R.id.sit);
        TextView tvName = helper.getView(R.id.soa);
        TextView tvTime = helper.getView(R.id.zt7);
        TextView tvAmount = helper.getView(R.id.si8);
        TextView tvStatus= helper.getView(R.id.aa);

        ImageLoader.loadImage(mContext, item.getFlowTypeImg(), ivIcon);
        // The literal name "915" is replaced by a fixed label plus the suffix from AppConstants;
        // getFlowTypeName must not return null.
        tvName.setText(item.getFlowTypeName().equals("915") ? "赛事" + AppConstants.getSuffix() : item.getFlowTypeName());
        tvTime.setText(item.getCreateTime());
        // Both an empty status and the literal string "null" count as missing.
        if (TextUtils.isEmpty(item.getStatus()) || item.getStatus().equals("null")) {
            item.setStatus("2");
        }
        // The parsed number picks a BallTkStatus, whose color tints the amount and whose text
        // fills the status label.
        BallTkStatus status = BallTkStatus.getStatus(ParseUtils.parseInt(item.getStatus()));
        tvAmount.setTextColor(status.getColor());
        tvStatus.setText(status.getText());
        if (TextUtils.isEmpty(item.getAmount())) {
            tvAmount.setText("");
        } else {
            // Amounts without a minus sign get a leading "+", so "10.00" shows as "+10.00" while
            // "-5" stays "-5".
            if (!item.getAmount().contains("-")) {
                tvAmount.setText("+" + item.getAmount());
            } else {
                tvAmount.setText(item.getAmount());
            }
        }
    }
}
