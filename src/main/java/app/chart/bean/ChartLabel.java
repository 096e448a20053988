/*
 * Holds a chart label's text along with its size and color, both as ints, and exposes them through
 * getters only. toString prints all three fields.
 */
package app.chart.bean;

public class ChartLabel {
    private String text;
    private int textSize;
    private int textColor;

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public String toString() {
        return "ChartLable{" +
                "text='" + text + '\'' +
                ", textSize=" + textSize +
                ", textColor=" + textColor +
                '}';
    }
}
