/*
 * Grabs one video frame with MediaMetadataRetriever on an AsyncTask, saves it as a JPEG under the
 * public Pictures/image folder, and hands the file, or null on any failure, to the callback.
 * extractFrame starts it, FrameTask does the work, and createMediaFile names the output from the
 * current time. The static lastFile keeps the last path created.
 */
package app.executor;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class VideoFrames {
    /**
     * Set whenever createMediaFile builds a path, before anything is written, so it can name a
     * file that was never saved.
     */
    public static File lastFile;

    public interface FrameCallback {
        void onComplete(File file);
    }

    public static class FrameTask extends AsyncTask<String, Integer, File> {
        private FrameCallback callback;

        public FrameTask(FrameCallback callback) {
            this.callback = callback;
        }

        @Override
        protected File doInBackground(String... params) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                String url = params[0];
                // URLs starting with http use the header overload with an empty header map;
                // anything else is treated as a local path.
                if (url.startsWith("http")) {
                    HashMap<String, String> headers = new HashMap<>();
                    mmr.setDataSource(url, headers);
                } else {
                    mmr.setDataSource(url);
                }
                // A null bitmap makes compress throw, and the outer catch turns that into a null
                // result.
                Bitmap bitmap = mmr.getFrameAtTime();
                File mediaFile = createMediaFile(1);
                // Names change once per second, so a second frame taken in the same second deletes
                // and replaces the first.
                if (mediaFile != null && mediaFile.exists()) {
                    mediaFile.delete();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(mediaFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return mediaFile;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mmr.release();
                } catch (IOException ignored) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(File s) {
            super.onPostExecute(s);
            // Runs on the main thread; a null callback is skipped.
            if (callback != null) {
                callback.onComplete(s);
            }
        }
    }

    public static void extractFrame(String url, FrameCallback callback) {
        FrameTask task = new FrameTask(callback);
        // execute uses AsyncTask's default serial executor, so several extractions run one at a
        // time.
        task.execute(url);
    }

    // 创建保存图片或视频的文件
    private static File createMediaFile(int type) {
        // Returns null if the folder can't be made or if type is neither 1 (image) nor 2 (video);
        // FrameTask only asks for 1.
        File mediaStorageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "image");
        // 创建存储目录
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // The name is IMG_ plus yyyyMMdd_HHmmss plus .jpg, formatted in the default locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        lastFile = mediaFile;
        return mediaFile;
    }
}
