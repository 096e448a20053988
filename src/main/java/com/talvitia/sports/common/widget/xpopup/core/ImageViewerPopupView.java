package com.talvitia.sports.common.widget.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Full-screen popup showing pictures one by one.
 */
public class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }
}
