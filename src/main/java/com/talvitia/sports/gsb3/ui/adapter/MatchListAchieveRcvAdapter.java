/*
 * Shows one badge for each MatchAchieveData by setting the image straight from the drawable id the
 * item carries, reusing the same R.layout.tv and R.id.zgu as MatchAchieveRcvAdapter.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchAchieveData;

import java.util.List;

public class MatchListAchieveRcvAdapter extends BaseQuickAdapter<MatchAchieveData, BaseViewHolder> {
    public MatchListAchieveRcvAdapter(List<MatchAchieveData> data) {
        super(R.layout.tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAchieveData item, int position) {
        ImageView imageView = helper.getView(R.id.zgu);
        imageView.setImageResource(item.getResId());
    }
}
