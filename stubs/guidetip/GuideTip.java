package guidetip;

/**
 * Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide.model.RelativeGuide) under the
 * name callers import: a tip layout shown beside a highlighted view, on the side given by gravity
 * (Gravity.TOP, BOTTOM, LEFT or RIGHT), padding px away from it.
 */
public class GuideTip {

    public final int layoutRes;
    public final int gravity;
    public final int padding;

    public GuideTip(int layoutRes, int gravity) {
        this(layoutRes, gravity, 0);
    }

    public GuideTip(int layoutRes, int gravity, int padding) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.padding = padding;
    }
}
