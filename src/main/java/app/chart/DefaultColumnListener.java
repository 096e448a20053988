package app.chart;

import app.chartmodel.ColumnHelper;

/**
 * Every callback does nothing; usable where column selection needs no handling.
 */
public class DefaultColumnListener implements ColumnListener {

	@Override
	public void onColumnSelected(int columnIndex, ColumnHelper chartCalculator) {
		// default implementation do nothing
	}

	@Override
	public void onReset() {
		// default implementation do nothing
	}
}
