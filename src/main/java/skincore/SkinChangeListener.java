package skincore;

/**
 * Told after a new skin has been applied to the views on screen.
 */
public interface SkinChangeListener {

    void onSkinChanged();
}
