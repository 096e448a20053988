/*
 * Binds recharge records of type WallRechargeData.RecordsBean into layout zcj: currency unit,
 * business name, order id, a readable time, payment type, a signed amount, and status text and
 * color from BallTkStatus. getDateFriendlyStr and millisToDate turn the millisecond timestamp into
 * a today or yesterday label with the time, or a full date. Clicks on view si6 are passed to the
 * adapter's item-child listener with the bound position.
 */
package com.talvitia.sports.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.BallTkStatus;
import com.talvitia.sports.user.data.WallRechargeData;

import app.config.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeListAdapter extends BaseQuickAdapter<WallRechargeData.RecordsBean, BaseViewHolder> {
    public RechargeListAdapter(@Nullable List<WallRechargeData.RecordsBean> data) {
        super(R.layout.zcj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WallRechargeData.RecordsBean item, int position) {
        helper.setText(R.id.si7, AppConstants.RECHARGE_UNIT + "");
        helper.setText(R.id.h, item.getBusinessName());
        helper.setText(R.id.si9, item.getPayOrderId());
        // createTime is joined with "" into text; a null value becomes "null", which millisToDate
        // cannot parse, so the time shows "".
        helper.setText(R.id.siz, getDateFriendlyStr(item.getCreateTime() + ""));
        helper.setText(R.id.sif, item.getPayType());
        TextView txtMoney = helper.getView(R.id.siy);
        // Empty amounts show blank, amounts without "-" get a "+" prefix ("30" becomes "+30"), and
        // negative amounts such as "-30" stay as they are.
        if (TextUtils.isEmpty(item.getAmount())) {
            txtMoney.setText("");
        } else if (!item.getAmount().contains("-")) {
            txtMoney.setText("+" + item.getAmount());
        } else {
            txtMoney.setText(item.getAmount());
        }
        TextView txtStatus = helper.getView(R.id.sig);
        //状态
        BallTkStatus ballTkStatus = BallTkStatus.getStatus(ParseUtils.parseInt(item.getStatus()));
        txtMoney.setTextColor(ballTkStatus.getColor());
        txtStatus.setText(ballTkStatus.getText());
        // A new listener is set on every bind and captures the position that was bound, passing it
        // to the item-child click listener.
        helper.getView(R.id.si6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(RechargeListAdapter.this, v, position);
            }
        });
    }

    /**
     * Compares yyyyMMdd integers for the record, for now and for now minus 86400000 ms (24 hours).
     * A match with today gives the zlj label plus HH:mm, a match with yesterday gives the zll
     * label plus HH:mm, and anything else gives the full date and time.
     */
    private String getDateFriendlyStr(String timeStr) {
        int int1 = ParseUtils.parseInt(millisToDate(timeStr, "yyyyMMdd"));
        int int2 = ParseUtils.parseInt(millisToDate(System.currentTimeMillis() + "", "yyyyMMdd"));
        int int3 = ParseUtils.parseInt(millisToDate((System.currentTimeMillis() - 86400000L) + "", "yyyyMMdd"));
        if (int1 == int2) {
            return AppUtils.getString2(R.string.zlj) + millisToDate(timeStr, "HH:mm");
        } else if (int1 == int3) {
            return AppUtils.getString2(R.string.zll) + millisToDate(timeStr, "HH:mm");
        } else {
            return millisToDate(timeStr, "yyyy-MM-dd HH:mm");
        }
    }

    /**
     * Formats in the device's default time zone and locale. Text that does not parse as a long is
     * logged and gives "".
     */
    private String millisToDate(String millis, String dateFormat) {
        try {
            Date date = new Date(Long.valueOf(millis));
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
