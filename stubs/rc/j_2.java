// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under its obfuscated name rc.j_2 (the
// argument of uc.d_2.onRefresh). SmartRefreshLayout implements it.
package rc;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j_2 extends RefreshLayout {
}
