package listener;

import android.view.View;

/**
 * Click listener that lets one click through per 500 ms on its view and drops the repeats, so a
 * double tap does not open a screen twice or send a request twice. Callers override either
 * onSingleClick or onViewClick (onSingleClick hands on to onViewClick).
 */
public abstract class ClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL || now < lastClickTime) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public void onSingleClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
