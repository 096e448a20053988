package progress;

import com.talvitia.sports.common.glide.progress.ProgressInfo;

/**
 * Told how the download of an image goes: progress steps on the main thread, or the error that
 * ended it.
 */
public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
