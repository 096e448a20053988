/*
 * Shows a single row of four ring charts. Each of the two Trend entries gets one chart built from
 * its Asia win, draw and loss counts and one built from its XD counts. update normalizes the list
 * to either empty or exactly two entries, and getCount then shows one row whenever entries remain.
 * Each bind method fills a three-slice chart, a colored counts line that drops the draw part when
 * it is zero, and a win-percentage label under the chart.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chart.bean.RoseChartBean;
import app.config.AppConstants;
import com.talvitia.sports.baselib.api.entity.Trend;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports7.chartlib.view.piechart.PieChart;
import com.talvitia.sports.baselib.utils.DensityUtils;
import skin.ColorUtils2;
import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class TrendPieAdapter2 extends TableListAdapter {
    /**
     * After update this is either empty or exactly two entries. Index 0 feeds the first pair of
     * charts and index 1 the second pair.
     */
    private List<Trend> trends;
    private String homeName;
    private String awayName;

    /**
     * Null names are stored as empty strings.
     */
    public TrendPieAdapter2(String homeName, String awayName) {
        this.homeName = homeName;
        this.awayName = awayName;
        if (this.homeName == null) this.homeName = "";
        if (this.awayName == null) this.awayName = "";
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Title texts are set only when a row is inflated, since recycled rows already carry
            // them. The null checks allow the layout to lack either title view.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zqg, parent, false);
            TextView tv1 = convertView.findViewById(R.id.lre);
            TextView tv2 = convertView.findViewById(R.id.sqd);
            if (tv1 != null) tv1.setText(AppConstants.trendTitleFirst);
            if (tv2 != null) tv2.setText(AppConstants.trendTitleSecond);
        }

        // Any exception thrown while binding is printed, and the row is still returned with
        // whatever was bound before the failure.
        try {
            bindAsiaPie(convertView.findViewById(R.id.sq4), trends.get(0), true);
            bindXdPie(convertView.findViewById(R.id.sq5), trends.get(0), true);
            bindAsiaPie(convertView.findViewById(R.id.sqc), trends.get(1), false);
            bindXdPie(convertView.findViewById(R.id.sqh), trends.get(1), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    private void bindXdPie(View root, Trend teamItem, boolean first) {
        if (teamItem == null) {//没数据，也显示一个空的饼
            teamItem = new Trend();
        }
        TextView tvPie1 = root.findViewById(R.id.lop);
        TextView tvPie2 = root.findViewById(R.id.lew);
        PieChart pieChart = root.findViewById(R.id.lom);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtils.dp2px(root.getContext(), 10.0F));
        pieChart.setBackColor(ColorUtils2.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920));
        // Slices are added in the order win, loss, draw, matching the three rows of the color
        // array. Only the win slice gets the distinct color, and loss and draw share the
        // theme-dependent one.
        List<RoseChartBean> xdPie = new ArrayList<>();
        RoseChartBean winPart = new RoseChartBean(ParseUtils.parseFloat(teamItem.getXDW()), "");
        RoseChartBean lossPart = new RoseChartBean(ParseUtils.parseFloat(teamItem.getXDA()), "");
        RoseChartBean drawPart = new RoseChartBean(ParseUtils.parseFloat(teamItem.getXDD()), "");
        xdPie.add(winPart);
        xdPie.add(lossPart);
        xdPie.add(drawPart);
        // Night mode is read on every bind, so a theme change shows on the next getView.
        boolean isNightTheme = SkinManager.getInstance().isNightMode();
        int[][] arrColorRgb = new int[][]{
                new int[]{255, 96, 96},
                new int[]{isNightTheme ? 41 : 233, isNightTheme ? 41 : 234, isNightTheme ? 50 : 235},
                new int[]{isNightTheme ? 41 : 233, isNightTheme ? 41 : 234, isNightTheme ? 50 : 235},};
        pieChart.setArrColorRgb(arrColorRgb);
        pieChart.showData(xdPie, null);

        String winSuffix = AppConstants.xdWinSuffix;
        String drawSuffix = AppConstants.drawSuffix;
        String lossSuffix = AppConstants.xdLossSuffix;
        SpannableStringBuilder spbPie1 = new SpannableStringBuilder();
        spbPie1.append(SpanUtils.colorSpan(teamItem.getXDW() + winSuffix, -48317)).append("    ");
        // The draw part appears only when its value parses to a non-zero int. Win and loss always
        // appear, separated by four spaces.
        if (ParseUtils.parseInt(teamItem.getXDD()) != 0) {
            spbPie1.append(SpanUtils.colorSpan(teamItem.getXDD() + drawSuffix, -16738048)).append("    ");
        }
        spbPie1.append(SpanUtils.colorSpan(teamItem.getXDA() + lossSuffix, -3367423));
        tvPie1.setText(spbPie1);

        int count = 0;
        for (RoseChartBean item : xdPie) {
            count += item.getNum();
        }
        // The win rate is win over the sum of all three slices, truncated to a whole percent: win
        // 6, loss 3, draw 1 gives 6 / 10 × 100 = "60%". With all three at 0, the float division
        // yields NaN, which the int cast turns into "0%".
        String прoc = (int) (ParseUtils.parseFloat(teamItem.getXDW()) / count * 100) + "%";
        String rateLabel = AppConstants.xdWinRateLabel;
        SpannableStringBuilder spbPie2 = new SpannableStringBuilder();
        spbPie2.append(SpanUtils.colorSpan(прoc, -48317)).append("\n")
                .append(SpanUtils.colorSpan(rateLabel, ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_959db0_e6ffffff)));
        tvPie2.setText(spbPie2);

    }

    /**
     * Follows the same steps as bindXdPie, but reads the Asia win, draw and loss fields and uses
     * their own suffixes and rate label.
     */
    private void bindAsiaPie(View root, Trend teamItem, boolean first) {

        if (teamItem == null) {//没数据，也显示一个空的饼
            teamItem = new Trend();
        }

        TextView tvPie1 = root.findViewById(R.id.lop);
        TextView tvPie2 = root.findViewById(R.id.lew);
        PieChart pieChart = root.findViewById(R.id.lom);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtils.dp2px(root.getContext(), 10.0F));
        pieChart.setBackColor(ColorUtils2.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920));
        List<RoseChartBean> asiaPie = new ArrayList<>();
        RoseChartBean winPart = new RoseChartBean(ParseUtils.parseFloat(teamItem.getAsiaAllWin()), "");
        RoseChartBean lossPart = new RoseChartBean(ParseUtils.parseFloat(teamItem.getAsiaAllLost()), "");
        RoseChartBean drawPart = new RoseChartBean(ParseUtils.parseFloat(teamItem.getAsiaAllDraw()), "");
        asiaPie.add(winPart);
        asiaPie.add(lossPart);
        asiaPie.add(drawPart);
        boolean isNightTheme = SkinManager.getInstance().isNightMode();
        int[][] arrColorRgb = new int[][]{
                new int[]{255, 96, 96},
                new int[]{isNightTheme ? 41 : 233, isNightTheme ? 41 : 234, isNightTheme ? 50 : 235},
                new int[]{isNightTheme ? 41 : 233, isNightTheme ? 41 : 234, isNightTheme ? 50 : 235},};

        pieChart.setArrColorRgb(arrColorRgb);
        pieChart.showData(asiaPie, null);

        String winSuffix = AppConstants.asiaWinSuffix;
        String drawSuffix = AppConstants.drawSuffix;
        String lossSuffix = AppConstants.asiaLossSuffix;
        SpannableStringBuilder spbPie1 = new SpannableStringBuilder();
        spbPie1.append(SpanUtils.colorSpan(teamItem.getAsiaAllWin() + winSuffix, -48317)).append("    ");
        if (ParseUtils.parseInt(teamItem.getAsiaAllDraw()) != 0) {
            spbPie1.append(SpanUtils.colorSpan(teamItem.getAsiaAllDraw() + drawSuffix, -16738048)).append("    ");
        }
        spbPie1.append(SpanUtils.colorSpan(teamItem.getAsiaAllLost() + lossSuffix, -3367423));
        tvPie1.setText(spbPie1);

        int count = 0;
        for (RoseChartBean item : asiaPie) {
            count += item.getNum();
        }
        // Same rule as the XD chart: Asia win over the slice sum, truncated, with all zeros giving
        // "0%".
        String прoc = (int) (ParseUtils.parseFloat(teamItem.getAsiaAllWin()) / count * 100) + "%";
        String rateLabel = AppConstants.asiaWinRateLabel;
        SpannableStringBuilder spbPie2 = new SpannableStringBuilder();
        spbPie2.append(SpanUtils.colorSpan(прoc, -48317)).append("\n")
                .append(SpanUtils.colorSpan(rateLabel, ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_959db0_e6ffffff)));
        tvPie2.setText(spbPie2);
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
        // Both trends are drawn inside one row, so the count is 1 whenever the list is non-empty.
        if (trends == null || trends.isEmpty()) return 0;
        return 1;
    }

    public void update(List<Trend> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // A list whose entries are all null counts as no data and is replaced by an empty list.
        boolean noData = true;
        for (Trend grouponItem : data) {
            if (grouponItem != null) {
                noData = false;
            }
        }
        if (noData) data = new ArrayList<>();
        // A list of any size other than two is cleared in place; for example, three entries end up
        // empty. A two-entry list with one null entry is kept, and that side draws an empty pie.
        if (data.size() != 2 && !data.isEmpty()) {
            data.clear();
        }
        this.trends = data;
        notifyDataSetChanged();
    }
    @Override
    public View getEmptyView(View convertItem, ViewGroup parent) {
        // Inflated fresh on each call; the view passed in is not reused.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.zlk, parent, false);
    }

}
