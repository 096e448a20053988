/*
 * Binds a tournament's match list where view type 1 rows are day headers and type 0 rows are
 * matches; convert picks the branch from the holder's view type. Match rows reset score
 * visibility, score colors and the live icon on every bind before applying status rules, so a
 * recycled holder keeps nothing from its previous match. The follow view is registered for child
 * clicks, leaving the click handling to the adapter's listener.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.content.Context;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchStatus;
import com.talvitia.sports.gsb3.model.TournamentMatchListBean;

import java.util.ArrayList;

import skin.ColorUtils2;

public class TournamentMatchListAdapter extends BaseMultiItemQuickAdapter<TournamentMatchListBean, BaseViewHolder> {

    private Context mContext;

    public TournamentMatchListAdapter(Context context) {
        super(new ArrayList<>());
        mContext = context;
        addItemType(1, R.layout.bc);
        addItemType(0, R.layout.b4);
        addChildClickViewIds(R.id.z8q);
    }


    @Override
    protected void convert(BaseViewHolder holder, TournamentMatchListBean bean) {
        if(bean == null){
            return;
        }
        if(holder.getItemViewType() == 1){
            setTitleData(holder, bean);
        }else{
            setCommonData(holder, bean);
        }
    }

    /**
     * The weekday comes from a second parse of matchTime with the explicit yyyy-MM-dd HH:mm:ss
     * pattern, so matchTime must fit that pattern as well as the default one.
     */
    private void setTitleData(BaseViewHolder holder, TournamentMatchListBean bean) {
       String dayStr = DateUtils.formatMillis(DateUtils.parseDefaultMillis(bean.matchTime), "MM-dd");
       String weekdayName = DateUtils.getWeekdayName(bean.matchTime,"yyyy-MM-dd HH:mm:ss");
       holder.setText(R.id.z3d,dayStr+" " + weekdayName);
       holder.setText(R.id.zkv,bean.stageName);
    }

    private void setCommonData(BaseViewHolder holder, TournamentMatchListBean bean) {
        long time = DateUtils.parseDefaultMillis(bean.matchTime);
        holder.setText(R.id.m, DateUtils.formatMillis(time, "HH:mm"));
        holder.setText(R.id.zk9, "BO" + bean.bo);
        holder.setText(R.id.zk6,bean.homeTeamName);
        holder.setText(R.id.zky,bean.awayTeamName);
        ImageLoader.loadPlaceholderBy(mContext,bean.homeTeamLogo,holder.getView(R.id.zd7));
        ImageLoader.loadPlaceholderBy(mContext,bean.awayTeamLogo,holder.getView(R.id.zdg));
        // Scores are set first but stay hidden and normal-colored until the status check below
        // shows and recolors them.
        holder.setText(R.id.zkx,bean.homeTeamScore);
        holder.setText(R.id.zk7,bean.awayTeamScore);
        holder.setGone(R.id.zkx, true);
        holder.setGone(R.id.zk7,true);
        holder.setTextColor(R.id.zkx, AppUtils.getColor2(R.color.txt_normal));
        holder.setTextColor(R.id.zk7, AppUtils.getColor2(R.color.txt_normal));

        // The follow view shows only for not-started matches, and its image reflects hasFollow ==
        // 1.
        holder.setGone(R.id.z8q, bean.status != MatchStatus.UN_START.code);
        holder.setImageResource(R.id.z8q, bean.hasFollow == 1 ? R.drawable.zxq : R.drawable.zxm);
        // Hide the follow button once the match starts within five minutes
        if(time-System.currentTimeMillis() <= 5*60*1000){
            // The difference can be negative, so a start time already passed also hides it; for
            // example 4 minutes ahead gives 240000 <= 300000.
            holder.setGone(R.id.z8q, true);
        }

        if (bean.status == MatchStatus.MATCHING.code ||
                bean.status == MatchStatus.FINISH.code ||
                bean.status == MatchStatus.CANCEL.code) {
            holder.setGone(R.id.zkx, false);
            holder.setGone(R.id.zk7, false);
            // The higher score gets the win color and the other the skin color; on a tie neither
            // branch runs, so both keep txt_normal from above.
            if(ParseUtils.parseInt(bean.homeTeamScore) > ParseUtils.parseInt(bean.awayTeamScore)){
                holder.setTextColor(R.id.zkx,AppUtils.getColor2(R.color.txt_match_win));
                holder.setTextColor(R.id.zk7,ColorUtils2.getColor(mContext, R.color.skin_20242D_e5FFFFFF));
            }else if(ParseUtils.parseInt(bean.homeTeamScore) < ParseUtils.parseInt(bean.awayTeamScore)){
                holder.setTextColor(R.id.zk7,AppUtils.getColor2(R.color.txt_match_win));
                holder.setTextColor(R.id.zkx,ColorUtils2.getColor(mContext, R.color.skin_20242D_e5FFFFFF));
            }
        }else{
            holder.setTextColor(R.id.zk7,ColorUtils2.getColor(mContext, R.color.skin_20242D_e5FFFFFF));
            holder.setTextColor(R.id.zkx,ColorUtils2.getColor(mContext, R.color.skin_20242D_e5FFFFFF));
        }

        holder.setGone(R.id.zkg, true);

        // Only live matches show the icon, and hasLive == 1 takes precedence over lmtMode == 1
        // when both are set.
        if(bean.status == MatchStatus.MATCHING.code){
            if(bean.hasLive==1){
                holder.setGone(R.id.zkg, false);
                holder.setImageResource(R.id.zkg,R.mipmap.yj);
            }else if(bean.lmtMode == 1){
                holder.setGone(R.id.zkg, false);
                holder.setImageResource(R.id.zkg,R.mipmap.e4);
            }
        }

        // Registers the same child-click id that the constructor already added, once per bind.
        addChildClickViewIds(R.id.z8q);


    }


}
