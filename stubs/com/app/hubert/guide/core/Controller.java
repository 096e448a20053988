package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

/**
 * Stand-in for com.app.hubert.guide.core.Controller (NewbieGuide): runs one guide. show() puts a
 * dim layer over the host window with the page's highlighted areas cut out, the page layout and
 * the tips beside the highlights; each tap on the layer turns to the next page and after the last
 * page takes the guide down. The listener hears onShowed and onRemoved. The number of showings
 * is counted per label in the "NewbieGuide" preferences; without alwaysShow the guide does not
 * show once the count is reached.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private Activity activity;
    private GuideLayer layer;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        activity = builder.hostActivity();
        if (activity == null || activity.isFinishing() || builder.pages.isEmpty()) {
            return;
        }
        String label = builder.label == null ? "" : builder.label;
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        prefs.edit().putInt(label, shown + 1).apply();

        layer = new GuideLayer(activity);
        layer.setOnClickListener(v -> showNextPage());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pageIndex = 0;
        showPage(builder.pages.get(0));
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    /** Takes the guide down. */
    public void remove() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    private void showNextPage() {
        pageIndex++;
        if (pageIndex < builder.pages.size()) {
            showPage(builder.pages.get(pageIndex));
        } else {
            remove();
        }
    }

    private void showPage(GuidePage page) {
        layer.removeAllViews();
        layer.page = page;
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (page.getLayoutRes() != 0) {
            View view = inflater.inflate(page.getLayoutRes(), layer, false);
            layer.addView(view);
            OnLayoutInflatedListener listener = page.getOnLayoutInflatedListener();
            if (listener != null) {
                listener.onLayoutInflated(view, this);
            }
        }
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide tip = highLight.getTip();
            if (tip != null && tip.layout != 0) {
                addTip(inflater, highLight.getRectF(), tip);
            }
        }
        layer.invalidate();
    }

    private void addTip(LayoutInflater inflater, RectF anchor, RelativeGuide tip) {
        View view = inflater.inflate(tip.layout, layer, false);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (tip.gravity) {
            case Gravity.TOP:
                lp.leftMargin = (int) anchor.left;
                lp.topMargin = (int) anchor.top - view.getMeasuredHeight() - tip.padding;
                break;
            case Gravity.LEFT:
                lp.leftMargin = (int) anchor.left - view.getMeasuredWidth() - tip.padding;
                lp.topMargin = (int) anchor.top;
                break;
            case Gravity.RIGHT:
                lp.leftMargin = (int) anchor.right + tip.padding;
                lp.topMargin = (int) anchor.top;
                break;
            default:
                lp.leftMargin = (int) anchor.left;
                lp.topMargin = (int) anchor.bottom + tip.padding;
                break;
        }
        layer.addView(view, lp);
    }

    /** The dim layer, with the current page's highlights cut out. */
    private static final class GuideLayer extends FrameLayout {

        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        GuidePage page;

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb(0xB3, 0, 0, 0));
            if (page != null) {
                int[] origin = new int[2];
                getLocationInWindow(origin);
                for (HighLight highLight : page.getHighLights()) {
                    RectF rect = highLight.getRectF();
                    rect.offset(-origin[0], -origin[1]);
                    if (highLight.getShape() == HighLight.Shape.ROUND_RECTANGLE) {
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                    } else {
                        canvas.drawRect(rect, clearPaint);
                    }
                }
            }
            canvas.restoreToCount(save);
            super.onDraw(canvas);
        }
    }
}
