// Stand-in for the SVGA player's SVGADrawable under the name svgaanim.SvgaFrameDrawable (see svga.SVGADrawable).
package svgaanim;

import svga.SVGADrawable;

public class SvgaFrameDrawable extends SVGADrawable {

    public SvgaFrameDrawable(SvgaMovieEntity videoItem) {
        super(videoItem);
    }
}
