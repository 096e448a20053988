// Stand-in for SmartRefreshLayout 1.x api.RefreshFooter under its obfuscated name rc.f_2 (a
// return type for the footer a fragment hands to SmartRefreshLayout). ClassicsFooter implements it.
package rc;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public interface f_2 extends RefreshFooter {
}
