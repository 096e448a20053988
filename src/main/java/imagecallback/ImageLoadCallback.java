package imagecallback;

/**
 * Told how saving an image to storage goes: started, saved (folder and file name), or failed.
 */
public interface ImageLoadCallback {

    void onSaveStart();

    void onSaveSuccess(String dir, String fileName);

    void onSaveFail(String message);
}
