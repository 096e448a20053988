// Stand-in for the SVGA player's SVGAVideoEntity under the name svga.AnimEntity, as the obfuscated parser
// (com.talvitia.sports7.svgalib.b_2) hands it out; it is also an fb.q_2 (see svga.SVGAVideoEntity).
package svga;

import fb.q_2;

public class AnimEntity extends q_2 {
}
