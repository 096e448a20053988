/*
 * Carries one slice of a rose chart. The value and name are fixed in the constructor, while layout
 * data is added later through setters: a bounding rect, a Region, x and y offsets, a point list, a
 * label string and a single point.
 */
package app.chart.bean;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.List;

public class RoseChartBean {
    private float num;
    private String name;
    private RectF rect;
    private Region region;
    /**
     * Both offsets are 0 until they are set.
     */
    private float offsetX;
    private float offsetY;
    /**
     * The setter stores the given list itself, so later changes to that list show up here.
     */
    private List<PointF> points;
    private String label;
    private PointF point;

    public RoseChartBean(float num, String name) {
        this.num = num;
        this.name = name;
    }

    public RectF getRect() {
        return rect;
    }

    public String getName() {
        return name;
    }

    public float getNum() {
        return num;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public String getLabel() {
        return label;
    }

    public PointF getPoint() {
        return point;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setPoints(List<PointF> points) {
        this.points = points;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    /**
     * Reports only num and name, so the layout fields do not affect it.
     */
    @Override
    public String toString() {
        return "RoseChartBean{" +
                "num=" + num +
                ", name='" + name + '\'' +
                '}';
    }
}
