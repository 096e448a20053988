package com.talvitia.sports.gsb.ui.match.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;

public class ShapeUtils {


    /**
     * Builds a Path for a rounded rectangle.
     *
     * @param left       The left position of the rounded rect
     * @param top        The top position of the rounded rect
     * @param right      The right position of the rounded rect
     * @param bottom     The bottom position of the rounded rect
     * @param rx         The x radius of the rounded rect
     * @param ry         The y radius of the rounded rect
     * @param conformToG Whether the top corners are drawn square instead of rounded
     * @return the Path to describe the rounded rect
     */
    public static Path buildRoundRectPath(float left, float top, float right,
                                          float bottom, float rx, float ry, boolean conformToG) {
        Path path = new Path();
        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        // Radii are clamped to half the width and height so opposite corners never overlap. For
        // example, width 40 with rx 30 gives rx 20 and a straight top edge of 0.
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));
        // The outline starts on the right edge just below the top-right corner. It runs
        // counter-clockwise: across the top, down the left, along the bottom, then back up the
        // right edge.
        path.moveTo(right, top + ry);
        if (conformToG) {
            path.rLineTo(0, -ry);
            path.rLineTo(-width, 0);
            path.rLineTo(0, ry);
        } else {
            path.rQuadTo(0, -ry, -rx, -ry);
            path.rLineTo(-widthMinusCorners, 0);
            path.rQuadTo(-rx, 0, -rx, ry);
        }
        path.rLineTo(0, heightMinusCorners);
        path.rQuadTo(0, ry, rx, ry);
        path.rLineTo(widthMinusCorners, 0);
        path.rQuadTo(rx, 0, rx, -ry);
        path.rLineTo(0, -heightMinusCorners);
        // close() joins the last point back to the start at (right, top + ry).
        path.close();
        return path;
    }

    /**
     * Builds a Path for a rounded rectangle.
     *
     * @param left       The left position of the rounded rect
     * @param top        The top position of the rounded rect
     * @param right      The right position of the rounded rect
     * @param bottom     The bottom position of the rounded rect
     * @param rx         The x radius of the rounded rect
     * @param ry         The y radius of the rounded rect
     * @param conformToG Whether the bottom corners are drawn square instead of rounded
     * @return the Path to describe the rounded rect
     */
    public static Path buildRoundRectPathFlipped(float left, float top, float right,
                                                 float bottom, float rx, float ry, boolean conformToG) {
        Path path = new Path();
        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));
        path.moveTo(right, top + ry);
        path.rQuadTo(0, -ry, -rx, -ry);
        path.rLineTo(-widthMinusCorners, 0);
        path.rQuadTo(-rx, 0, -rx, ry);
        path.rLineTo(0, heightMinusCorners);
        // Square bottom corners run the full width along the bottom edge. They end at (right,
        // bottom - ry), so the final line up reaches the start point.
        if (conformToG) {
            path.rLineTo(0, ry);
            path.rLineTo(width, 0);
            path.rLineTo(0, -ry);
        } else {
            path.rQuadTo(0, ry, rx, ry);
            path.rLineTo(widthMinusCorners, 0);
            path.rQuadTo(rx, 0, rx, -ry);
        }
        path.rLineTo(0, -heightMinusCorners);
        // close() joins the last point back to the start at (right, top + ry).
        path.close();
        return path;
    }

    /**
     * Scales by the larger of the two ratios, so the result covers the target box and keeps its
     * aspect ratio. For example, a 200x100 source with a 100x100 target gives ratios 0.5 and 1.0,
     * so it scales by 1.0 and stays 200x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap src, float width, float height) {
        int heighs = src.getHeight();
        int widths = src.getWidth();
        float heightScale = width / widths;
        float weightScale = height / heighs;
        Matrix matrix = new Matrix();
        if (heightScale > weightScale) {
            matrix.postScale(heightScale, heightScale);
        } else if (weightScale > heightScale) {
            matrix.postScale(weightScale, weightScale);
        } else {
            // The ratios are equal here, so this is still a uniform scale.
            matrix.postScale(heightScale, weightScale);
        }
        // Uses the whole source area, and the true argument turns on filtering while scaling.
        Bitmap resizedBitmap = Bitmap.createBitmap(src, 0, 0, widths, heighs,
                matrix, true);
        return resizedBitmap;
    }
}
