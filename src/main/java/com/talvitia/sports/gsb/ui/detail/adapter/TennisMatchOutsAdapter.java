/*
 * Binds one row per tennis game event: the game score of each side, a marker for who serves, and
 * up to 11 point scores per side laid out in two LinearLayouts. Each point pair is compared so the
 * winning side's text gets one skin style and the other side gets a second style; on a tie both
 * sides get the second style.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.TennisMatchEventBean;
import com.talvitia.sports.baselib.api.data.TennisMatchPointBean;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;

import skin.ColorUtils2;

/**
 * 网球 得分记录adapter
 *
 */
public class TennisMatchOutsAdapter extends BaseQuickAdapter<TennisMatchEventBean, BaseViewHolder> {
    public TennisMatchOutsAdapter() {
        super(R.layout.zsn, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder holder, TennisMatchEventBean item, int position) {
        ((TextView) holder.getView(R.id.sdf)).setText("" + item.getScore().getHomeScore());
        ((TextView) holder.getView(R.id.sdw)).setText("" + item.getScore().getAwayScore());

        // Both serve markers are hidden first so a reused row does not keep the last marker.
        // Serving 1 shows sdi, 2 shows sd9, and any other value leaves both hidden.
        holder.getView(R.id.sdi).setVisibility(View.INVISIBLE);
        holder.getView(R.id.sd9).setVisibility(View.INVISIBLE);

        if (item.getScore().getServing() == 1) holder.getView(R.id.sdi).setVisibility(View.VISIBLE);
        else if (item.getScore().getServing() == 2) holder.getView(R.id.sd9).setVisibility(View.VISIBLE);

        LinearLayout hLightPlayLyt = holder.getView(R.id.l3a);
        LinearLayout aLightPlayLyt = holder.getView(R.id.sdz);

        // There are always 11 point slots, placed in each layout from child index 2 onward, so
        // each layout needs at least 13 children. Slots past the number of points are made
        // INVISIBLE, which keeps the row width.
        for (int i = 0; i < 11; i++) {
            if (item.getPoints().size() > i) {
                String homePoint = item.getPoints().get(i).getHomePoint();
                String awayPoint = item.getPoints().get(i).getAwayPoint();

                //胜者  1=主胜  2=客胜  0=打平
                int winer = 0;
                // A single "A" decides the point for its side, so "40" against "A" gives winer 2,
                // while "A" on both sides stays 0. Any value other than "A" must be an integer
                // string and is compared numerically, so "30" against "15" gives winer 1.
                if (homePoint.equals("A") || awayPoint.equals("A")) {
                    if (homePoint.equals("A") && !awayPoint.equals("A"))
                        winer = 1;
                    if (!homePoint.equals("A") && awayPoint.equals("A"))
                        winer = 2;
                } else {
                    if (Integer.parseInt(homePoint) > Integer.parseInt(awayPoint))
                        winer = 1;
                    else if (Integer.parseInt(homePoint) < Integer.parseInt(awayPoint))
                        winer = 2;
                }

                ((TextView) hLightPlayLyt.getChildAt(i + 2)).setText(homePoint);
                ((TextView) aLightPlayLyt.getChildAt(i + 2)).setText(awayPoint);
                // The winning side gets the first style pair and the losing side the second; a tie
                // gives both sides the second.
                if (winer == 1) {
                    ColorUtils2.applyTextSkin(((TextView) hLightPlayLyt.getChildAt(i + 2)), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);

                    ColorUtils2.applyTextSkin(((TextView) aLightPlayLyt.getChildAt(i + 2)), R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                } else if (winer == 2) {
                    ColorUtils2.applyTextSkin(((TextView) hLightPlayLyt.getChildAt(i + 2)), R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                    ColorUtils2.applyTextSkin(((TextView) aLightPlayLyt.getChildAt(i + 2)), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                } else {
                    ColorUtils2.applyTextSkin(((TextView) hLightPlayLyt.getChildAt(i + 2)), R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);

                    ColorUtils2.applyTextSkin(((TextView) aLightPlayLyt.getChildAt(i + 2)), R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);

                }
                aLightPlayLyt.getChildAt(i + 2).setVisibility(View.VISIBLE);
                hLightPlayLyt.getChildAt(i + 2).setVisibility(View.VISIBLE);
            } else {
                aLightPlayLyt.getChildAt(i + 2).setVisibility(View.INVISIBLE);
                hLightPlayLyt.getChildAt(i + 2).setVisibility(View.INVISIBLE);
            }
        }
    }
}
