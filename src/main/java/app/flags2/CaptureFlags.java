/*
 * Holds one process-wide mutable switch, false until code sets it.
 */
package app.flags2;

public class CaptureFlags {
    public static boolean enabled;
}
