/*
 * Immutable holder of whether the app is in the foreground, set once in the constructor.
 */
package app.context;

public class ForegroundState {
    private boolean foreground;
    public ForegroundState(boolean homeForeground) {
        this.foreground = homeForeground;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public String toString() {
        return "AppFrontBack{" +
                "front=" + foreground +
                '}';
    }
}
