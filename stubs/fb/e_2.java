// Stand-in for the SVGA player's SVGADrawable under its obfuscated name fb.e_2 (see svga.SVGADrawable).
package fb;

import svga.SVGADrawable;

public class e_2 extends SVGADrawable {

    public e_2(q_2 videoItem) {
        super(videoItem);
    }
}
