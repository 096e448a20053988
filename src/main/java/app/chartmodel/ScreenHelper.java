package app.chartmodel;

/**
 * Maps chart values to the screen area, as a scroll or zoom listener receives it (see app.chart).
 */
public class ScreenHelper {
}
