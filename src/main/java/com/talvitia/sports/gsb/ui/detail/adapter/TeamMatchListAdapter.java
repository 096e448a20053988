/*
 * Binds a team's past matches from an AnalysisFbHistory into rows showing date, league, team
 * names, full-time and half-time scores, two odds cells and corners. setHistory hands the match
 * list to HeaderDataAdapter through setData, and getCount reports the full size with no cap.
 * Results are judged from the side of the teamId given to the constructor. The score colour shows
 * that team's win, draw or loss, and the opponent's name is dimmed.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.AnalysisFbHistory;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.R;

import app.config.AppConstants;
import span.SpanUtils;
import skin.ColorUtils2;

import java.util.List;

public class TeamMatchListAdapter extends HeaderDataAdapter<MatchTeamInfo> {

    /**
     * Matched against each match's host and guest ids to decide perspective and name colours.
     */
    private String teamId;

    public TeamMatchListAdapter(String teamId) {
        this.teamId = teamId;
    }

    /**
     * A null history is replaced so that getMatches can be called safely.
     */
    public void setHistory(AnalysisFbHistory analysisFbHistory) {
        if (analysisFbHistory == null) {
            analysisFbHistory = new AnalysisFbHistory();
        }
        setData(analysisFbHistory.getMatches());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.zm3;
    }

    @Override
    protected int getHeadLayoutId() {
        return R.layout.zmk;
    }

    @Override
    protected void bindHeadView(View view, ViewGroup viewGroup) {
        ((TextView) view.findViewById(R.id.lc6)).setText(AppConstants.HEAD_TITLE);
    }

    @Override
    protected void bindItemView(int position, View view, ViewGroup parent, MatchTeamInfo matchTeamInfo) {
        if (matchTeamInfo == null) {
            return;
        }
        RelativeLayout rowLayout = (RelativeLayout) view.findViewById(R.id.sq9);
        TextView tvDate = (TextView) view.findViewById(R.id.lew);
        TextView tvLeague = (TextView) view.findViewById(R.id.le9);
        TextView tvDx = (TextView) view.findViewById(R.id.luu);
        TextView tvAsia = (TextView) view.findViewById(R.id.luo);
        TextView tvHostName = (TextView) view.findViewById(R.id.z3h);
        TextView tvScore = (TextView) view.findViewById(R.id.sqk);
        TextView tvHalfScore = (TextView) view.findViewById(R.id.sqr);
        TextView tvGuestName = (TextView) view.findViewById(R.id.z33);
        LinearLayout cornerLayout = (LinearLayout) view.findViewById(R.id.lc6);
        // teamGoals ends up as the viewed team's goals and opponentGoals as the opponent's. They start
        // as host/guest and are swapped below when the team played as guest.
        int teamGoals = ParseUtils.parseInt(matchTeamInfo.getHostTeamScore());
        int opponentGoals = ParseUtils.parseInt(matchTeamInfo.getGuestTeamScore());
        // Compare scores from the viewed team's side
        if (this.teamId.equals(matchTeamInfo.getGuestTeamId())) {
            teamGoals = ParseUtils.parseInt(matchTeamInfo.getGuestTeamScore());
            opponentGoals = ParseUtils.parseInt(matchTeamInfo.getHostTeamScore());
        }
        // The score text always reads host-guest, whichever side the team played. A 1-2 away win
        // still shows "1-2", but in the win colour.
        String scoreText = matchTeamInfo.getHostTeamScore() + "-" + matchTeamInfo.getGuestTeamScore();
        tvDate.setText(formatDate(matchTeamInfo.getMatchTime()));
        tvLeague.setText(matchTeamInfo.getLeagueName());
        tvHostName.setText(matchTeamInfo.getHostTeamNameLen4());
        tvScore.setText(scoreText);
        // Three fixed colours: the first when the team scored more, the second on a draw, the
        // third when it scored fewer.
        tvScore.setTextColor(teamGoals > opponentGoals ? -64251 : teamGoals == opponentGoals ? -16738048 : -3367423);
        tvHalfScore.setText(matchTeamInfo.getHostTeamHalfScore() + "-" + matchTeamInfo.getGuestTeamHalfScore());
        tvGuestName.setText(matchTeamInfo.getGuestTeamNameLen4());
        // The host name takes the dimmer colour when the viewed team was the guest, and the guest
        // name when it was the host. If neither id matches, both get the normal colour.
        tvHostName.setTextColor(this.teamId.equals(matchTeamInfo.getGuestTeamId()) ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff) : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF));
        tvGuestName.setTextColor(this.teamId.equals(matchTeamInfo.getHostTeamId()) ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff) : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF));
        // Without rate detail both odds cells show "-".
        if (matchTeamInfo.getRateDetail() == null) {
            tvDx.setText("-");
            tvAsia.setText("-");
        } else {
            MatchTeamInfo.WfBean wfBean = matchTeamInfo.getRateDetail().get_$3();
            if (wfBean != null) {
                // The over/under cell has two lines, the line value and then the result. An empty
                // value or the literal text "null" is shown as "-".
                String dxText = wfBean.getOvalue0Num() + "\n" + matchTeamInfo.getDxResult();
                if (TextUtils.isEmpty(wfBean.getOvalue0Num()) || wfBean.getOvalue0Num().equals("null")) {
                    dxText = "-\n" + matchTeamInfo.getDxResult();
                }
                // The colour is picked by the result text: one literal gets the first colour, the
                // other literal the second, and anything else the third. getDxResult must not be
                // null because equals is called on it.
                tvDx.setText(SpanUtils.coloredText(dxText, matchTeamInfo.getDxResult().equals("大") ? -64251 : matchTeamInfo.getDxResult().equals("小") ? -3367423 : -16738048));
            } else {
                tvDx.setText("-");
            }
            // The handicap cell follows the same pattern, using get_$1 and matching the result
            // against ASIA_UPPER and ASIA_LOWER.
            MatchTeamInfo.WfBean wfBean2 = matchTeamInfo.getRateDetail().get_$1();
            if (wfBean2 != null) {
                String asiaText = wfBean2.getOvalue0Slash() + "\n" + matchTeamInfo.getAsiaResult();
                if (TextUtils.isEmpty(wfBean2.getOvalue0Slash()) || wfBean2.getOvalue0Slash().equals("null")) {
                    asiaText = "-\n" + matchTeamInfo.getAsiaResult();
                }
                tvAsia.setText(SpanUtils.coloredText(asiaText, matchTeamInfo.getAsiaResult().equals(AppConstants.ASIA_UPPER) ? -64251 : matchTeamInfo.getAsiaResult().equals(AppConstants.ASIA_LOWER) ? -3367423 : -16738048));
            } else {
                tvAsia.setText("-");
            }
        }
        // The stripe is set on every bind so recycled rows take the colour for their current
        // position.
        if (position % 2 == 0) {
            rowLayout.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));
        } else {
            rowLayout.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }
        ((TextView) cornerLayout.getChildAt(0)).setText(matchTeamInfo.getCorners());
        ((TextView) cornerLayout.getChildAt(1)).setText(matchTeamInfo.getHostCornerStr() + "-" + matchTeamInfo.getGuestCornerStr());
    }

    @Override
    public int getCount() {
        // Unlike RecentMatchAdapter, no cap: every stored match gets a row.
        List<MatchTeamInfo> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
