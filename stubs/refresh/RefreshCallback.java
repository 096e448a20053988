// Stand-in for the pull callback of HorizontalRefreshLayout (a sideways pull container):
// onPull while the user pulls, onRelease when the pull ends, each with the time the layout reports.
package refresh;

public interface RefreshCallback {

    void onPull(long time);

    void onRelease(long time);
}
