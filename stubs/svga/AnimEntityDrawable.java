// Stand-in for the SVGA player's SVGADrawable under the name svga.AnimEntityDrawable (see svga.SVGADrawable).
package svga;

public class AnimEntityDrawable extends SVGADrawable {

    public AnimEntityDrawable(AnimEntity videoItem) {
        super(videoItem);
    }
}
