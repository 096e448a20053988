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

/**
 * List adapter for one team's past matches: per row the score, half-time score, over/under and
 * handicap cells, and corners.
 */
public class TeamMatchListAdapter extends HeaderDataAdapter<MatchTeamInfo> {

    /**
     * Must be non-null, because bindItem calls equals on it for every row.
     */
    private String teamId;

    public TeamMatchListAdapter(String str) {
        this.teamId = str;
    }

    /**
     * A null history is swapped for an empty AnalysisFbHistory, so setData is always called with
     * that object's matches.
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
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.sq9);
        TextView textView = (TextView) view.findViewById(R.id.lew);
        TextView textView2 = (TextView) view.findViewById(R.id.le9);
        TextView textView3 = (TextView) view.findViewById(R.id.luu);
        TextView textView4 = (TextView) view.findViewById(R.id.luo);
        TextView textView5 = (TextView) view.findViewById(R.id.z3h);
        TextView textView6 = (TextView) view.findViewById(R.id.sqk);
        TextView textView7 = (TextView) view.findViewById(R.id.sqr);
        TextView textView8 = (TextView) view.findViewById(R.id.z33);
        // This container must hold at least two TextView children: child 0 gets the corner total
        // and child 1 gets host-guest corners.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.lc6);
        // parseInt ends up as the viewed team's goals and parseInt2 as the opponent's. They start
        // as host/guest and are swapped below when the team played as guest.
        int parseInt = ParseUtils.parseInt(matchTeamInfo.getHostTeamScore());
        int parseInt2 = ParseUtils.parseInt(matchTeamInfo.getGuestTeamScore());
        // Compare scores from the viewed team's side
        if (this.teamId.equals(matchTeamInfo.getGuestTeamId())) {
            parseInt = ParseUtils.parseInt(matchTeamInfo.getGuestTeamScore());
            parseInt2 = ParseUtils.parseInt(matchTeamInfo.getHostTeamScore());
        }
        // The shown score always stays in host-guest order, even when the comparison values were
        // swapped.
        String string = matchTeamInfo.getHostTeamScore() + "-" + matchTeamInfo.getGuestTeamScore();
        textView.setText(formatDate(matchTeamInfo.getMatchTime()));
        textView2.setText(matchTeamInfo.getLeagueName());
        textView5.setText(matchTeamInfo.getHostTeamNameLen4());
        textView6.setText(string);
        // The color follows the viewed team's result. A 2-1 away win shows as "1-2" but still
        // takes the -64251 color, and equal scores take -16738048.
        textView6.setTextColor(parseInt > parseInt2 ? -64251 : parseInt == parseInt2 ? -16738048 : -3367423);
        textView7.setText(matchTeamInfo.getHostTeamHalfScore() + "-" + matchTeamInfo.getGuestTeamHalfScore());
        textView8.setText(matchTeamInfo.getGuestTeamNameLen4());
        // The opponent's name uses skin_74829B_99ffffff. The viewed team's name uses
        // skin_3C4A63_CCFFFFFF, and so do both names when teamId matches neither side.
        textView5.setTextColor(this.teamId.equals(matchTeamInfo.getGuestTeamId()) ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff) : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF));
        textView8.setTextColor(this.teamId.equals(matchTeamInfo.getHostTeamId()) ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff) : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF));
        if (matchTeamInfo.getRateDetail() == null) {
            textView3.setText("-");
            textView4.setText("-");
        } else {
            MatchTeamInfo.WfBean wfBean = matchTeamInfo.getRateDetail().get_$3();
            if (wfBean != null) {
                // An empty or literal "null" line shows "-" above the result. getDxResult must be
                // non-null here, since equals is called on it.
                String str = wfBean.getOvalue0Num() + "\n" + matchTeamInfo.getDxResult();
                if (TextUtils.isEmpty(wfBean.getOvalue0Num()) || wfBean.getOvalue0Num().equals("null")) {
                    str = "-\n" + matchTeamInfo.getDxResult();
                }
                // Reuses the score's three colors. Any result text other than the two checked
                // values gets -16738048.
                textView3.setText(SpanUtils.coloredText(str, matchTeamInfo.getDxResult().equals("大") ? -64251 : matchTeamInfo.getDxResult().equals("小") ? -3367423 : -16738048));
            } else {
                textView3.setText("-");
            }
            MatchTeamInfo.WfBean wfBean2 = matchTeamInfo.getRateDetail().get_$1();
            if (wfBean2 != null) {
                String str2 = wfBean2.getOvalue0Slash() + "\n" + matchTeamInfo.getAsiaResult();
                if (TextUtils.isEmpty(wfBean2.getOvalue0Slash()) || wfBean2.getOvalue0Slash().equals("null")) {
                    str2 = "-\n" + matchTeamInfo.getAsiaResult();
                }
                // Same rule for the handicap cell. getAsiaResult must be non-null whenever _$1 is
                // present.
                textView4.setText(SpanUtils.coloredText(str2, matchTeamInfo.getAsiaResult().equals(AppConstants.ASIA_UPPER) ? -64251 : matchTeamInfo.getAsiaResult().equals(AppConstants.ASIA_LOWER) ? -3367423 : -16738048));
            } else {
                textView4.setText("-");
            }
        }
        // Row backgrounds alternate by position parity.
        if (position % 2 == 0) {
            relativeLayout.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));
        } else {
            relativeLayout.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }
        ((TextView) linearLayout.getChildAt(0)).setText(matchTeamInfo.getCorners());
        ((TextView) linearLayout.getChildAt(1)).setText(matchTeamInfo.getHostCornerStr() + "-" + matchTeamInfo.getGuestCornerStr());
    }

    @Override
    public int getCount() {
        List<MatchTeamInfo> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
