/*
 * A LinearLayout that reports changes of its selected state to an optional listener, so callers
 * can react when the layout is selected or deselected.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SelectLinearLayout extends LinearLayout {
    private onSeclectedListener listener;
    private boolean isFirst;

    public SelectLinearLayout(Context context) {
        super(context);
    }

    public SelectLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        // When isFirst is false and the requested state equals the current one, the call is
        // dropped, so the listener only hears real changes; for example, calling setSelected(true)
        // twice in a row notifies the listener once.
        if (!isFirst&&isSelected()==selected){
            return;
        }
        super.setSelected(selected);
        if (listener != null) {
            listener.onSelected(selected);
        }
        isFirst = false;
    }

    public onSeclectedListener getListener() {
        return listener;
    }

    public void setListener(onSeclectedListener listener) {
        this.listener = listener;
    }

    public interface onSeclectedListener {
        void onSelected(boolean selected);
    }
}
