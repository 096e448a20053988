package q0;

import com.app.hubert.guide.core.Controller;

import guidelistener.GuideListener;

/**
 * Stand-in for NewbieGuide's OnGuideChangedListener under the shrunk name some callers use
 * (q0.b_2): a = the guide was shown, b = the guide was taken down. It is a GuideListener, so a
 * builder takes it as one.
 */
public interface b_2 extends GuideListener {
    void a(Controller controller);

    void b(Controller controller);

    @Override
    default void onShown(com.app.hubert.guide.core.b_2 controller) {
        a((Controller) controller);
    }

    @Override
    default void onDismissed(com.app.hubert.guide.core.b_2 controller) {
        b((Controller) controller);
    }
}
