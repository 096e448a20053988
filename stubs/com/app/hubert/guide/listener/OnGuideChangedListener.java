package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/**
 * Stand-in for com.app.hubert.guide.listener.OnGuideChangedListener (NewbieGuide): told when a
 * guide is shown and when it is taken down.
 */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
