// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout as the renamed callers spell it
// ("RefreshEvent"): the layout handed to listeners, headers, footers and the default creators.
// SmartRefreshLayout implements it.
package refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface RefreshEvent extends RefreshLayout {
}
