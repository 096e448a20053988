/*
 * Backs a screen for composing a post: the user attaches up to nine images or one video, which are
 * listed in its AnchorPublishAdapter, and can save everything as a draft or publish it. Picker and
 * camera results flow into paths, itemSelected and imageVideoItems, which are kept in step by
 * position, and checkAdapterData then redraws the grid and resets the flags when nothing is left.
 * A video only appears once VideoFrames has extracted its cover frame. Publishing goes post, then
 * an optional content check, then commit, which uploads the files one at a time through pushFile
 * and finally calls the publish API. setActivity must be called first, because capture, picking,
 * adapter refresh and upload all dereference the activity field.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.api.LiveApi;
import app.executor.ContentChecker;
import app.executor.VideoFrames;
import app.log.Logger;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorPublish;
import com.talvitia.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.FileUriUtils;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.InspectionType;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.activity.MyFeedbackListActivity;
import com.talvitia.sports.main.ui.adapter.AnchorPublishAdapter;
import com.zhihu.matisse.CaptureMode;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import callback.ApiCallback;

import com.talvitia.sports.common.utils.UriPathUtils;
import media.MediaPathResolver;

import imagepicker.ImagePicker;
import imagepicker.PickCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Also acts as the child-click listener of its own adapter, handling the add cell and the delete
 * button on each media cell.
 */
public class AnchorPublishVM extends BaseViewModel implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Draft keys in MmkvStore. The confirm branch of showSaveDialog writes them and clearData
     * resets or removes them.
     */
    public static final String ANCHOR_DRAFT_BOX_HAS_DATA = "anchordraftBoxHasData";
    public static final String ANCHOR_IMAGE_VIDEO_ITEMS_JSON = "anchorImageVideoItemsJson";
    public static final String ANCHOR_INPUT_TEXT_CONTENT = "anchorInputTextContent";
    public static final String ANCHOR_IS_VIDEO = "AnchorisVideo";

    /**
     * Posted rather than set, so it may be updated from a non-main thread. It is true when the
     * image picker returns at least one path.
     */
    public MutableLiveData<Boolean> lDSureBtnStatus = new MutableLiveData<>();
    /**
     * checkPermission dispatches on the three PERMISSION codes. The two CAPTURE codes tag the
     * startActivityForResult calls for the system camera.
     */
    public static final int REQUEST_CODE_PERMISSION_IMAGE = 0x2222;
    public static final int REQUEST_CODE_IMAGE = 0x1234;
    public static final int REQUEST_CODE_PERMISSION_CAPTURE_VIDEO = 0x111;
    public static final int REQUEST_CODE_PERMISSION_CAPTURE_IMAGE = 0x1111;
    public static final int REQUEST_CODE_CAPTURE_IMAGE = 0x123;
    public static final int REQUEST_CODE_CAPTURE_VIDEO = 0x12;

    // 草稿中已选图片/视频的序列化文件
    private static final String IMAGE_VIDEO_SELECTED_FILE_PATH = "anchor_imageVideo";

    private final Application appContext;

    private View.OnClickListener addImageListener = null;
    private LiveApi httpApi = new LiveApi();
    private AnchorPublishAdapter mAdapter;
    /**
     * Temp file handed to the camera as its output in openCaptureImage, then read back in
     * addCapturePhoto.
     */
    private File mImageFile;
    private MyFeedbackListActivity activity;

    private boolean hasData = false;
    /**
     * Set by commit to block a second publish. It is cleared on every upload or publish failure
     * but left set on success, because the activity finishes.
     */
    private boolean isPosting;

    //view capture
    private boolean isVideo;
    /**
     * Filled once frame extraction finishes. checkVideoUp uploads videoFaceFile as the cover and
     * videoPath as the video.
     */
    private String videoPath;
    private File videoFaceFile;
    private List<String> mPermissionList = new ArrayList<>();

    //upload
    private List<String> paths = new ArrayList<>();
    /**
     * Remote image URLs gathered in upload order and sent as postImgLists.
     */
    private List<String> imageUrls = new LinkedList<>();
    private List<Item> itemSelected = new ArrayList<>();
    /**
     * Same order as itemSelected, and what the adapter displays. A delete removes the same index
     * from all three lists.
     */
    private List<CommunityImageVideoItem> imageVideoItems = new ArrayList<>();

    /**
     * The adapter is created here, so getAdapter returns the same instance for the whole life of
     * the ViewModel.
     */
    public AnchorPublishVM(@NonNull Application application) {
        super(application);
        appContext = application;
        mAdapter = new AnchorPublishAdapter();
        mAdapter.setOnItemChildClickListener(this);
    }

    public void setActivity(MyFeedbackListActivity activity) {
        this.activity = activity;
    }

    /**
     * Treats a visible frame more than 100dp above the root's bottom as an open keyboard. With
     * density 3 the threshold is 300px: a root bottom of 2000 and a frame bottom of 1200 give a
     * gap of 800, so the result is true.
     */
    public boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    public void setAddImageListener(View.OnClickListener addImageListener) {
        this.addImageListener = addImageListener;
    }

    /**
     * Only empty or whitespace-only text gives false. If getInputText throws, the method still
     * returns true.
     */
    public boolean isHasData(MyFeedbackListActivity activity) {
        boolean hasInput = true;
        try {
            String inputText = activity.getInputText();
            if (inputText.trim().length() <= 0) {
                hasInput = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasInput;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.layout_add) {
            if (addImageListener != null) {
                addImageListener.onClick(view);
            }
            // For the add cell this opens the multi-image gallery.
            checkPermission(REQUEST_CODE_PERMISSION_IMAGE);
        } else if (i == R.id.iv_media_click) {
            if (paths.size() > position)
                paths.remove(position);

            if (itemSelected.size() > position)
                itemSelected.remove(position);

            if (imageVideoItems.size() > position)
                imageVideoItems.remove(position);

            checkAdapterData();
        }
    }

    /**
     * Rebuilds the grid from imageVideoItems and keeps the trailing add cell. An empty grid resets
     * the state and shows the add cell alone. A grid holding only the add cell resets the state.
     * Up to eight image cells get an add cell appended; for example, two images become three
     * cells. With nine cells, or with a video, no add cell is added.
     */
    private void checkAdapterData() {
        mAdapter.replaceData(imageVideoItems);
        if (mAdapter.getItemCount() == 0) {
            isVideo = false;
            videoFaceFile = null;
            videoPath = null;
            mImageFile = null;
            hasData = false;
            mAdapter.addAdd();
        } else if (mAdapter.getItemCount() == 1 && mAdapter.hasAdd()) {//删除后为空的状态
            isVideo = false;
            videoFaceFile = null;
            videoPath = null;
            mImageFile = null;
            hasData = false;
        } else if (mAdapter.getItemCount() < 9) {
            if (!isVideo && !mAdapter.hasAdd()) {
                hasData = true;
                isVideo = false;
                mAdapter.addAdd();
            }
        }
        // Lets the activity enable or disable its buttons from the new content.
        activity.checkRightEnable();
        activity.checkBtEnable();
    }

    public AnchorPublishAdapter getAdapter() {
        return mAdapter;
    }

    public File getImageFile() {
        return mImageFile;
    }

    public boolean isHasVideoOrimg() {
        return !TextUtils.isEmpty(videoPath) || imageVideoItems.size() != 0;
    }

    /**
     * 添加选中的 image 到 adapter
     */
    public void addCapturePhoto(String paths, MyFeedbackListActivity activity) {
        hasData = true;
        isVideo = false;
        this.paths.add(paths);
        mAdapter.removeAdd();
        Item item = new Item(MediaPathResolver.resolvePath(activity, mImageFile), MimeType.JPEG.toString(),
                mImageFile.length(), 0);
        itemSelected.add(item);
        imageVideoItems = initImageItems(itemSelected);
        checkAdapterData();
    }

    /**
     * 跳转到拍摄图片界面（调用系统相机）
     */
    public void openCaptureImage() {
        if (activity == null) return;
        // Its path is kept so addCapturePhoto can read the captured file later.
        mImageFile = createImageFile();
        // A provider Uri lets the camera app write into this app's private picture directory.
        Uri uri = FileUriUtils.Provider.getUriForFile(activity, mImageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only if some app handles the intent. Otherwise nothing else
        // happens.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE);
        }
    }

    public void openCaptureVideo() {
        if (activity == null) return;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 50 × 1024 × 1024 = 52,428,800 bytes, the same limit checkVideoUp enforces before
        // uploading.
        int MAX_VIDEO_SIZE = 50 * 1024 * 1024;//字节
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, MAX_VIDEO_SIZE);
        int MAX_VIDEO_DURATION = 15; //s
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_VIDEO_DURATION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE_VIDEO);
    }

    /**
     * 添加选中的视频到 adapter
     */
    public void addCaptureVideo(String videoPath) {
        if (videoPath == null) {
            videoFaceFile = null;
            if (activity != null) activity.showToastMsgShort("视频出错");
            return;
        }
        isVideo = true;
        hasData = true;
        this.paths.add(videoPath);
        CommunityImageVideoItem videoItem = new CommunityImageVideoItem(0, MimeType.MP4.toString(), 0, 0,
                1002);
        videoItem.filePath = videoPath;
        imageVideoItems.add(videoItem);
        initVideoFacePath(videoItem, activity);
    }

    /**
     * The video code opens the picker in video mode, not the camera. Any other code does nothing.
     */
    public void checkPermission(int requestCode) {
        mPermissionList.clear();
        if (mPermissionList.size() <= 0) {
            if (requestCode == REQUEST_CODE_PERMISSION_CAPTURE_VIDEO) {

                openVideo();
            } else if (requestCode == REQUEST_CODE_PERMISSION_CAPTURE_IMAGE) {
                openCaptureImage();
            } else if (requestCode == REQUEST_CODE_PERMISSION_IMAGE) {
                openGallery();
            }
        }
    }

    public void initData() {
        mAdapter.getData().clear();
        mAdapter.addAdd();
    }

    /**
     * Restores a draft. The caller's paths list is kept as is, not copied, so later uploads and
     * onDestroy change that same list. The items come from the serialized file.
     */
    public void setInitData(List<String> paths, boolean isVideo, MyFeedbackListActivity activity) {
        this.paths = paths == null ? new ArrayList<>() : paths;
        this.isVideo = isVideo;
        mAdapter.getData().clear();
        imageVideoItems = readImageVideo();
        itemSelected = getItems(imageVideoItems);
        // Only the first video item gets frame extraction. The early return skips
        // checkAdapterData, because the extraction callback calls it.
        if (isVideo && !imageVideoItems.isEmpty()) {
            for (CommunityImageVideoItem item : imageVideoItems) {
                hasData = true;
                initVideoFacePath(item, activity);
                break;
            }
            return;
        }
        checkAdapterData();
    }

    private List<Item> getItems(List<CommunityImageVideoItem> imageVideoItems) {
        List<Item> list = new ArrayList<>();
        for (CommunityImageVideoItem item : imageVideoItems) {
            list.add(item.getItem());
        }
        return list;
    }

    /**
     * Replaces the whole selection. In video mode this.paths is not cleared, and each path is
     * appended through addCaptureVideo.
     */
    public void setItemSelected(List<Item> mSelected, List<String> paths, boolean isVideo) {
        this.isVideo = isVideo;
        hasData = true;
        if (mSelected == null)
            mSelected = new ArrayList<>();
        itemSelected.clear();
        imageVideoItems.clear();
        itemSelected.addAll(mSelected);
        if (isVideo) {
            for (String path : paths) {
                addCaptureVideo(path);
            }
            return;
        }
        this.paths.clear();
        if (paths != null)
            this.paths.addAll(paths);
        imageVideoItems = initImageItems(mSelected);
        checkAdapterData();
    }

    /**
     * Builds image cells of type 1001. Each file path is resolved from the item's content Uri
     * using the activity field.
     */
    private List<CommunityImageVideoItem> initImageItems(List<Item> mSelected) {
        List<CommunityImageVideoItem> list = new ArrayList<>();
        if (mSelected == null) return list;
        for (Item item : mSelected) {
            CommunityImageVideoItem itemBean = new CommunityImageVideoItem(item.id, item.mimeType, item.size, item.duration, 1001);
            itemBean.filePath = UriPathUtils.getPathFromUri(activity, item.getContentUri());
            list.add(itemBean);
        }
        return list;
    }

    /**
     * A cached cover sets the fields at once, but a frame is still extracted. The callback hides
     * the loading dialog, stores the frame on the item and in the fields, and redraws the grid.
     */
    private void initVideoFacePath(CommunityImageVideoItem item, MyFeedbackListActivity activity) {
        if (item == null || activity == null) {
            videoFaceFile = null;
            return;
        } else if (item.filePath != null && item.faceFile != null) {
            this.videoFaceFile = item.faceFile;
            this.videoPath = item.filePath;
        }
        activity.showDialogLoading("视频加载中");
        VideoFrames.extractFrame(item.filePath, videoFaceFile -> {
            activity.hideDialogLoading();
            hasData = true;
            isVideo = true;
            videoPath = item.filePath;
            this.videoFaceFile = videoFaceFile;
            item.faceFile = videoFaceFile;
            checkAdapterData();
        });
    }

    /**
     * The name is "JPEG_" followed by a yyyyMMdd_HHmmss stamp and "_". createTempFile then adds a
     * unique part and ".jpg". The result is null without an activity or when creation fails.
     */
    private File createImageFile() {
        if (activity == null) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Confirm saves the text, the paths as JSON, the serialized items and the video flag, then
     * finishes the activity. Cancel clears the draft keys and finishes.
     */
    public void showSaveDialog(MyFeedbackListActivity activity) {
        MessageDialog messageDialog = new MessageDialog(activity, "", "是否将当前内容保存为草稿？");
        messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (activity != null && !activity.isFinishing()) {
                    if (messageDialog != null) {
                        messageDialog.dismiss();
                        MmkvStore.putBoolean(ANCHOR_DRAFT_BOX_HAS_DATA, true);
                        MmkvStore.putString(ANCHOR_INPUT_TEXT_CONTENT, activity.getInputText());
                        MmkvStore.putString(ANCHOR_IMAGE_VIDEO_ITEMS_JSON, new Gson().toJson(paths));
                        saveImageVideo();
                        MmkvStore.putBoolean(ANCHOR_IS_VIDEO, isVideo);
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            }

            @Override
            public void cancel() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                    clearData();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        messageDialog.show();
        // The confirm label is set after show.
        messageDialog.setConfirmText("确定");
    }

    /**
     * Lives in the app's internal files directory, so it needs only the Application context.
     */
    private File getImageVideoSelectedFile() {
        return new File(appContext.getFilesDir(), IMAGE_VIDEO_SELECTED_FILE_PATH);
    }

    /**
     * Uses Java serialization, so any non-serializable item content raises an IOException. That
     * exception is only printed, and the draft is left without its media file.
     */
    private void saveImageVideo() {
        File file = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            file = getImageVideoSelectedFile();
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(imageVideoItems);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing file, unreadable data or an unknown class all fall through to an empty list. The
     * cast is unchecked.
     */
    private List<CommunityImageVideoItem> readImageVideo() {
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new FileInputStream(getImageVideoSelectedFile()));
            List<CommunityImageVideoItem> arrayList = (List<CommunityImageVideoItem>) objectInputStream.readObject();
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            return arrayList;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Resets only the MmkvStore draft keys and itemSelected. imageVideoItems and paths stay in
     * memory.
     */
    private void clearData() {
        MmkvStore.putBoolean(ANCHOR_DRAFT_BOX_HAS_DATA, false);
        MmkvStore.remove(ANCHOR_INPUT_TEXT_CONTENT);
        MmkvStore.remove(ANCHOR_IMAGE_VIDEO_ITEMS_JSON);
        MmkvStore.remove(ANCHOR_IS_VIDEO);
        itemSelected.clear();
    }

    //--------------------------IMAGE AND VIDEO UP START
    public void post(long circleId, boolean isVideo, String content, EditText etContent) {
        if (isVideo) {
            commit(circleId, content);
        } else {
            checkContent(circleId, content, etContent, activity);
        }
    }

    private void checkContent(long circleId, String content, EditText etContent, AppCompatActivity activity) {
        ContentChecker contentChecker = ContentChecker.getInstance();
        // Highlighted spans are shown in the edit text. Publishing continues only when the result
        // code is 200.
        contentChecker.check(2, content, InspectionType.CMS_POST, activity, new ContentChecker.CheckCallback() {

            @Override
            public void onHighlight(SpannableString ss) {
                try {
                    setHighText(etContent, ss);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCode(int code) {
                if (code == 200) {
                    commit(circleId, content);
                }
            }
        });
    }

    private void setHighText(EditText tvText, SpannableString ss) {
        tvText.setText(ss);
    }

    /**
     * The loading dialog shown here stays up until a failure path or the publish callback hides
     * it.
     */
    private void commit(long circleId, String content) {
        Logger.error("isPosting:" + isPosting);
        if (isPosting) {
            return;
        }
        isPosting = true;
        activity.showDialogLoading();
        if (isVideo) {
            checkVideoUp(circleId, content);
        } else {
            checkImagesUp(circleId, content);
        }
    }


    /**
     * Uploads recursively, one file at a time. With three paths, each success appends a URL and
     * drops paths[0]; after the third, paths is empty and the post is published with three URLs.
     * On failure, both lists keep their progress, so a retry uploads only what remains.
     */
    private void checkImagesUp(long circleId, String content) {
        if (paths != null && !paths.isEmpty()) {
            String path = paths.get(0);
            File file = new File(path);
            pushFile(file, "image", 1, imgUrl -> {
                if (imgUrl == null) {
                    activity.showToastMsgShort("图片上传失败");
                    activity.hideDialogLoading();
                    isPosting = false;
                    return;
                }
                imageUrls.add(imgUrl);
                paths.remove(0);
                checkImagesUp(circleId, content);
            });
            return;
        }
        AnchorPublish publish = new AnchorPublish();
        publish.content = content;
        publish.postImgLists = imageUrls;
        publish.circleId = circleId;
        post(publish);
    }

    /**
     * Checks existence first, then size, rejecting anything above 52,428,800 bytes. The cover
     * frame is uploaded with type 1, then the video with type 0, and both URLs go into a single
     * publish request.
     */
    private void checkVideoUp(long circleId, String content) {
        long length = new File(videoPath).length();
        long MAX_VIDEO_SIZE_MB = 50 * 1024 * 1024;
        if (!(new File(videoPath).exists())) {
            activity.showToastMsgShort("视频出错");
            activity.hideDialogLoading();
            isPosting = false;
            return;
        } else if (length > MAX_VIDEO_SIZE_MB) {
            activity.showToastMsgShort("视频大于50M");
            activity.hideDialogLoading();
            isPosting = false;
            return;
        }
        AnchorPublish publish = new AnchorPublish();
        publish.content = content;
        publish.circleId = circleId;
        // A null cover file makes pushFile report failure at once, which shows the cover-upload
        // error.
        pushFile(videoFaceFile, "video", 1, imgUrl -> {
            if (imgUrl == null) {
                activity.showToastMsgShort("封面图片上传失败");
                activity.hideDialogLoading();
                isPosting = false;
                return;
            }
            publish.imgUrl = imgUrl;
            File file = new File(videoPath);
            pushFile(file, "video", 0, videoUrl -> {
                if (videoUrl == null) {
                    activity.showToastMsgShort("视频上传失败");
                    activity.hideDialogLoading();
                    isPosting = false;
                    return;
                }
                publish.videoUrl = videoUrl;
                post(publish);
            });
        });
    }

    /**
     * Adds the session user id. Success clears the draft and finishes the activity. Failure shows
     * the server message and allows a retry.
     */
    private void post(AnchorPublish publish) {
        publish.userId = String.valueOf(UserSession.getUid2());
        httpApi.publishPost(publish, new ApiCallback<CommunityPost>(this) {
            @Override
            public void onSuccess(CommunityPost response) {
                clearData();
                if (activity == null || activity.isFinishing()) return;
                activity.finish();
                activity.hideDialogLoading();
                activity.showToastMsgShort("发布成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                isPosting = false;
                if (activity == null || activity.isFinishing()) return;
                activity.hideDialogLoading();
                activity.showToastMsgShort(msg);
            }
        });
    }

    public void openGallery() {
        // The gallery allows up to nine images, matching the nine-cell limit in checkAdapterData.
        open(ImagePicker.IMAGE_TYPE, 9, CaptureMode.Image);
    }

    private void openVideo() {
        open(ImagePicker.VIDEO_TYPE, 1, CaptureMode.Video);
    }

    /**
     * An image result replaces the whole selection through setItemSelected. A video result adds
     * only the first picked path.
     */
    private void open(int type, int maxSelectable, CaptureMode captureMode) {
        //打开图库选中上传
        ImagePicker.openPicker(activity, maxSelectable, type, new PickCallback() {

            @Override
            public void onPicked(ArrayList<String> selectResult, ArrayList<Uri> selectUriResult, List<Item> mSelected) {
                if (type == ImagePicker.IMAGE_TYPE) {
                    setItemSelected(mSelected, selectResult, false);
                    lDSureBtnStatus.postValue(!ListUtils.isEmpty(selectResult));
                } else {
                    if (!ListUtils.isEmpty(selectResult)) {
                        addCaptureVideo(selectResult.get(0));
                    }
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * A null URL means the upload failed.
     */
    interface UploadCallback {
        void onResult(String url);
    }

    /**
     * Every failure, whether a null file, an API failure or a null response, reaches the callback
     * as null. Both image and video uploads read the URL from imgUrl.
     */
    private void pushFile(File file, String method, int type, UploadCallback callback) {
        if (file == null) {
            callback.onResult(null);
            return;
        }
        httpApi.uploadFileAsync(file, method, type, new ApiCallback<FileDataBean>(this) {

            @Override
            public void onSuccess(FileDataBean response) {
                callback.onResult(response != null ? response.imgUrl : null);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onResult(null);
            }
        });
    }
    //--------------------------IMAGE AND VIDEO UP END


    @Override
    public void onDestroy() {
        // Clears the media lists. Because paths may be the caller's list from setInitData, that
        // list is emptied too.
        itemSelected.clear();
        imageVideoItems.clear();
        paths.clear();
        imageUrls.clear();
    }

}
