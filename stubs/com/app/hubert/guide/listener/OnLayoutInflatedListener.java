package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/**
 * Stand-in for com.app.hubert.guide.listener.OnLayoutInflatedListener (NewbieGuide): told the
 * view of a guide page once its layout is inflated, to place or fill it.
 */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
