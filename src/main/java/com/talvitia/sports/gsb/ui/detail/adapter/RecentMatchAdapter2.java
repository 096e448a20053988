/*
 * Binds a team's recent matches into HeaderDataAdapter's header-plus-items list. setHistory feeds
 * the match list to setData. bindHeadView sets the header title. bindItemView fills each row with
 * date, league, names, full-time and half-time scores, two odds/result cells and corner data. The
 * constructor's teamId decides how a score is viewed. Scores are always read from that team's
 * side, so a row's result color reflects its outcome for that team.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.RecentHistory;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.R;

import app.config.AppConstants;
import span.SpanUtils;
import skin.ColorUtils2;

public class RecentMatchAdapter2  extends HeaderDataAdapter<MatchTeamInfo> {

    private String teamId;

    /**
     * A null history becomes an empty RecentHistory, and only its match list is kept through the
     * inherited setData.
     */
    public void setHistory(RecentHistory history) {
        if(history == null) {
            history = new RecentHistory();
        }
        setData(history.getMatches());
    }

    /**
     * teamId must not be null, because bindItemView calls equals on it repeatedly.
     */
    public RecentMatchAdapter2(String teamId) {
        this.teamId = teamId;
    }
    @Override
    protected void bindHeadView(View headView, ViewGroup parent) {
        // Only the header's text view is touched, and it is given the constant title.
        TextView tv_Unit = headView.findViewById(R.id.lc6);
        tv_Unit.setText(AppConstants.HEAD_TITLE);
    }

    @Override
    protected void bindItemView(int position, View inflate, ViewGroup parent, MatchTeamInfo item) {
        // A null match leaves the row view unbound.
        if(item == null) {
            return;
        }

        RelativeLayout rltLayout = inflate.findViewById(R.id.sq9);
        TextView tv_matchTime =  inflate.findViewById(R.id.lew);
        TextView tv_Unit = inflate.findViewById(R.id.le9);
        TextView tv_firstOdd =  inflate.findViewById(R.id.luu);
        tv_firstOdd.setText(AppConstants.DEFAULT_ODDS_TEXT);
        TextView tv_secondOdd = inflate.findViewById(R.id.luo);
        TextView tv_hostName =  inflate.findViewById(R.id.z3h);
        TextView tv_union =  inflate.findViewById(R.id.sqk);
        TextView tv_union2 = inflate.findViewById(R.id.sqr);
        TextView tv_guestName =  inflate.findViewById(R.id.z33);

        // This container must hold at least two TextView children. They are filled with the corner
        // count and the host-guest corner strings, and casting or indexing fails otherwise.
        LinearLayout ll_rightscore = inflate.findViewById(R.id.lc6);

        int hostNum = ParseUtils.parseInt(item.getHostTeamScore());
        int guestNum = ParseUtils.parseInt(item.getGuestTeamScore());

        if(teamId.equals(item.getGuestTeamId())) {
            hostNum = ParseUtils.parseInt(item.getGuestTeamScore());
            guestNum = ParseUtils.parseInt(item.getHostTeamScore());
        }
        tv_matchTime.setText(formatDate(item.getMatchTime()));
        tv_Unit.setText(item.getLeagueName());

        tv_hostName.setText(item.getHostTeamNameLen4());
        tv_union.setText(item.getHostTeamNormalScore()+"-"+item.getGuestTeamNormalScore());
        // Three-way result color: the tracked team ahead, level, or behind.
        tv_union.setTextColor(hostNum > guestNum ? 0xFFFF0505:hostNum == guestNum ? 0xFF009900:0xFFCC9E01);

        tv_union2.setText(item.getHostTeamHalfScore()+"-"+item.getGuestTeamHalfScore());
        tv_guestName.setText(item.getGuestTeamNameLen4());
        tv_hostName.setTextColor(teamId.equals(item.getGuestTeamId()) ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF) : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));
        tv_guestName.setTextColor(teamId.equals(item.getHostTeamId()) ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF) : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));


        // Without rate detail, both odds cells show "-".
        if(null == item.getRateDetail()) {
            tv_firstOdd.setText("-");
            tv_secondOdd.setText("-");
        }else{
            // The first odds cell shows the value, a line break and the dx result. An empty value
            // or the literal text "null" is shown as "-". The color depends on whether the dx
            // result equals string vp, string vt, or neither.
            MatchTeamInfo.WfBean wfBean = item.getRateDetail().get_$3();
            if(wfBean != null) {
                String ovalue0Num = wfBean.getOvalue0Num()+"\n"+item.getDxResult();
                tv_firstOdd.setText(SpanUtils.colorText(TextUtils.isEmpty(wfBean.getOvalue0Num()) || wfBean.getOvalue0Num().equals("null") ? "-"+"\n"+item.getDxResult():ovalue0Num,(item.getDxResult().equals(AppUtils.getString(R.string.vp))) ? 0xFFFF0505 :
                        (item.getDxResult().equals(AppUtils.getString(R.string.vt))) ? 0xFFCC9E01  : 0xFFB6BFCE) );
            }else{
                tv_firstOdd.setText("-");
            }

            // The second cell does the same with the slash value and the Asia result. Its color
            // depends on whether that result matches the win constant, the lose constant, or
            // neither, and a missing bean gives "-".
            MatchTeamInfo.WfBean wf1Bean = item.getRateDetail().get_$1();
            if(wf1Bean != null) {
                String backNum = wf1Bean.getOvalue0Slash() +"\n"+item.getAsiaResult();

                if(TextUtils.isEmpty(wf1Bean.getOvalue0Slash()) || wf1Bean.getOvalue0Slash().equals("null")) {
                    backNum = "-" +"\n"+item.getAsiaResult();
                }

                tv_secondOdd.setText(SpanUtils.colorText(backNum,item.getAsiaResult().equals(AppConstants.ASIA_RESULT_WIN) ? 0xFFFF0505 : item.getAsiaResult().equals(AppConstants.ASIA_RESULT_LOSE) ? 0xFFCC9E01 : 0xFFB6BFCE));

            }else{
                tv_secondOdd.setText("-");
            }
        }

        // Position parity alternates both the league text color and the row background between two
        // skin colors.
        if(position % 2 == 0) {
            tv_Unit.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99FFFFFF));
            rltLayout.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));
        }else{
            tv_Unit.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF));
            rltLayout.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }
        ((TextView)ll_rightscore.getChildAt(0)).setText(item.getCorners());
        ((TextView)ll_rightscore.getChildAt(1)).setText(item.getHostCornerStr()+"-"+item.getGuestCornerStr());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.zm3;
    }


    @Override
    protected int getHeadLayoutId() {
        return R.layout.zmk;
    }

    /**
     * Unlike HeadToHeadAdapter, there is no row cap: every match is shown, and a null list gives
     * 0.
     */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
}
