package skin;

/**
 * A view or screen that redraws its colours and images when the skin changes.
 */
public interface SkinAware {

    void applySkin();
}
