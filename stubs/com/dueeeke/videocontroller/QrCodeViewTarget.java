// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.QrCodeViewTarget: a QR-code view a controller
// lays over the picture, big in full screen and small otherwise, on the side its location names.
package com.dueeeke.videocontroller;

import android.view.View;

public interface QrCodeViewTarget {

    void showBig();

    void showSmall();

    View getView();

    int getBigWidth();

    int getBigHeight();

    int getNormalWidth();

    int getNormalHeight();

    /** "0" for the left side; anything else for the right. */
    String getLocation();
}
