package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.app.hubert.guide.model.GuidePage (NewbieGuide): one page of a guide, its
 * highlighted areas and an optional full-screen layout shown over the dim background.
 */
public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Highlights a view (as a rectangle) with a tip beside it. */
    public GuidePage addHighLight(View view, RelativeGuide tip) {
        highLights.add(new HighLight(view, null, HighLight.Shape.RECTANGLE, 0, tip));
        return this;
    }

    /** Highlights a fixed area of the window; round is the corner radius in px for ROUND_RECTANGLE. */
    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int round) {
        highLights.add(new HighLight(null, rectF, shape, round, null));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
