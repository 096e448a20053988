package menu;

/**
 * Posted under "KEY_SwitchOpenEvent" when the menu config turns the full-APK switch on; the Live
 * tab then shows its full-APK view.
 */
public class SwitchOpenEvent {
}
