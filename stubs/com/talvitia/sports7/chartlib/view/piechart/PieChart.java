package com.talvitia.sports7.chartlib.view.piechart;

// SKELETON
public class PieChart extends android.view.View {
    public PieChart(android.content.Context context) { super(context); }
    public PieChart(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public PieChart(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
