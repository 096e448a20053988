/*
 * Shows home and guest trends as four ring charts inside one table row. `update` normalises the
 * list to either empty or exactly two `Trend` entries, `getCount` turns that into zero or one row,
 * and `getView` binds index 0 to the `sq4`/`sq5` charts and index 1 to the `sqc`/`sqh` charts.
 * `bindAsiaTrend` and `bindXdTrend` follow the same steps: configure the `PieChart`, feed it three
 * slice values with the first slice highlighted, write a coloured legend, and show the first value
 * as a whole-number percentage of the total. The neutral slice colour depends on whether a skin is
 * loaded.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chart.bean.RoseChartBean;
import app.config.AppConstants;

import com.talvitia.sports.baselib.utils.DensityUtils;

import com.talvitia.sports.baselib.api.entity.Trend;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports7.chartlib.view.piechart.PieChart;

import span.SpanUtils;
import skin.ColorUtils2;

import java.util.ArrayList;
import java.util.List;

public class TrendPieAdapter extends TableListAdapter {
    /**
     * Titles are written only when a row view is first inflated. The constructor turns null into
     * "" so `setText` never receives null.
     */
    private String leftTitle;
    private String rightTitle;


    /**
     * After `update`, this is empty or holds two entries of which at least one is non-null. It is
     * null before the first `update`, which `getCount` treats as no rows.
     */
    private List<Trend> trends;

    public TrendPieAdapter(String leftTitle, String rightTitle) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        if (leftTitle == null)
            this.leftTitle = "";
        if (rightTitle == null)
            this.rightTitle = "";
    }

    @Override
    public int getCount() {
        // At most one row whatever the list holds, because the single layout carries both teams'
        // charts.
        return (trends == null || trends.isEmpty()) ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @param isFirst 是否是第一项
     */
    private void bindXdTrend(View itemView, Trend trend, boolean isFirst) {
        // A null entry, allowed when its partner is non-null, is bound as a default `Trend` so its
        // chart and legend are still drawn.
        if (trend == null)
            trend = new Trend();
        TextView record = itemView.findViewById(R.id.lop);
        TextView pieRate = itemView.findViewById(R.id.lew);
        PieChart pieChart = itemView.findViewById(R.id.lom);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtils.dpToPx(itemView.getContext(), 10f));
        pieChart.setBackColor(ColorUtils2.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920));
        List<RoseChartBean> data = new ArrayList<>();
        // Slices go W, A, D while the legend below reads W, D, A. The colour array matches slices
        // by index, so only the first slice stands out.
        RoseChartBean ball1 = new RoseChartBean(ParseUtils.parseFloat(trend.getXDW()), "");
        RoseChartBean ball2 = new RoseChartBean(ParseUtils.parseFloat(trend.getXDA()), "");
        RoseChartBean ball3 = new RoseChartBean(ParseUtils.parseFloat(trend.getXDD()), "");

        data.add(ball1);
        data.add(ball2);
        data.add(ball3);
        // With a skin loaded, the two neutral slices use the dark colour, otherwise the light one;
        // the first slice is the same in both.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            pieChart.setArrColorRgb(new int[][]{{255, 96, 96}, {41, 41, 50}, {41, 41, 50}});
        } else {
            pieChart.setArrColorRgb(new int[][]{{255, 96, 96}, {236, 247, 255}, {236, 247, 255}});

        }
        pieChart.setChartData(data, null);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableStringBuilder sb2 = new SpannableStringBuilder();
        sb2.append(SpanUtils.colorText(trend.getXDW() + AppUtils.getString2(R.string.vp), 0xFFFF4343))
                .append("    ")
                .append(SpanUtils.colorText(trend.getXDD() + AppConstants.drawText, 0xFF009900))
                .append("    ")
                .append(SpanUtils.colorText(trend.getXDA() + AppUtils.getString2(R.string.vt), 0xFFCC9E01));
        record.setText(sb2);

        // Slice values are summed into an int total, and the rate is the first value over that
        // total times 100, truncated by the int cast. For example, 5, 3 and 2 give 10 and 50%, and
        // 2 of 3 gives 66%. When all three are zero the division is 0/0, a NaN, which the cast
        // turns into 0%.
        int count = 0;
        for (RoseChartBean b : data) {
            count += b.getNum();
        }
        int curRate = (int) (ParseUtils.parseFloat(trend.getXDW()) / ((float) count) * 100);

        sb.append(SpanUtils.colorText(curRate + "%", 0xFFF26161)).append("\n").append(SpanUtils.sizeText(AppConstants.xdWinRateLabel, DisplayUtils.dpToPx(8)));
        pieRate.setText(sb);
    }

    private void bindAsiaTrend(View itemView, Trend trend, boolean isFirst) {
        if (trend == null)
            trend = new Trend();
        TextView record = itemView.findViewById(R.id.lop);
        TextView pieRate = itemView.findViewById(R.id.lew);
        PieChart pieChart = itemView.findViewById(R.id.lom);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtils.dpToPx(itemView.getContext(), 10f));
        pieChart.setBackColor(ColorUtils2.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920));
        List<RoseChartBean> data = new ArrayList<>();
        // Same slice layout as `bindXdTrend`: win first, then lost, then draw, with only the win
        // slice highlighted.
        RoseChartBean ball1 = new RoseChartBean(ParseUtils.parseFloat(trend.getAsiaAllWin()), "");
        RoseChartBean ball2 = new RoseChartBean(ParseUtils.parseFloat(trend.getAsiaAllLost()), "");
        RoseChartBean ball3 = new RoseChartBean(ParseUtils.parseFloat(trend.getAsiaAllDraw()), "");

        data.add(ball1);
        data.add(ball2);
        data.add(ball3);
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            pieChart.setArrColorRgb(new int[][]{{255, 96, 96}, {41, 41, 50}, {41, 41, 50}});
        } else {
            pieChart.setArrColorRgb(new int[][]{{255, 96, 96}, {236, 247, 255}, {236, 247, 255}});

        }
        pieChart.setChartData(data, null);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableStringBuilder sb2 = new SpannableStringBuilder();
        sb2.append(SpanUtils.colorText(trend.getAsiaAllWin() + AppConstants.asiaWinText, 0xFFFF4343))
                .append("    ")
                .append(SpanUtils.colorText(trend.getAsiaAllDraw() + AppConstants.drawText, 0xFF009900))
                .append("    ")
                .append(SpanUtils.colorText(trend.getAsiaAllLost() + AppConstants.asiaLoseText, 0xFFCC9E01));
        record.setText(sb2);

        int count = 0;
        for (RoseChartBean b : data) {
            count += b.getNum();
        }
        // Same truncated percentage as in `bindXdTrend`, with `AsiaAllWin` as the numerator.
        int curRate = (int) (ParseUtils.parseFloat(trend.getAsiaAllWin()) / ((float) count) * 100);

        sb.append(SpanUtils.colorText(curRate + "%", 0xFFF26161)).append("\n").append(SpanUtils.sizeText(AppConstants.asiaWinRateLabel, DisplayUtils.dpToPx(8)));
        pieRate.setText(sb);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zmo, parent, false);
            // A recycled view keeps the titles written when it was inflated, since they are fixed
            // for the adapter's lifetime.
            TextView leftView = convertView.findViewById(R.id.lre);
            TextView rightView = convertView.findViewById(R.id.smb);
            if (leftView != null)
                leftView.setText(leftTitle);
            if (rightView != null)
                rightView.setText(rightTitle);

        }
        // Any exception while binding is printed, and the partly bound view is still returned.
        try {
            View asiaHomeView = convertView.findViewById(R.id.sq4);
            View xdHomeView = convertView.findViewById(R.id.sq5);

            View asiaGuestView = convertView.findViewById(R.id.sqc);
            View xdGuestView = convertView.findViewById(R.id.sqh);
            // `update` guarantees that both index 0 and index 1 exist whenever `getCount` returns
            // 1.
            bindAsiaTrend(asiaHomeView, trends.get(0), true);
            bindXdTrend(xdHomeView, trends.get(0), true);
            bindAsiaTrend(asiaGuestView, trends.get(1), false);
            bindXdTrend(xdGuestView, trends.get(1), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parentView) {
        // Inflates a new empty-state layout on each call.
        return LayoutInflater.from(parentView.getContext()).inflate(R.layout.zlk, parentView, false);
    }


    public void update(List<Trend> trends) {
        if (trends == null)
            trends = new ArrayList<>();
        // For example, [null, null] becomes a new empty list, [a] is cleared, and [a, null] is
        // kept with the null side drawn from a default `Trend`.
        boolean allNull = true;
        for (Trend trend : trends) {
            if (trend != null) {
                allNull = false;
                break;
            }
        }
        if (allNull)
            trends = new ArrayList<>();
        if (trends.size() != 2 && !trends.isEmpty()) {
            // `clear` empties the list the caller passed, in place, rather than a copy.
            trends.clear();
        }
        // The list reference is stored as is, not copied.
        this.trends = trends;
        notifyDataSetChanged();
    }
}
