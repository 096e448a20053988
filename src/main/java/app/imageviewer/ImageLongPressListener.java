/*
 * Callback for a long press in the image viewer; it receives the popup and the current position.
 */
package app.imageviewer;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.widget.xpopup.core.ImageViewerPopupView;

/**
 * 浏览图片长按事件的响应
 */
public interface ImageLongPressListener {

    void onLongPress(@NonNull ImageViewerPopupView viewerPopupView, int currentPosition);

}
