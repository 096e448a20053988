/*
 * Fills a table with a header row and one row per team. Each row shows the team logo, a name cut
 * to four characters, and two five-cell rows of per-period points scored and conceded, each with
 * its average. For each five-cell row, buildQuarterStats finds the largest value once. The apply
 * methods then color every cell whose text matches that value, unless all five values are equal or
 * the largest is zero. The scored and conceded rows use different highlight colors.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.SingleScoreBean;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class TeamScoreAdapter extends TableListAdapter {
    /**
     * Replaced as a whole by update; null before the first call, when getCount reports no rows.
     */
    private List<SingleScoreBean> scores;

    @Override
    public boolean hasHeadView() {
        return true;
    }


    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The header binds no data, so a recycled view is returned as it is.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpo, parent, false);
        }
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpu, parent, false);
        }
        ImageView ivLeagueLogo = convertView.findViewById(R.id.yr);
        TextView tvTeamName = convertView.findViewById(R.id.zlz);
        TextView tvGetAvg = convertView.findViewById(R.id.s16);
        TextView tvGet1 = convertView.findViewById(R.id.spi);
        TextView tvGet2 = convertView.findViewById(R.id.spz);
        TextView tvGet3 = convertView.findViewById(R.id.spw);
        TextView tvGet4 = convertView.findViewById(R.id.sp9);
        TextView tvGet5 = convertView.findViewById(R.id.sp6);

        SingleScoreBean scoreItem = scores.get(position);

        ImageLoader.loadImage(parent.getContext(), scoreItem.getTeamLogo(), ivLeagueLogo);

        String teamName = scoreItem.getTeamName();
        // Names longer than four characters keep only their first four; shorter names are shown
        // whole.
        if (teamName.length() > 4) teamName = teamName.substring(0, 4);
        tvTeamName.setText(teamName);

        tvGetAvg.setText("均得" + scoreItem.getGetAvg());

        // Both quarter lists must hold at least five entries, because indices 0 to 4 are read with
        // no size check.
        List<String> gets = scoreItem.getGetQuarter();
        tvGet1.setText(gets.get(0));
        tvGet2.setText(gets.get(1));
        tvGet3.setText(gets.get(2));
        tvGet4.setText(gets.get(3));
        tvGet5.setText(gets.get(4));

        // Stats are built from the same strings just set as cell text, so the text comparison in
        // the apply methods compares like with like.
        QuarterStats getStats = buildQuarterStats(gets);
        applyHighlightBackground(getStats, tvGet1);
        applyHighlightBackground(getStats, tvGet2);
        applyHighlightBackground(getStats, tvGet3);
        applyHighlightBackground(getStats, tvGet4);
        applyHighlightBackground(getStats, tvGet5);

        TextView tvLoseAvg = convertView.findViewById(R.id.sql);
        TextView tvLose1 = convertView.findViewById(R.id.spx);
        TextView tvLose2 = convertView.findViewById(R.id.spy);
        TextView tvLose3 = convertView.findViewById(R.id.sp7);
        TextView tvLose4 = convertView.findViewById(R.id.spg);
        TextView tvLose5 = convertView.findViewById(R.id.spv);
        List<String> loses = scoreItem.getLoseQuarter();
        tvLoseAvg.setText("均失" + scoreItem.getLoseAvg());
        tvLose1.setText(loses.get(0));
        tvLose2.setText(loses.get(1));
        tvLose3.setText(loses.get(2));
        tvLose4.setText(loses.get(3));
        tvLose5.setText(loses.get(4));

        QuarterStats loseStats = buildQuarterStats(loses);
        // Conceded cells go through applyNeutralBackground, whose highlight color differs from the
        // scored row's.
        applyNeutralBackground(loseStats, tvLose1);
        applyNeutralBackground(loseStats, tvLose2);
        applyNeutralBackground(loseStats, tvLose3);
        applyNeutralBackground(loseStats, tvLose4);
        applyNeutralBackground(loseStats, tvLose5);

        return convertView;
    }

    /**
     * Per-row result of buildQuarterStats: uniform turns all highlighting off, and maxText is the
     * text each cell is compared with.
     */
    class QuarterStats {
        boolean uniform;
        String maxText;
    }

    /**
     * maxText is the cell text of the maximum. For example, 8, 12, 10, 9 and 7 give "12". Cells
     * are matched against it by exact string equality.
     */
    private QuarterStats buildQuarterStats(List<String> values) {
        float q0 = ParseUtils.parseFloat(values.get(0));
        float q1 = ParseUtils.parseFloat(values.get(1));
        float q2 = ParseUtils.parseFloat(values.get(2));
        float q3 = ParseUtils.parseFloat(values.get(3));
        float q4 = ParseUtils.parseFloat(values.get(4));
        float max = Math.max(Math.max(Math.max(Math.max(q0, q1), q2), q3), q4);

        QuarterStats stats = new QuarterStats();
        // Example: 5, 5, 5, 5, 5 is uniform; a largest value of 0 also forces uniform, so a row of
        // zeros gets no highlight.
        stats.uniform = q0 == q1 && q1 == q2 && q2 == q3 && q3 == q4;
        if ( max == 0) {
            stats.uniform = true;
        }
        // The text is taken from the first index holding the maximum. With ties such as 8, 12, 10,
        // 12, 7, both "12" cells match and both are highlighted. If the cells read "12" and
        // "12.0", only "12" matches, even though both parse to the same value.
        stats.maxText = values.get(q0 == max ? 0 : q1 == max ? 1 : q2 == max ? 2 : q3 == max ? 3 : 4);
        return stats;
    }

    private void applyNeutralBackground(final QuarterStats stats, TextView textView) {
        // The transparent branch resets recycled cells, so a highlight from a previously bound
        // team does not carry over.
        if (!stats.uniform && textView.getText().toString().equals(stats.maxText)) {
            textView.setBackgroundColor(-3367423);
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void applyHighlightBackground(final QuarterStats stats, TextView textView) {
        if (!stats.uniform && textView.getText().toString().equals(stats.maxText)) {
            textView.setBackgroundColor(-48317);
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return scores == null ? 0 : scores.size();
    }

    public void update(List<SingleScoreBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Null input becomes an empty list, so later getView and getCount calls never see null.
        this.scores = data;
        notifyDataSetChanged();
    }

    @Override
    public View getEmptyView(View convertItem, ViewGroup parent) {
        // Inflated fresh on each call; the view passed in is not reused.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.zlk, parent, false);
    }


}
