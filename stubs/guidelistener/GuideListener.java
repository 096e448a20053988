package guidelistener;

import com.app.hubert.guide.core.b_2;

/**
 * Stand-in for NewbieGuide's OnGuideChangedListener under the name callers import: told when a
 * guide is shown and when it is taken down.
 */
public interface GuideListener {
    void onShown(b_2 controller);

    void onDismissed(b_2 controller);
}
