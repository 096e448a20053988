// Stand-in for SmartRefreshLayout 1.x api.DefaultRefreshFooterCreator: makes the footer of each
// SmartRefreshLayout that gets none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
