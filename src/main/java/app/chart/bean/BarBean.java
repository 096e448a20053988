/*
 * Holds a bar's name and float value, both read through getters, and toString prints the two.
 */
package app.chart.bean;

public class BarBean {
    private float num;
    private String name;

    public String getName() {
        return name;
    }

    public float getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "BarBean{" +
                "num=" + num +
                ", name='" + name + '\'' +
                '}';
    }
}
