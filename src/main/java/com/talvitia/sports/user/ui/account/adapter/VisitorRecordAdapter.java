/*
 * Lists visitor records with a masked phone number, a shortened timestamp and a commission amount
 * divided by 100 and prefixed with "+ ".
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.VisitorRecord;

import java.util.List;

public class VisitorRecordAdapter extends BaseQuickAdapter<VisitorRecord.RecordsBean, BaseViewHolder> {

    public VisitorRecordAdapter(@Nullable List<VisitorRecord.RecordsBean> data) {
        super(R.layout.z4y, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorRecord.RecordsBean item, int position) {
        if (item == null) return;

        helper.setText(R.id.soq, getStarMobile(item.getMobile()));
        // A non-empty time is cut at its last colon, so "10:15:30" shows as "10:15"; an empty or
        // null one is passed through unchanged.
        helper.setText(R.id.m, TextUtils.isEmpty(item.getCreateTsStr()) ? item.getCreateTsStr() :
                item.getCreateTsStr().substring(0, item.getCreateTsStr().lastIndexOf(":")));
        helper.setText(R.id.zmw, "+ " + item.getCommiss() / 100);
    }

    /**
     * Keeps the first three characters and those from index 7 on, so "12345678901" becomes
     * "123****8901". Shorter inputs are returned as is, and null or empty input gives an empty
     * string.
     */
    public static String getStarMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() >= 8) {
                return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            }
            return mobile;
        }
        return "";
    }
}
