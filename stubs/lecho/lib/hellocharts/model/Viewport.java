package lecho.lib.hellocharts.model;

/**
 * Stand-in for lecho.lib.hellocharts.model.Viewport (HelloCharts), the visible area of a chart
 * handed to viewport listeners. The app only passes it on and reads none of it.
 */
public class Viewport {
}
