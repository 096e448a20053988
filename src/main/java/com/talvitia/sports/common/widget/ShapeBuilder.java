package com.talvitia.sports.common.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a GradientDrawable in one chain (shape, corner radii, fill color) and sets it as a view's
 * background.
 */
public class ShapeBuilder {

    private final GradientDrawable drawable = new GradientDrawable();
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    public ShapeBuilder shape(int shape) {
        drawable.setShape(shape);
        return this;
    }

    public ShapeBuilder topLeftRadius(float radius) {
        topLeftRadius = radius;
        return this;
    }

    public ShapeBuilder topRightRadius(float radius) {
        topRightRadius = radius;
        return this;
    }

    public ShapeBuilder bottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public ShapeBuilder bottomRightRadius(float radius) {
        bottomRightRadius = radius;
        return this;
    }

    public ShapeBuilder solidColor(int color) {
        drawable.setColor(color);
        return this;
    }

    public void applyTo(View view) {
        if (view == null) return;
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        view.setBackground(drawable);
    }
}
