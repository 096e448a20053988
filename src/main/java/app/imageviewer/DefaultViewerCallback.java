package app.imageviewer;

/**
 * 默认的浏览图片回调
 */
public abstract class DefaultViewerCallback implements ViewerCallback{

    // 消失前回调
    @Override
    public void onHide() {

    }
}
