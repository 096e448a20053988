package com.app.hubert.guide.model;

import android.view.View;

import guidetip.GuideTip;

/**
 * Stand-in for NewbieGuide's GuidePage under the shrunk names some callers use
 * (com.app.hubert.guide.model.a_2): n() = newInstance(), d(view, tip) = addHighLight(view, tip).
 */
public class a_2 extends GuidePage {

    public static a_2 n() {
        return new a_2();
    }

    public a_2 d(View view, GuideTip tip) {
        addHighLight(view, tip);
        return this;
    }
}
