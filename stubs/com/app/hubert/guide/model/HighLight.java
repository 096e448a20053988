package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for com.app.hubert.guide.model.HighLight (NewbieGuide): one highlighted area of a guide
 * page, a view or a fixed window rectangle, cut out of the dim background in the given shape,
 * optionally with a tip beside it.
 */
public class HighLight {

    /** Shape of the cut-out. */
    public enum Shape {
        RECTANGLE,
        ROUND_RECTANGLE
    }

    final View view;
    final RectF rect;
    final Shape shape;
    final int round;
    final RelativeGuide tip;

    HighLight(View view, RectF rect, Shape shape, int round, RelativeGuide tip) {
        this.view = view;
        this.rect = rect;
        this.shape = shape;
        this.round = round;
        this.tip = tip;
    }

    /** The area in window coordinates; an empty rectangle for a view not laid out. */
    public RectF getRectF() {
        if (view == null) {
            return new RectF(rect);
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public RelativeGuide getTip() {
        return tip;
    }
}
