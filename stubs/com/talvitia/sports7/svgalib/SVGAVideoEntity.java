// Stand-in for the SVGA player's SVGAVideoEntity (renamed package com.talvitia.sports7.svgalib):
// a parsed animation. The stand-in parses nothing, so an entity has no frames to show.
package com.talvitia.sports7.svgalib;

public class SVGAVideoEntity {

    /** Frames per second. */
    public int FPS = 15;
    /** Number of frames; 0, as nothing is parsed. */
    public int frames;

    /** Play time of one loop in ms. */
    public long getDurationMillis() {
        return FPS <= 0 ? 0 : frames * 1000L / FPS;
    }
}
