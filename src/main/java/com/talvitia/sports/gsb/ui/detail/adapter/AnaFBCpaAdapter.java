/*
 * Binds ranked team statistics to a multi-type list. The parent adapter picks one of four layouts
 * from each item's type, and convert then fills the row. Type 0 items show a team name and logo.
 * Type 2 items fill a row of text cells with rank, team, total, win/draw/loss, goals for/against
 * and score. Types 1 and 3 are shown as inflated, with nothing bound. The host and guest names
 * given at construction are kept in fields and compared against each type 2 row to pick its text
 * color.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.entity.LeagueCupStat;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import java.util.List;

import skin.ColorUtils2;

public class AnaFBCpaAdapter extends BaseMultiItemQuickAdapter<LeagueCupStat, BaseViewHolder> {
    String hostName = "";
    String guestName = "";
    //构造方法中绑定
    public AnaFBCpaAdapter(List<LeagueCupStat> data ,String hostName, String guestName) {
        // The data list goes to the parent, and each item's getItemType value selects which
        // registered layout is inflated. The addItemType calls below must therefore cover every
        // type the data can carry.
        super(data);
        addItemType(0, R.layout.zjw);
        addItemType(1, R.layout.zji);
        addItemType(2, R.layout.zjf);
        addItemType(3, R.layout.zjz);
        this.hostName = hostName;
        this.guestName = guestName;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeagueCupStat stat, int pos) {
        // Dispatches on the item's own type value, which the parent also used to pick the layout,
        // so the views looked up here exist in the inflated row.
        if (stat.getItemType() == 0) {
            helper.setText(R.id.zdz, stat.getTeamName());
            ImageLoader.loadWithoutTransition(mContext,stat.getTeamLogo(), (ImageView) helper.getView(R.id.lu2));
        } else if (stat.getItemType()==2) {
            int itemBgColor;
            // Odd ranks take the first background and even ranks the second, giving alternating
            // stripes; e.g. rank 3 gets the first and rank 4 the second.
            if (stat.getRank()%2 != 0) {
                itemBgColor = ColorUtils2.getColor(AppUtils.getContext(), com.talvitia.sports.gsb.R.color.skin_ffffff_0affffff);
            } else {
                itemBgColor = ColorUtils2.getColor(AppUtils.getContext(), com.talvitia.sports.gsb.R.color.skin_F6F7F9_05ffffff);
            }
            int matchTeamTextColor;
            // Rows whose team name matches either the host or the guest name get the fixed opaque
            // color 0xFFF26161, and all others use the skin color.
            if (stat.getTeamName().equals(hostName) || stat.getTeamName().equals(guestName)) {
                matchTeamTextColor = 0xFFF26161;
            } else {
                matchTeamTextColor = ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF);
            }
            LinearLayout l = (LinearLayout) helper.getView(R.id.zg);
            l.setBackgroundColor(itemBgColor);

            // Every child of the row container is cast to TextView, so the layout must hold only
            // TextViews. Cells past index 5 get the color but keep their text.
            for (int i = 0; i < l.getChildCount(); i++) {
                TextView zw = (TextView) l.getChildAt(i);
                zw.setTextColor(matchTeamTextColor);
                switch (i) {
                    case 0: {
                        // Prefixing "" turns the int into a String, so setText treats it as text
                        // rather than as a string resource id.
                        zw.setText("" + stat.getRank());
                        break;
                    }
                    case 1: {
                        zw.setText("" + stat.getTeamName());
                        break;
                    }
                    case 2: {
                        zw.setText("" + stat.getTotalNum());
                        break;
                    }
                    case 3: {
                        // Joins three counts with slashes, e.g. 5 wins, 2 draws and 1 loss give
                        // "5/2/1".
                        zw.setText(stat.getWinNum() + "/" + stat.getDrawNum() + "/" + stat.getLoseNum());
                        break;
                    }
                    case 4: {
                        zw.setText(stat.getGoals() + "/" + stat.getLoseGoals());
                        break;
                    }
                    case 5: {
                        zw.setText("" + stat.getScore());
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
