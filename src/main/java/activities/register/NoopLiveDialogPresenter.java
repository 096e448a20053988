/*
 * Implements every LiveDialogPresenter method with an empty body, so callers can hold a presenter
 * that does nothing.
 */
package activities.register;

/**
 * 空实现。
 */
public class NoopLiveDialogPresenter implements LiveDialogPresenter {
    @Override
    public void show() {
        // no-op
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // no-op
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        // no-op
    }

    @Override
    public void onDestroy() {
        // no-op
    }
}
