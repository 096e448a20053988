package wheel;

/**
 * An entry of a wheel picker dialog: the text the wheel shows for it.
 */
public interface WheelItem {

    String getShowText();
}
