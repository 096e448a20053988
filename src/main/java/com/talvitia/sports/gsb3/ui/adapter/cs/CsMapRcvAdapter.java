/*
 * Binds one row per map. Each row has a picture chosen from the map name, both teams' win rate and
 * win count, a title of the map name followed by its English name, and a ban/pick marker chosen by
 * bpTeam and getBanPick.
 */
package com.talvitia.sports.gsb3.ui.adapter.cs;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.cs.CsMap;

public class CsMapRcvAdapter extends BaseQuickAdapter<CsMap, BaseViewHolder> {

    private Context context;

    public CsMapRcvAdapter(Context context) {
        super(R.layout.jg);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsMap item, int itemViewType) {
        if (item == null) {
            return;
        }
        //地图图片
        ImageView banIcon = helper.getView(R.id.z9x);
        // Names are matched by substring in this order, and the first match wins; any other name
        // gets the zzq picture. getMapName must not be null, because contains is called on it.
        if (item.getMapName().contains("殒命大厦")) {
            banIcon.setImageResource(R.drawable.zza);
        } else if (item.getMapName().contains("炼狱小镇")) {
            banIcon.setImageResource(R.drawable.zzt);
        } else if (item.getMapName().contains("列车停放站")) {
            banIcon.setImageResource(R.drawable.zze);
        } else if (item.getMapName().contains("荒漠迷城")) {
            banIcon.setImageResource(R.drawable.zz8);
        } else if (item.getMapName().contains("核子危机")) {
            banIcon.setImageResource(R.drawable.zzs);
        } else if (item.getMapName().contains("炙热沙城")) {
            banIcon.setImageResource(R.drawable.zzp);
        } else if (item.getMapName().contains("死亡游乐园")) {
            banIcon.setImageResource(R.drawable.zz0);
        } else if (item.getMapName().contains("远古遗迹")) {
            banIcon.setImageResource(R.drawable.zzm);
        } else {
            banIcon.setImageResource(R.drawable.zzq);
        }
        // Rates get a percent sign and counts get the 场 suffix, so 60 and 3 show as 60% and 3场.
        helper.setText(R.id.z97, item.getHostWinnerRate() + "%");
        helper.setText(R.id.z9g, item.getHostWinnerNum() + "场");

        helper.setText(R.id.z6j, item.getAwayWinnerRate() + "%");
        helper.setText(R.id.z6l, item.getAwayWinnerNum() + "场");

        // Produces name(enName ), with a space before the closing parenthesis.
        helper.setText(R.id.zh5, item.getMapName() + "(" + item.getMapEnName() + " )");

        // bpTeam picks the marker view. Values 1 and 2 show z9v or z6b respectively, each with zdi
        // when getBanPick is 1 and zdf otherwise. Value 3 shows z9v with zdz, and any other value
        // hides both. Every branch sets both visibilities because the holder may be recycled.
        switch (item.getBpTeam()) {
            case 1:
                helper.setVisible(R.id.z9v, true);
                helper.setVisible(R.id.z6b, false);
                if (item.getBanPick() == 1) {
                    helper.setImageResource(R.id.z9v, R.drawable.zdi);
                } else {
                    helper.setImageResource(R.id.z9v, R.drawable.zdf);
                }
                break;
            case 2:
                helper.setVisible(R.id.z9v, false);
                helper.setVisible(R.id.z6b, true);
                if (item.getBanPick() == 1) {
                    helper.setImageResource(R.id.z6b, R.drawable.zdi);
                } else {
                    helper.setImageResource(R.id.z6b, R.drawable.zdf);
                }
                break;
            case 3:
                helper.setVisible(R.id.z9v, true);
                helper.setVisible(R.id.z6b, false);
                helper.setImageResource(R.id.z9v, R.drawable.zdz);
                break;
            default:
                helper.setVisible(R.id.z9v, false);
                helper.setVisible(R.id.z6b, false);
                break;
        }
    }
}
