// Stand-in for the SVGA player's SVGACallback under its obfuscated name fb.c_2, a class whose c() is
// onFinished (see svga.SVGACallback).
package fb;

import svga.SVGACallback;

public class c_2 implements SVGACallback {

    /** The animation finished. */
    public void c() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public final void onFinished() {
        c();
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
