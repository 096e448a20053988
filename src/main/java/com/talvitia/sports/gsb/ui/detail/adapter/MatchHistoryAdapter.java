/*
 * Shows a team's past matches as a table. `setAnalysisHistory` stores the `AnalysisHistory` and
 * hands its match list to the `HeaderDataAdapter` base through `setData`; the base then calls
 * `bindHeadView` for the header and `bindItemView` per row. Each row is coloured from the point of
 * view of the history's current team id: the score colour shows whether that team won, and the
 * opponent's name is muted. The over/under and handicap cells come from the match's rate detail,
 * and rows alternate background and league-name colours.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.AppConstants;

import com.talvitia.sports.baselib.api.entity.AnalysisHistory;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.R;

import span.SpanUtils;
import skin.ColorUtils2;

public class MatchHistoryAdapter extends HeaderDataAdapter<MatchTeamInfo> {
    /**
     * Every `bindItemView` call reads the current team id from here, so rows rely on
     * `setAnalysisHistory` having stored a non-null value first.
     */
    private AnalysisHistory analysisHistory;

    public void setAnalysisHistory(AnalysisHistory analysisHistory) {
        // A null history or a null match list leaves both the stored history and the current rows
        // unchanged.
        if (analysisHistory == null || analysisHistory.getMatches() == null)
            return;
        this.analysisHistory = analysisHistory;
        setData(this.analysisHistory.getMatches());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.zm0;
    }

    @Override
    protected int getHeadLayoutId() {
        return R.layout.zme;
    }


    @Override
    protected void bindHeadView(View headView, ViewGroup parentView) {
        TextView dxView = headView.findViewById(R.id.lc6);
        // Only this column title is set in code; the rest of the header comes from the layout.
        dxView.setText(AppConstants.dxColumnTitle);

    }

    @Override
    public int getCount() {
        // `items` belongs to the base adapter; null or empty gives zero rows.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    protected void bindItemView(int position, View itemView, ViewGroup parentView, MatchTeamInfo t) {
        if (t == null)
            return;
        RelativeLayout container = itemView.findViewById(R.id.sq9);

        TextView timeTV = itemView.findViewById(R.id.lew);
        TextView leagueTV = itemView.findViewById(R.id.le9);
        TextView dxTV = itemView.findViewById(R.id.lc6);
        TextView asiaTV = itemView.findViewById(R.id.luu);
        TextView homeTV = itemView.findViewById(R.id.luo);
        TextView guestTV = itemView.findViewById(R.id.lun);
        TextView scoreTV = itemView.findViewById(R.id.sqk);
        TextView halfScoreTV = itemView.findViewById(R.id.sqr);
        ImageView extra = (ImageView) itemView.findViewById(R.id.sqx);
        int homeScore = ParseUtils.parseInt(t.getHostTeamScore());
        int guestScore = ParseUtils.parseInt(t.getGuestTeamScore());
        timeTV.setText(formatDate(t.getMatchTime()));
        leagueTV.setText(t.getLeagueName());
        guestTV.setText(t.getGuestTeamNameLen4());
        homeTV.setText(t.getHostTeamNameLen4());
        // A positive result means the current team won. For a 1-3 match where the current team is
        // the guest, 1 - 3 = -2 is flipped to 2 and the score is drawn red. A draw gives 0 and
        // takes the gold colour, like a loss.
        int result = homeScore - guestScore;
        if (!analysisHistory.getCurrTeamId().equals(t.getHostTeamId())) {//本队不是主队时反向计算比分
            result = result * -1;
        }
        scoreTV.setText(SpanUtils.colorText(homeScore + "-" + guestScore, result > 0 ? 0xFFFF0505 : 0xFFCC9E01));
        halfScoreTV.setText(t.getHostTeamHalfScore() + "-" + t.getGuestTeamHalfScore());
        // Together, the two name-colour checks mute whichever side is the current team's opponent.
        // When the current team id matches neither side, both names keep the regular colour.
        if (analysisHistory.getCurrTeamId().equals(t.getGuestTeamId())) {
            homeTV.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff));
        } else {
            homeTV.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF));
        }
        if (analysisHistory.getCurrTeamId().equals(t.getHostTeamId())) {
            guestTV.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff));
        } else {
            guestTV.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF));
        }
        if (t.getRateDetail() == null) {
            dxTV.setText("-");
            asiaTV.setText("-");
        } else {
            // `_$3` feeds the over/under cell and `_$1` the other cell. Either may be absent on
            // its own, which turns only that cell into a dash.
            MatchTeamInfo.WfBean dxBean = t.getRateDetail().get_$3();
            MatchTeamInfo.WfBean asiaBean = t.getRateDetail().get_$1();
            if (dxBean != null) {
                // The cell shows the line value above the result on a second line. An empty value
                // or the literal text "null" is replaced by a dash while the result line is kept.
                String str = dxBean.getOvalue0Num() + "\n" + t.getDxResult();
                if (TextUtils.isEmpty(dxBean.getOvalue0Num()) || dxBean.getOvalue0Num().equals("null"))
                    str = "-" + "\n" + t.getDxResult();
                // Red when the over/under result equals the `R.string.vp` text, gold otherwise.
                dxTV.setText(SpanUtils.colorText(str, t.getDxResult().equals(AppUtils.getString2(R.string.vp)) ? 0xFFFF0505 : 0xFFCC9E01));
            } else {
                dxTV.setText("-");
            }
            if (asiaBean != null) {
                String str = asiaBean.getOvalue0Slash() + "\n" + t.getAsiaResult();
                if (TextUtils.isEmpty(asiaBean.getOvalue0Slash()) || asiaBean.getOvalue0Slash().equals("null"))
                    str = "-" + "\n" + t.getAsiaResult();
                // Red when this result equals `AppConstants.asiaWinText`, gold otherwise.
                asiaTV.setText(SpanUtils.colorText(str, t.getAsiaResult().equals(AppConstants.asiaWinText) ? 0xFFFF0505 : 0xFFCC9E01));
            } else {
                asiaTV.setText("-");
            }

        }
        // Visibility is set both ways so a recycled row does not keep another match's overtime
        // marker.
        if (t.isOverTime())
            extra.setVisibility(View.VISIBLE);
        else
            extra.setVisibility(View.GONE);
        // Even rows get the white background and the lighter league colour, odd rows the grey
        // background and the darker one.
        if (position % 2 == 0) {
            leagueTV.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99FFFFFF));
            container.setBackgroundResource(R.color.skin_ffffff_0affffff);
        } else {
            leagueTV.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_ccffffff));

            container.setBackgroundResource(R.color.skin_F6F7F9_05ffffff);
        }

    }
}
