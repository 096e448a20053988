/*
 * Wraps a check-change listener so that each check change first reaches the wrapped listener, when
 * there is one, and then triggers a touch vibration.
 */
package app.checkedlistener;

import android.widget.CompoundButton;

import com.talvitia.sports.manager.TouchVibrationManager;

/**
 * 选中事件的包装监听类
 */
public class CheckedTrackingListener implements CompoundButton.OnCheckedChangeListener {
    private CompoundButton.OnCheckedChangeListener delegate;

    public CheckedTrackingListener(CompoundButton.OnCheckedChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null delegate is allowed, and the vibration still runs.
        if (delegate != null) {
            delegate.onCheckedChanged(buttonView, isChecked);
        }
        //产生震动效果
        TouchVibrationManager.INSTANCE.vibrate();

    }

}
