package com.app.hubert.guide.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.app.hubert.guide.core.Builder (NewbieGuide): collects a guide's label, pages,
 * listener and how often it may show, then shows it.
 */
public class Builder {

    final Activity activity;
    final Fragment fragment;
    String label;
    boolean alwaysShow;
    int showCounts = 1;
    OnGuideChangedListener listener;
    final List<GuidePage> pages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public Builder(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** The key under which the number of showings is counted. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** Show every time, whatever the count. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** How many times the guide may show for its label (1 unless set). */
    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /** Shows the guide over the host's window (see {@link Controller#show()}). */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }

    Activity hostActivity() {
        return activity != null ? activity : (fragment == null ? null : fragment.getActivity());
    }
}
