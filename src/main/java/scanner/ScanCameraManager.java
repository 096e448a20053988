package scanner;

import android.graphics.Rect;

/**
 * The scanner camera's state as the scan screen reads it: the on-screen frame that the scan
 * line runs in. The frame is known only once a camera preview runs; the capture fragment here
 * opens no camera, so there is none and the screen skips its scan-line animation.
 */
public class ScanCameraManager {

    private static final ScanCameraManager INSTANCE = new ScanCameraManager();

    private Rect framingRect;

    public static ScanCameraManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null while no camera preview is running.
     */
    public Rect getFramingRect() {
        return framingRect;
    }
}
