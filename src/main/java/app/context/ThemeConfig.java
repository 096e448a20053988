/*
 * Mutable global defaults for the theme style name and the dark-mode switch.
 */
package app.context;

public class ThemeConfig {
    public static String themeStyle = "person_dark_style";
    public static boolean darkEnabled = false;
}
