/*
 * Fills each history row with the time a restriction began and how many days it lasts, one record
 * per row.
 */
package com.talvitia.sports.gsb1.ui.community.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;

import java.util.List;

/**
 * 禁言/封禁记录
 */
public class CommunityBlockHistoryAdapter extends BaseQuickAdapter<CommunityBlockBean, BaseViewHolder> {

    public CommunityBlockHistoryAdapter(@Nullable List<CommunityBlockBean> data) {
        super(R.layout.i4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBlockBean item, int position) {
        TextView startTimeText = helper.getView(R.id.zt7);
        TextView dayNumText = helper.getView(R.id.lmj);

        // 设置开始时间
        try {
            startTimeText.setText(DateUtils.formatTimestamp(DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", item.getBannedTime()), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
            startTimeText.setText(item.getBannedTime());
        }
        // 设置时长
        dayNumText.setText(item.getDayNum() + "天");
    }
}
