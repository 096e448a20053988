/*
 * Row contract: layout resource, view lookup, one-time setup, then per-position data binding.
 */
package capture.ui.viewholder;

import android.view.View;

import androidx.annotation.LayoutRes;

public abstract class AdapterItem<T> {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindView(View root);

    public abstract void init();

    public abstract void bindData(T data, int position);
}
