// Stand-in for the SVGA player's SVGACallback (package svga): told when an SVGAImageView's animation
// pauses, steps and finishes.
package svga;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
