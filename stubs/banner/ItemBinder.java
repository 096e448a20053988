package banner;

import android.view.View;

/**
 * Stand-in for the pingerx banner's page holder (BannerHolder) under the name callers import:
 * gives a page's layout and fills it with the page's data. Callers implement it under two
 * spellings each (getLayoutId / layoutId, bindView / bind); the first of each pair hands on to
 * the second, so whichever a caller implements is used. onRecycled and onItemClick are optional.
 */
public interface ItemBinder<T> {

    default int getLayoutId() {
        return layoutId();
    }

    default int layoutId() {
        return 0;
    }

    default void bindView(View itemView, T data) {
        bind(itemView, data);
    }

    default void bind(View itemView, T data) {
    }

    /** The page at position left the pager. */
    default void onRecycled(View itemView, int position, T data) {
    }

    /** The page at position was tapped. */
    default void onItemClick(View itemView, int position, T data) {
    }
}
