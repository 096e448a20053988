/*
 * Wraps a click listener so that a click runs the wrapped listener, if there is one, and then
 * vibrates; a null delegate still vibrates.
 */
package app.checkedlistener;

import android.view.View;

import com.talvitia.sports.manager.TouchVibrationManager;

/**
 * 点击事件的包装监听类
 */
public class ClickTrackingListener implements View.OnClickListener {
    private View.OnClickListener delegate;

    public ClickTrackingListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        if (delegate != null) {
            delegate.onClick(v);
        }
        TouchVibrationManager.INSTANCE.vibrate();
    }
}
