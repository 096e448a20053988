package timer;

import com.talvitia.sports.utils.CountDownHelper;

/**
 * A countdown with a fixed duration and tick interval, built on the handler-driven
 * {@link CountDownHelper} (which holds its owner weakly). cancel() stops it until start() runs the
 * full duration again.
 */
public class SafeCountDownTimer extends CountDownHelper {

    private boolean cancelled;

    public SafeCountDownTimer(long millisInFuture, long countDownInterval) {
        setMillisInFuture(millisInFuture);
        setCountDownInterval(countDownInterval);
    }

    public void cancel() {
        pause();
        cancelled = true;
    }

    public boolean isRunning() {
        return getState() == 2;
    }

    public boolean isPaused() {
        return getState() == 1 && !cancelled;
    }

    public boolean isCancelled() {
        return cancelled && getState() == 1;
    }

    public boolean isFinished() {
        return getState() == 4;
    }
}
