// Stand-in for SmartRefreshLayout 1.x api.DefaultRefreshFooterCreator: makes the footer of each
// SmartRefreshLayout that gets none of its own. The renamed caller spells the layout RefreshEvent.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

import refresh.RefreshEvent;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshEvent layout);
}
