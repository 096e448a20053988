/*
 * Builds a closed outline around the origin from four cubic Bézier segments. With all four factors
 * at 1 the outline approximates a circle of the given radius, and each factor stretches or shrinks
 * certain points of that circle. buildPath recomputes all twelve points on every call, so the
 * point fields only hold the geometry for the latest radius.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.graphics.Path;
import android.graphics.PointF;

public class CornerPathBuilder {

    private final float radiusX;
    private final float radiusY;
    private final float radiusZ;
    private final float radiusW;

    private PointF pointA, pointB, pointC, pointD, pointE, pointF, pointG, pointH, pointI, pointJ, pointK, pointL;

    public CornerPathBuilder(float radiusX, float radiusY, float radiusZ, float radiusW) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.radiusZ = radiusZ;
        this.radiusW = radiusW;
    }

    private void computePoints(int radius) {
        // A control handle 0.55191505 times the radius lets one cubic segment approximate a
        // quarter circle; a radius of 100 gives handles about 55.19 long.
        float controlDistance = radius * 0.55191505f;
        float rectEdge = radius;
        pointA = new PointF(-controlDistance, -rectEdge);
        pointB = new PointF(0, -rectEdge * radiusW);
        pointC = new PointF(controlDistance, -rectEdge);
        pointD = new PointF(rectEdge,-controlDistance);
        pointE = new PointF(rectEdge * radiusY,  0);
        pointF = new PointF(rectEdge * radiusX, controlDistance);
        pointG = new PointF(-controlDistance, rectEdge * radiusZ);
        pointH = new PointF(0, rectEdge);
        pointI = new PointF(controlDistance, rectEdge * radiusZ);
        pointJ = new PointF(-rectEdge, -controlDistance);
        pointK = new PointF(-rectEdge * radiusY, 0);
        pointL = new PointF(-rectEdge * radiusX,  controlDistance);
    }

    public Path buildPath(int radius) {
        computePoints(radius);

        Path path = new Path();
        // The path runs clockwise in screen coordinates: from top B to right E, bottom H, left K
        // and back to B. radiusW moves only the top endpoint and radiusY both side endpoints.
        // radiusX moves the lower side handles F and L, and radiusZ the bottom handles G and I.
        path.moveTo(pointB.x, pointB.y);
        path.cubicTo(pointC.x, pointC.y, pointD.x, pointD.y, pointE.x, pointE.y);
        path.cubicTo(pointF.x, pointF.y, pointI.x, pointI.y, pointH.x, pointH.y);
        path.cubicTo(pointG.x, pointG.y, pointL.x, pointL.y, pointK.x, pointK.y);
        path.cubicTo(pointJ.x, pointJ.y, pointA.x, pointA.y, pointB.x, pointB.y);
        return path;
    }
}
