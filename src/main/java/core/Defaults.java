/*
 * Holds a shared instance and one mutable static string, initially empty.
 */
package core;

public final class Defaults {
    public static final Defaults instance = new Defaults();
    public static String value = "";
}
