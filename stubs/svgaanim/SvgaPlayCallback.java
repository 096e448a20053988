// Stand-in for the SVGA player's SVGACallback under the name svgaanim.SvgaPlayCallback (see svga.SVGACallback).
package svgaanim;

import svga.SVGACallback;

public interface SvgaPlayCallback extends SVGACallback {
}
