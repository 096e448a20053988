/*
 * Callback that reports a page's new title along with its position.
 */
package app.imageviewer;

/**
 * 更改page 标题的回调
 */
public interface PageTitleListener {

    void onTitleChanged(int position, String name);
}
