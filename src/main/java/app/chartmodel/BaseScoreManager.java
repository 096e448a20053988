package app.chartmodel;

/**
 * The chart's score model as a value listener or zoom listener receives it (see app.chart).
 */
public class BaseScoreManager {
}
