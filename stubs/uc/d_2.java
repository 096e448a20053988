// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under its obfuscated name uc.d_2:
// the callers override onRefresh(rc.j_2), the obfuscated spelling of the layout; the layout's own
// call hands on to it.
package uc;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rc.j_2;

public interface d_2 extends OnRefreshListener {

    void onRefresh(@NonNull j_2 refreshLayout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh((j_2) refreshLayout);
    }
}
