// Stand-in for the SVGA player's SVGAVideoEntity under the name svgaanim.SvgaMovieEntity (see
// svga.SVGAVideoEntity).
package svgaanim;

import svga.SVGAVideoEntity;

public class SvgaMovieEntity extends SVGAVideoEntity {
}
