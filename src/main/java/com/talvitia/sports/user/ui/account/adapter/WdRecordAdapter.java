/*
 * Binds each remittance record to one list row, showing a masked account, the creation time cut at
 * its last colon, the amount divided by 100 with a minus sign in front, and a status label with a
 * matching color.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.RemittanceRecord;

import app.config.AppConstants;

import java.util.List;

public class WdRecordAdapter extends BaseQuickAdapter<RemittanceRecord.RecordsBean, BaseViewHolder> {

    /**
     * Indexed by the record's status code; each entry pairs with the color at the same index in
     * statusColor.
     */
    private String[] status ={"待审核","已受理","已完成"};

    private String[] statusColor ={"#CB9A66","#333333","#89db89"};


    public WdRecordAdapter(@Nullable List<RemittanceRecord.RecordsBean> data) {
        super(R.layout.zc8, data);
    }


    /**
     * Keeps the first and last characters and turns each middle character into "*". For example,
     * "abcde" becomes "a***e". Strings of one or two characters come back unchanged, and null or
     * empty input gives "".
     */
    public static String getStarAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            if (account.length() >= 3) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < account.length(); i++) {
                    if (i == 0){
                        stringBuilder.append(account.substring(0, 1));
                    }else if (i == account.length() - 1){
                        stringBuilder.append(account.substring(account.length() - 1,account.length()));
                    } else {
                        stringBuilder.append("*");
                    }
                }
                return stringBuilder.toString();
            }
            return account;
        }
        return "";
    }


    @Override
    protected void convert(BaseViewHolder holder, RemittanceRecord.RecordsBean item,int i) {
        if (item==null) return;
        holder.setText(R.id.z3y, AppConstants.RECORD_TITLE_PREFIX +"到");
        holder.setText(R.id.szh,getStarAccount(item.getAccount()));
        // An empty time is passed through as it is. Otherwise everything from the last ':' on is
        // dropped, so "12:34:56" shows as "12:34".
        holder.setText(R.id.m,TextUtils.isEmpty(item.getCreateTime())? item.getCreateTime():item.getCreateTime().substring(0,item.getCreateTime().lastIndexOf(":")));
        holder.setText(R.id.qb,"-"+item.getMoney()/100);
        try {
            // Status 0, 1 and 2 index both arrays in parallel. Any other value throws and the
            // row's status text is cleared.
            holder.setText(R.id.f,status[item.getStatus()]);
            holder.setTextColor(R.id.f, Color.parseColor(statusColor[item.getStatus()]));
        }catch (Exception e){
            holder.setText(R.id.f, "");
        }
    }

}
