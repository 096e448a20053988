// Stand-in for the SVGA player's SVGACallback (renamed package com.talvitia.sports7.svgalib): told when an SVGAImageView's animation
// pauses, steps and finishes.
package com.talvitia.sports7.svgalib;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
