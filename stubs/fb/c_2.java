// Stand-in for a class of the SVGA player under its obfuscated name fb.c_2: an SVGACallback whose c() is
// onFinished (see com.talvitia.sports7.svgalib.SVGACallback).
package fb;

import com.talvitia.sports7.svgalib.SVGACallback;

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
