package com.talvitia.sports.common.widget.xpopup;

import android.content.Context;
import android.view.View;

import com.talvitia.sports.common.widget.xpopup.core.BasePopupView;
import com.talvitia.sports.common.widget.xpopup.core.PopupInfo;
import com.talvitia.sports.common.widget.xpopup.enums.PopupPosition;

import app.imageviewer.ViewerCallback;

/**
 * Entry point of the popups: a Builder collects the settings and hands them to a popup view.
 */
public class XPopup {

    public static class Builder {

        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder watchView(View view) {
            popupInfo.watchView = view;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(ViewerCallback callback) {
            popupInfo.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupInfo(popupInfo);
            return popupView;
        }
    }
}
