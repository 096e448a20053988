/*
 * Binds one row per odds company. It shows the company name, the home and away values with and
 * without the 0 suffix, and four arrow icons. Each icon reads the sign of its own change field: a
 * positive value shows drawable zrk, a negative value shows zrr, and zero makes the icon
 * INVISIBLE. INVISIBLE keeps the icon's space in the row. Every branch sets visibility, so a
 * recycled row never keeps a stale arrow. Null items are skipped.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchOdsItem;

public class MatchOdsRcvAdapter extends BaseQuickAdapter<MatchOdsItem, BaseViewHolder> {

    public MatchOdsRcvAdapter() {
        super(R.layout.ti);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchOdsItem matchObj, int position) {
        if (matchObj == null) {
            return;
        }

        {
            ImageView home = helper.getView(R.id.z70);
            ImageView away = helper.getView(R.id.z75);
            ImageView onaHome = helper.getView(R.id.z74);
            ImageView onaAway = helper.getView(R.id.z73);

            helper.setText(R.id.z6d, matchObj.getCompanyName());
            helper.setText(R.id.z7s, String.valueOf(matchObj.getHomeValue0()));
            helper.setText(R.id.zrr, String.valueOf(matchObj.getHomeValue()));

            helper.setText(R.id.z7a, String.valueOf(matchObj.getAwayValue0()));
            helper.setText(R.id.z7h, String.valueOf(matchObj.getAwayValue()));

            //根据变化方向显示对应图标，无变化时隐藏
            if (matchObj.getHomeTeamAOdsUp0() > 0) {
                home.setVisibility(View.VISIBLE);
                home.setImageResource(R.drawable.zrk);
            } else if (matchObj.getHomeTeamAOdsUp0() < 0) {
                home.setVisibility(View.VISIBLE);
                home.setImageResource(R.drawable.zrr);
            } else {
                // A change of exactly zero hides the arrow but keeps its space.
                home.setVisibility(View.INVISIBLE);
            }

            if (matchObj.getHomeTeamAOdsUp() > 0) {
                away.setVisibility(View.VISIBLE);
                away.setImageResource(R.drawable.zrk);
            } else if (matchObj.getHomeTeamAOdsUp() < 0) {
                away.setVisibility(View.VISIBLE);
                away.setImageResource(R.drawable.zrr);
            } else {
                away.setVisibility(View.INVISIBLE);
            }

            if (matchObj.getAwayTeamAOdsUp0() > 0) {
                onaHome.setVisibility(View.VISIBLE);
                onaHome.setImageResource(R.drawable.zrk);
            } else if (matchObj.getAwayTeamAOdsUp0() < 0) {
                onaHome.setVisibility(View.VISIBLE);
                onaHome.setImageResource(R.drawable.zrr);
            } else {
                onaHome.setVisibility(View.INVISIBLE);
            }

            if (matchObj.getAwayTeamAOdsUp() > 0) {
                onaAway.setVisibility(View.VISIBLE);
                onaAway.setImageResource(R.drawable.zrk);
            } else if (matchObj.getAwayTeamAOdsUp() < 0) {
                onaAway.setVisibility(View.VISIBLE);
                onaAway.setImageResource(R.drawable.zrr);
            } else {
                onaAway.setVisibility(View.INVISIBLE);
            }
        }
    }

}
