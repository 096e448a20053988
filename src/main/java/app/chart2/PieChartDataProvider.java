package app.chart2;

import chart.PieChartData;

public interface PieChartDataProvider {

    /**
     * A single accessor lets a chart obtain its data without knowing the owner's type.
     */
    PieChartData getPieChartData();
}
