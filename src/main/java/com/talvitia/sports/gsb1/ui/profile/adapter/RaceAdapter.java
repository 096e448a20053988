/*
 * Renders a club's fixture list in which type 1 items are month headers and type 2 items are
 * single matches. Both kinds pass the item's match time to SimpleDateFormat, which treats a number
 * as epoch milliseconds: headers show year and month, while match rows show month, day and time.
 * Match rows also choose between a grey VS marker and an orange score by status, and they load
 * both team logos.
 */
package com.talvitia.sports.gsb1.ui.profile.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.profile.data.ClubSeasonAgendaBean;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 球队赛程适配器
 * 标题项显示年月，内容项显示比赛
 */
public class RaceAdapter extends BaseMultiItemQuickAdapter<ClubSeasonAgendaBean, BaseViewHolder> {

    public RaceAdapter(List<ClubSeasonAgendaBean> data) {
        super(data);
        addItemType(1, R.layout.zj2);
        addItemType(2, R.layout.z2v);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSeasonAgendaBean item, int position) {
        int position2 = item.getItemType();
        switch (position2){
            case 1:
                TextView history_date = helper.getView(R.id.zt7);
                // A new formatter is built on each bind, using the device's default locale and
                // time zone.
                Format format = new SimpleDateFormat("yyyy年MM月");
                // A time of zero or less leaves the header text unset.
                if (item.getMatchTime() > 0){
                    history_date.setText(format.format(item.getMatchTime()));
                }
                break;
            case 2:
                TextView r_saishi_date = helper.getView(R.id.zpr);//赛事时间
                TextView r_description = helper.getView(R.id.lh4);//赛事描述
                TextView r_description_point = helper.getView(R.id.zb9);//比赛比分描述
                ImageView r_has_logo = helper.getView(R.id.lhc);//主队图标
                ImageView r_guest_logo = helper.getView(R.id.lh5);//客队图标
                TextView r_has_name = helper.getView(R.id.lhd);//主队名
                TextView r_guest_name = helper.getView(R.id.lhh);//客队名

                Format format2 = new SimpleDateFormat("MM-dd HH:mm");
                // A time of zero or less shows a dash instead of a formatted value.
                if (item.getMatchTime() > 0){
                    r_saishi_date.setText(format2.format(item.getMatchTime()));
                }else {
                    r_saishi_date.setText("-");
                }
                // The description joins the day name, league name and round, separated by single
                // spaces.
                r_description.setText(item.getZhDayName() + " " + item.getLeagueName()
                        + " " + item.getRound());

                // Status 1 shows VS in grey, and any other status shows the host-guest score in
                // orange; for example, host 2 and guest 1 become 2-1.
                if (item.getStatus() == 1){
                    r_description_point.setText("VS");
                    r_description_point.setTextColor(Color.parseColor("#999999"));
                }else {
                    r_description_point.setText(item.getHostTeamScore()
                            + "-" + item.getGuestTeamScore());
                    r_description_point.setTextColor(Color.parseColor("#ff7801"));
                }
                ImageLoader.loadMipmapPlaceholder(mContext,
                        item.getHostTeamLogo(), r_has_logo);
                ImageLoader.loadMipmapPlaceholder(mContext,
                        item.getGuestTeamLogo(), r_guest_logo);
                r_has_name.setText(item.getHostTeamName());
                r_guest_name.setText(item.getGuestTeamName());
                break;
        }
    }
}
