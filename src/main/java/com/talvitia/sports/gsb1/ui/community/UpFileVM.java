/*
 * Uploads a local video to the server in parts and reports the outcome through upFileResult.
 * startUpFile registers the observer and requests an upload id. upBigFile can compress the video
 * first, then readyToUp splits the file into numbered temporary part files and wraps each part
 * upload in a retrying observable. At most six parts upload at once, and each finished part adds a
 * partNumber/etag JSON string to a shared list and starts one more queued part. When the list
 * reaches the part count, upSuccessful submits the tags for merging. Failures in getting the id,
 * splitting, any part or the merge post an error.
 */
package com.talvitia.sports.gsb1.ui.community;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.FileIntents;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.bean.DepartFile;
import com.talvitia.sports.gsb1.ui.community.bean.UpPartBean;

import app.config.ErrorInfo;
import app.config.ErrorConsumer;

import callback.ResultCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class UpFileVM extends BaseViewModel {
    private static final String TAG = "UpFileVM";

    private CommunityApi communityHttpApi = new CommunityApi();
    /**
     * Single result channel for the whole upload. setData carries the string returned by
     * submitTags and setError carries a failure; observers are added in startUpFile.
     */
    private LiveDataWrap<String> upFileResult = new LiveDataWrap<>();

    /**
     * Part size in bytes, starting at 5 MiB. seperateFile doubles it in place when a file would
     * need more than 60 parts, and the doubled value stays in this field for later uploads by the
     * same instance.
     */
    private long PART_SIZE = 5 * 1024 * 1024;//每一个分片的大小

    public UpFileVM(@NonNull Application application) {
        super(application);
    }

    /**
     * retryWhen handler that resubscribes after a delay up to maxRetries times, then passes the
     * error on. retryCount lives in the instance, so each part needs its own handler to get its
     * own budget.
     */
    static class RetryHandler implements Function<Observable<? extends Throwable>, Observable<?>> {
        private int maxRetries;
        private int retryCount;

        public RetryHandler(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        /**
         * Returns what retryWhen waits on: the timer's emission triggers a resubscription, while
         * the error ends that part's stream.
         */
        private ObservableSource retryOrFail(Throwable error) throws Exception {
            // Each error uses one attempt. With maxRetries 3, the fourth error goes to Observable.error with
            // that error instead of the 3000 ms wait.
            if (++retryCount <= maxRetries) {
                // 超时重连时间3000ms
                // When there is an exception, resend the request
                return Observable.timer(3000
                        , TimeUnit.MILLISECONDS);
            }
            return Observable.error(error);
        }

        /**
         * flatMap sends every error of the same subscription through retryOrFail, so the count
         * builds up across successive failures.
         */
        @Override
        public Observable<?> apply(Observable<? extends Throwable> throwableObservable) throws Exception {
            //只要有异常，就会走这个方法
            return throwableObservable.flatMap(throwable -> retryOrFail(throwable));
        }

    }

    /**
     * Builds one cold upload observable per non-null part, in list order, and nothing is sent
     * until callUpFile subscribes. Null entries are skipped, so the result can be shorter than
     * departFiles.
     */
    private List<ObservableSource<UpPartBean>> buildObservableList(String upId
            , List<DepartFile> departFiles) {
        List<ObservableSource<UpPartBean>> mObservableList = new ArrayList<>();
        for (DepartFile item : departFiles) {
            if (item != null) {
                // Sends the part file, its byte length, its 1-based part number and the upload id.
                // A new RetryHandler per part lets each part retry three times on its own.
                ObservableSource<UpPartBean> postPartFile = communityHttpApi.uploadPart(item.getFile()
                        , item.getFile().length(), null, item.getPartNumber(), upId)
                        .retryWhen(new RetryHandler(3));
                mObservableList.add(postPartFile);

            }

        }
        return mObservableList;
    }

    /**
     * 回调调用后续的分片
     */
    private void callUpFile(List<ObservableSource<UpPartBean>> mObservableList
            , final List<String> tags
            , final int count
            , String upId
            , List<DepartFile> departFiles
            , int upCount) {
        // Returns without posting anything when the queue is empty; the recursive calls below only
        // happen while parts remain.
        if (mObservableList == null || mObservableList.size() == 0) {
            return;
        }
        List<ObservableSource<UpPartBean>> tempList = new ArrayList<>();
        // The window is 6 on the first call and 1 on each follow-up, capped by what is left. For
        // example, 8 parts start 6, then each finished part starts one of the remaining 2.
        int size = upCount;
        if (mObservableList.size() <= size) {
            size = mObservableList.size();
        }
        for (int i = 0; i < size; i++) {
            tempList.add(mObservableList.get(i));
        }
        eb.a_2.b(TAG, "@@@up--->totalBlock=" + count);
        eb.a_2.b(TAG, "@@@up--->count=" + size);
        if (tempList.size() > 0) {
            // Started parts leave the shared queue so a later call never picks them again.
            mObservableList.removeAll(tempList);
            // merge emits each part's result as it finishes, in completion order rather than part
            // order.
            onScopeStart(Observable.merge(tempList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<UpPartBean>() {
                        @Override
                        public void accept(UpPartBean upPartBean) throws Exception {
                            // Results from separate merged subscriptions arrive on different io
                            // threads, so tags and the queue are only touched under this lock. The
                            // nested callUpFile runs on the same thread and re-enters it.
                            synchronized (tags) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("partNumber"
                                        , upPartBean.getPartNumber());
                                jsonObject.addProperty("etag"
                                        , upPartBean.getEtag());
                                // Tags are stored in completion order, and each one carries its
                                // own partNumber.
                                tags.add(jsonObject.toString());
                                eb.a_2.b(TAG, "@@@up--->tags.size=" + tags.size());
                                // count is the number of part observables, so this branch runs
                                // once, when the last part's result arrives.
                                if (tags.size() == count) {
                                    //分片全部上传完成，通知服务器合并
                                    upSuccessful(tags,upId,departFiles);
                                } else {
                                    if (tags.size() > 0) {
                                        if (mObservableList.size() > 0) {
                                            // Replaces the finished part with one queued part,
                                            // keeping the number in flight steady until the queue
                                            // empties.
                                            callUpFile(mObservableList
                                                    , tags
                                                    , count
                                                    , upId
                                                    , departFiles
                                                    , 1);
                                        }
                                    }
                                }
                            }
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public void onError(ErrorInfo e) throws Exception {
                            // Reached by any part that still fails after its three retries. It
                            // posts -1 rather than the server's code.
                            upFileResult.setError(-1
                                    , AppUtils.getString2(
                                            R.string.ht));
                            eb.a_2.b(TAG, "@@@up--->上传败，errCode=" + e.getErrorCode() + ", errMsg=" + e.getErrorMsg());
                        }
                    }));
        }
    }

    @SuppressLint({"CheckResult"})
    private void executeUpFile(List<ObservableSource<UpPartBean>> mObservableList
            , String upId
            , List<DepartFile> departFiles) {
        // Holds one JSON string per uploaded part, and is also the lock shared by all part
        // callbacks.
        List<String> tags = new ArrayList<>();
        // Total parts expected, read before callUpFile starts removing entries from the list.
        int count = mObservableList.size();
        // Up to six parts upload at once.
        int upCount = 6;
        callUpFile(mObservableList, tags, count, upId, departFiles, upCount);
    }

    /**
     * 获取上传凭证
     */
    private void getUpId(String videoPath, boolean isVideoPress) {
        // Only the file name from the path is sent when asking for an upload id. The returned id
        // tags every part and the final merge.
        String lastFileName = FileIntents.getFileName(videoPath);
        onScopeStart(communityHttpApi.getSupportId(lastFileName
                , new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        eb.a_2.b(TAG, "@@@up--->upId=" + data);
                        // data is the upload id passed to every part and to submitTags.
                        upBigFile(data, videoPath, isVideoPress);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        // Passes the server's error code through, unlike the later stages, which
                        // post -1.
                        upFileResult.setError(errCode
                                , AppUtils.getString2(
                                        R.string.ht));
                    }
                }));
    }

    /**
     * 视频压缩
     */
    private String pressFile(String videoPath) {
        // Duration in milliseconds, or 0 if it can't be read, passed on as the q argument.
        int duration = getLocalVideoDuration(videoPath);
        File tempFa = getTempMovieDir();
        // Always the same output name in the movie temp directory, so each compression overwrites
        // the previous result.
        String videoPathPress = new File(tempFa
                , "_speed_video" + ".mp4").getAbsolutePath();
        try {
            rb.e_2.b(AppUtils.getContext())
                    .r(videoPath)
                    .s(videoPathPress)
                    .v(0)
                    .q(duration)
                    .u(1F)
                    .p(true)
                    .t();
        } catch (Exception ex) {
            ex.printStackTrace();
            // A null path makes upBigFile upload the original file instead.
            videoPathPress = null;
        }
        return videoPathPress;
    }

    private void readyToUp(String upId, File fileUp) {
        try {
            eb.a_2.b(TAG, "@@@up--->开始文件分割");
            // A FileNotFoundException or any failure from splitting lands in the catch below,
            // which posts -1.
            List<DepartFile> departFiles = seperateFile(fileUp);
            // An empty list, as from a zero-length file, starts no upload and posts nothing.
            if (departFiles != null && departFiles.size() > 0) {
                List<ObservableSource<UpPartBean>> observableList = buildObservableList(upId, departFiles);
                eb.a_2.b(TAG, "@@@up--->开始文上传");
                executeUpFile(observableList, upId, departFiles);
            }
        } catch (Exception e) {
            e.printStackTrace();
            upFileResult.setError(-1
                    , AppUtils.getString2(
                            R.string.ht));
        }
    }

    /**
     * 根据分段大小，将原始文件分为N段
     */
    private List<DepartFile> seperateFile(File fileUp) throws FileNotFoundException {
        List<DepartFile> list = new ArrayList<>();
        //文件分段数 = 文件大小/分段大小,向上取整
        long count = fileUp.length() / PART_SIZE +
                (fileUp.length() % PART_SIZE == 0 ? 0 : 1);
        // For example, 400 MiB needs 80 parts at 5 MiB, so the size becomes 10 MiB and the count
        // 40.
        if (count > 60) {
            //向上取整之后分段数大于60时，增倍分段大小
            PART_SIZE = PART_SIZE * 2;
            //重新计算文件分段数
            count = fileUp.length() / PART_SIZE +
                    (fileUp.length() % PART_SIZE == 0 ? 0 : 1);
        }
        //分段大小整数倍
        boolean isPartSizeMultiple = (fileUp.length() % PART_SIZE == 0);
        //最后一段的大小
        long lastSizeTemp = (fileUp.length() % PART_SIZE);
        //将文件进行分段，并计算结果
        RandomAccessFile raf = new RandomAccessFile(fileUp, "r");
        // The single read handle raf is shared by every splitPart call and closed in the finally
        // block.
        try {
        // The whole file, from 1 byte up to PART_SIZE bytes, becomes part 1.
        if (count == 1) {
            //小于一片的文件单独处理
            File file = FileIntents.splitPart(0
                    , fileUp
                    , fileUp.length()
                    , "seperateFile" + 0
                    , raf);
            list.add(new DepartFile(file, 1));
        } else {
            // Part numbers start at 1, and each offset is PART_SIZE * i.
            for (int i = 0; i < count; i++) {
                File tempFile = null;
                if (isPartSizeMultiple) {
                    tempFile = FileIntents.splitPart(PART_SIZE * i
                            , fileUp
                            , PART_SIZE
                            , "seperateFile" + i
                            , raf);
                    list.add(new DepartFile(tempFile, i + 1));
                } else {
                    // With a remainder, the last index is skipped and the remainder is added to
                    // the second-to-last part, so the upload has count - 1 parts. For example, 12
                    // MiB gives part 1 = 5 MiB at offset 0 and part 2 = 7 MiB at offset 5 MiB.
                    if (i == count - 1) {
                        break;
                    } else if (i == count - 2) {
                        tempFile = FileIntents.splitPart(PART_SIZE * i
                                , fileUp
                                , PART_SIZE + lastSizeTemp
                                , "seperateFile" + i
                                , raf);
                        list.add(new DepartFile(tempFile, i + 1));
                    } else {
                        tempFile = FileIntents.splitPart(PART_SIZE * i
                                , fileUp
                                , PART_SIZE
                                , "seperateFile" + i
                                , raf);
                        list.add(new DepartFile(tempFile, i + 1));
                    }
                }
            }
        }
        } finally {
        // A close failure is only logged, and the parts already written are still returned.
        try {
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        }
        return list;
    }


    /**
     * 上传大文件
     */
    @SuppressLint({"CheckResult"})
    private void upBigFile(String upId, String playPath, boolean isVideoPress) {
        // fileBig is used when compression is off or returns no path.
        File fileBig = new File(playPath);
        if (isVideoPress) {
            // 首先进行视频压缩
            Observable.just(playPath).subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String o) throws Exception {
                            eb.a_2.b(TAG, "@@@up--->开始视频压缩");
                            String videoPathPress = pressFile(playPath);
                            eb.a_2.b(TAG, "@@@up--->videoPathPress=" + videoPathPress);
                            if (!TextUtils.isEmpty(videoPathPress)) {
                                File fileUp = new File(videoPathPress);
                                readyToUp(upId, fileUp);
                            } else {
                                readyToUp(upId, fileBig);
                            }
                        }
                    });
        } else {
            // 不进行压缩，直接上传
            readyToUp(upId, fileBig);
        }
    }

    /**
     * 分片数据上传完毕，通知服务器合并
     */
    @SuppressLint({"CheckResult"})
    private void upSuccessful(List<String> tags, String upId, List<DepartFile> departFiles) {
        // submitTags sends every part tag with the upload id, and its success data becomes the
        // upload's result.
        onScopeStart(communityHttpApi.submitTags(tags, upId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                eb.a_2.b(TAG, "@@@up--->上报完成成功，videoUrl=" + data);
                upFileResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                upFileResult.setError(-1
                        , AppUtils.getString2(
                                R.string.ht));
                eb.a_2.b(TAG, "@@@up--->上报完成失败，errCode=" + code + ", errMsg=" + msg);
            }
        }));
        //删除临时数据
        if (departFiles != null) {
            for (DepartFile item : departFiles) {
                if (item.getFile().exists()) {
                    item.getFile().delete();
                }
            }
        }
    }

    /**
     * 获取本地视频时长
     */
    public int getLocalVideoDuration(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // METADATA_KEY_DURATION is in milliseconds. A missing value makes parseInt throw, and
            // the catch then returns 0.
            return Integer.parseInt(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                // release is still attempted after a failed setDataSource, and its own errors are
                // only logged.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public File getTempMovieDir() {
        // The mkdirs result is ignored, and an existing directory is returned as is.
        File fa = new File(FileIntents.getRootDir(), "movie");
        fa.mkdirs();
        return fa;
    }

    /**
     * Attaches the observer before requesting an upload id, so the outcome reaches it.
     * isVideoPress chooses whether to compress before splitting.
     */
    public void startUpFile(String videoPathSource
            , boolean isVideoPress
            , LifecycleOwner owner
            , LiveDataObserver<String> upFileObserver) {
        eb.a_2.b(TAG, "@@@up--->videoPathSource=" + videoPathSource);
        eb.a_2.b(TAG, "@@@up--->isPress=" + isVideoPress);
        upFileResult.observe(owner, upFileObserver);
        getUpId(videoPathSource, isVideoPress);
    }

}
