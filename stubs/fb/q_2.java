// Stand-in for the SVGA player's SVGAVideoEntity under its obfuscated name fb.q_2 (see svga.SVGAVideoEntity).
package fb;

import svga.SVGAVideoEntity;

public class q_2 extends SVGAVideoEntity {
}
