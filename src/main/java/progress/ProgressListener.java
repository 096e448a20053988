package progress;

import com.talvitia.sports.common.glide.progress.ProgressInfo;

/**
 * Download progress of one address (see ProgressManager2 and ProgressResponseBody): each update,
 * or the failure of the download with the id of its progress.
 */
public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
