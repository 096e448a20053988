/*
 * Lifecycle callbacks for the image preview; onBackPressed returns a boolean.
 */
package app.imageviewer;

/**
 *  预览图片的回调
 */
public interface ViewerCallback {
    void onShow();

    boolean onBackPressed();

    void onDismiss();

    void onHide();
}
