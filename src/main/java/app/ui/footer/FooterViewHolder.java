/*
 * Footer shown when a list is dragged past its end; its label switches between "view more" and
 * "release to view" by how far it has been dragged. createView must run first, because textView is
 * null before it and the other callbacks then do nothing.
 */
package app.ui.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;

import slide.SlideFooter;

public class FooterViewHolder implements SlideFooter {

    private TextView textView;
    private final Context context;

    public FooterViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(View footerView) {

    }

    @Override
    public View createView(ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller attaches
        // the returned view.
        this.textView = (TextView) LayoutInflater.from(context).inflate(R.layout.q4, parent, false);
        return textView;
    }

    /**
     * The label changes once the absolute drag offset reaches the label's width; for example, a
     * 120 px label with offset -130 shows the release text. Posting defers the getWidth read to
     * the UI thread.
     */
    @Override
    public void onSlide(final float offset, float percent, View footerView) {
        if (textView != null) {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView != null) {
                        if (Math.abs(offset) >= textView.getWidth()) {
                            textView.setText("松开查看");
                        } else {
                            textView.setText("查看更多");
                        }
                    }
                }
            });

        }
    }

    /**
     * INVISIBLE keeps the label's space in the layout; show restores it and resets the text to
     * "view more".
     */
    @Override
    public void hide(View footerView) {
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show(int width, View footerView) {
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("查看更多");
        }
    }
}
