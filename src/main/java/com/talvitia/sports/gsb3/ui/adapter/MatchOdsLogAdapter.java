/*
 * Binds one row of an odds change log per MatchOdsLogData. Each row shows the home and away values
 * with their colors, a return percentage and the formatted update time. Null items leave the
 * recycled row unchanged.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchOdsLogData;

public class MatchOdsLogAdapter extends BaseQuickAdapter<MatchOdsLogData, BaseViewHolder> {

    public MatchOdsLogAdapter() {
        super(R.layout.br);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchOdsLogData matchObj, int position) {
        if (matchObj == null) {
            return;
        }

        helper.getAdapterPosition();
        //盘口
        {
            TextView home = helper.getView(R.id.zrn);
            TextView away = helper.getView(R.id.zrf);

            // setTextColor takes a packed color value, so the color getters must return ARGB ints.
            home.setTextColor(matchObj.getHomeColorRes());
            home.setText(matchObj.getHomeValue());

            away.setTextColor(matchObj.getAwayColorRes());
            away.setText(matchObj.getAwayValue());

        }
        //返还
        helper.setText(R.id.zri, matchObj.getReBack() + "%");
        helper.setText(R.id.zrz, DateUtils2.formatDateTime(matchObj.getUpdateTime()));
    }

}
