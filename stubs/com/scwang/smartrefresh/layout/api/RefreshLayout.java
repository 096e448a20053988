// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: the refresh container as listeners,
// headers and footers receive it. SmartRefreshLayout implements it; the callers only receive it
// and call nothing on it, so it declares no members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
