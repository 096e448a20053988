/*
 * Holds a percentage and a name for one slice, plus geometry supplied through setters. The
 * geometry covers inner and outer rects, a label rect, start, end, top, bottom and center points,
 * a Region, x and y offsets and a point list. per and name are read through getters only. Each
 * setter stores the object it is given, so a RectF or PointF changed by its caller afterwards
 * changes this bean's geometry too.
 */
package app.chart.bean;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.List;

public class RosePercentBean {
    private float per;
    private String name;

    private Region region;
    private float offsetX;
    private float offsetY;
    private List<PointF> points;

    /**
     * Both rects are null until their setters run, so callers need to set them before reading.
     */
    private RectF innerRect;
    private RectF outerRect;

    /**
     * All five points and the label rect start as null and hold whatever reference was last set.
     */
    private PointF startPoint;
    private PointF endPoint;
    private PointF topPoint;
    private PointF bottomPoint;
    private PointF centerPoint;
    private RectF labelRect;

    public RectF getOuterRect() {
        return outerRect;
    }

    public RectF getLabelRect() {
        return labelRect;
    }

    public PointF getBottomPoint() {
        return bottomPoint;
    }

    public PointF getTopPoint() {
        return topPoint;
    }

    public String getName() {
        return name;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public float getPer() {
        return per;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public RectF getInnerRect() {
        return innerRect;
    }

    public Region getRegion() {
        return region;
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

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public void setOuterRect(RectF outerRect) {
        this.outerRect = outerRect;
    }

    public void setLabelRect(RectF labelRect) {
        this.labelRect = labelRect;
    }

    public void setBottomPoint(PointF bottomPoint) {
        this.bottomPoint = bottomPoint;
    }

    public void setTopPoint(PointF topPoint) {
        this.topPoint = topPoint;
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setInnerRect(RectF innerRect) {
        this.innerRect = innerRect;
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

    public void setCenterPoint(PointF centerPoint) {
        this.centerPoint = centerPoint;
    }

    /**
     * Prints only per and name, so changes to the geometry fields do not show up here.
     */
    @Override
    public String toString() {
        return "RoseChartBean{" +
                "per=" + per +
                ", name='" + name + '\'' +
                '}';
    }
}
