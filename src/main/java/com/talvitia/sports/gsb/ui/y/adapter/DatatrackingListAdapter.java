/*
 * Binds each TeamDataTrackingV3 row as the team name, the value with a fixed suffix, and the type
 * description. It colors the value and the description with one of two colors, chosen from the
 * description text.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.TeamDataTracking;
import com.talvitia.sports.gsb.R;

import app.config.AppConstants;

import java.util.List;

public class DatatrackingListAdapter extends BaseQuickAdapter<TeamDataTracking.TeamDataTrackingV3, BaseViewHolder> {
    public DatatrackingListAdapter(List<TeamDataTracking.TeamDataTrackingV3> datas) {
        super(R.layout.zm5, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataTracking.TeamDataTrackingV3 item, int position) {
        helper.setText(R.id.zlz, item.teamName);
        helper.setText(R.id.z39, item.value + "场");
        helper.setText(R.id.zsv, item.getTypeDes());
        // Matching is by substring. A description containing the win text, the highlight text or
        // the literal "大" gets color_f26161 on both fields; anything else, including an empty
        // description, gets color_43d06b.
        if (item.getTypeDes().contains(AppConstants.WIN_TEXT) || item.getTypeDes().contains(AppConstants.HIGHLIGHT_TEXT) || item.getTypeDes().contains("大")) {
            helper.setTextColor(R.id.zsv, mContext.getResources().getColor(R.color.color_f26161));
            helper.setTextColor(R.id.z39, mContext.getResources().getColor(R.color.color_f26161));
        } else {
            helper.setTextColor(R.id.zsv, mContext.getResources().getColor(R.color.color_43d06b));
            helper.setTextColor(R.id.z39, mContext.getResources().getColor(R.color.color_43d06b));
        }
    }
}
