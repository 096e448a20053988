package com.talvitia.sports.gsb1.ui.community;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.talvitia.sports.baselib.utils.FileUriUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.InspectionType;
import com.talvitia.sports.common.data.bean.Vote;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.UriPathUtils;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb1.ui.community.data.CommunityNew;
import com.talvitia.sports.gsb1.ui.community.view.SFootBSActivity;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.api.LiveApi;
import app.executor.ContentChecker;
import app.executor.VideoFrames;
import app.news.InfoApi;
import callback.ApiCallback;
import callback.ResultCallback;
import http.HttpCallback;
import imagepicker.ImagePicker;
import imagepicker.PickCallback;
import media.MediaPathResolver;
import resource.Resource;

/**
 * Model of the community post editor (SFootBSActivity): the media grid, camera and gallery picks,
 * the draft kept in MmkvStore, and posting (content check, uploads, then the post with its vote).
 */
public class CommunityNewVM extends BaseViewModel implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Draft keys; SFootBSActivity reads the same keys when it restores a draft.
     */
    public static final String DRAFT_BOX_HAS_DATA = "draftBoxHasData";
    public static final String INPUT_TEXT_CONTENT = "communityInputTextContent";
    public static final String IMAGE_VIDEO_ITEMS_JSON = "communityImageVideoItemsJson";
    public static final String IS_VIDEO = "isVideo";
    public static final String VOTE_JSON = "communityVoteJson";

    /**
     * Request codes; SFootBSActivity's onActivityResult and onRequestPermissionsResult switch on
     * the same numbers.
     */
    public static final int REQUEST_CODE_PERMISSION_IMAGE = 0x2222;
    public static final int REQUEST_CODE_IMAGE = 0x1234;
    public static final int REQUEST_CODE_PERMISSION_CAPTURE_VIDEO = 0x111;
    public static final int REQUEST_CODE_PERMISSION_CAPTURE_IMAGE = 0x1111;
    public static final int REQUEST_CODE_CAPTURE_IMAGE = 0x123;
    public static final int REQUEST_CODE_CAPTURE_VIDEO = 0x12;

    private static final int TYPE_IMAGE = CommunityNewAdapter.TYPE_IMAGE;
    private static final int TYPE_VIDEO = CommunityNewAdapter.TYPE_VIDEO;

    private final CommunityApi communityApi = new CommunityApi();
    private final LiveApi uploadApi = new LiveApi();
    private final CommunityNewAdapter mAdapter;
    private SFootBSActivity activity;
    private View.OnClickListener addImageListener;
    private File mImageFile;

    private boolean hasData = false;
    private boolean isPosting;
    private boolean isVideo;
    private String videoPath;
    private File videoFaceFile;

    private List<String> paths = new ArrayList<>();
    private final List<String> imageUrls = new LinkedList<>();
    private List<Item> itemSelected = new ArrayList<>();
    private List<CommunityImageVideoItem> imageVideoItems = new ArrayList<>();

    public CommunityNewVM(@NonNull Application application) {
        super(application);
        mAdapter = new CommunityNewAdapter();
        mAdapter.setOnItemChildClickListener(this);
    }

    public void setVM(SFootBSActivity activity) {
        this.activity = activity;
    }

    public CommunityNewAdapter getAdapter() {
        return mAdapter;
    }

    public void setAddImageListener(View.OnClickListener addImageListener) {
        this.addImageListener = addImageListener;
    }

    /**
     * Whether any image or video is attached.
     */
    public boolean isHasData() {
        return hasData;
    }

    public File getImageFile() {
        return mImageFile;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.zq7) {
            if (addImageListener != null) {
                addImageListener.onClick(view);
            }
            checkPermission(REQUEST_CODE_PERMISSION_IMAGE);
        } else if (id == R.id.zte) {
            if (paths.size() > position) {
                paths.remove(position);
            }
            if (itemSelected.size() > position) {
                itemSelected.remove(position);
            }
            if (imageVideoItems.size() > position) {
                imageVideoItems.remove(position);
            }
            checkAdapterData();
        }
    }

    /**
     * Shows the items, with the add tile behind fewer than 9 images; a video gets none. An empty
     * list resets the media state.
     */
    private void checkAdapterData() {
        mAdapter.replaceData(imageVideoItems);
        if (imageVideoItems.isEmpty()) {
            isVideo = false;
            videoFaceFile = null;
            videoPath = null;
            hasData = false;
            mAdapter.addAdd();
        } else {
            hasData = true;
            if (!isVideo && imageVideoItems.size() < 9 && !mAdapter.hasAdd()) {
                mAdapter.addAdd();
            }
        }
        if (activity != null) {
            activity.checkRightEnable();
            activity.checkBtEnable();
        }
    }

    public void initData() {
        mAdapter.getData().clear();
        mAdapter.addAdd();
    }

    /**
     * Restores a draft's media from its saved paths.
     */
    public void setInitData(List<String> paths, boolean isVideo) {
        this.paths = paths == null ? new ArrayList<>() : new ArrayList<>(paths);
        this.isVideo = isVideo;
        itemSelected.clear();
        imageVideoItems.clear();
        if (isVideo) {
            if (!this.paths.isEmpty()) {
                String path = this.paths.get(0);
                this.paths.clear();
                addCaptureVideo(path);
            }
            return;
        }
        for (String path : this.paths) {
            File file = new File(path);
            Item item = new Item(Uri.fromFile(file), MimeType.JPEG.toString(), file.length(), 0);
            itemSelected.add(item);
            CommunityImageVideoItem itemBean = new CommunityImageVideoItem(item.id, item.mimeType, item.size, 0, TYPE_IMAGE);
            itemBean.filePath = path;
            imageVideoItems.add(itemBean);
        }
        checkAdapterData();
    }

    /**
     * Items picked in the gallery replace the selection. A picked video goes the video way.
     */
    public void setItemSelected(List<Item> mSelected, List<String> paths, boolean isCheckOriginal) {
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        boolean video = !mSelected.isEmpty() && mSelected.get(0).mimeType != null
                && mSelected.get(0).mimeType.startsWith("video");
        itemSelected.clear();
        imageVideoItems.clear();
        this.paths.clear();
        if (video) {
            if (paths != null && !paths.isEmpty()) {
                addCaptureVideo(paths.get(0));
            }
            return;
        }
        isVideo = false;
        itemSelected.addAll(mSelected);
        if (paths != null) {
            this.paths.addAll(paths);
        }
        imageVideoItems = initImageItems(mSelected, this.paths);
        checkAdapterData();
    }

    private List<CommunityImageVideoItem> initImageItems(List<Item> selected, List<String> paths) {
        List<CommunityImageVideoItem> list = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            Item item = selected.get(i);
            CommunityImageVideoItem itemBean = new CommunityImageVideoItem(item.id, item.mimeType, item.size, item.duration, TYPE_IMAGE);
            itemBean.filePath = i < paths.size() ? paths.get(i) : UriPathUtils.getPathFromUri(activity, item.getContentUri());
            list.add(itemBean);
        }
        return list;
    }

    /**
     * Adds the photo just taken by the camera (written into getImageFile()).
     */
    public void addCapturePhoto(String path) {
        if (isVideo) {
            imageVideoItems.clear();
            itemSelected.clear();
            paths.clear();
            isVideo = false;
        }
        if (imageVideoItems.size() >= 9) {
            return;
        }
        File file = new File(path);
        Item item = new Item(MediaPathResolver.resolvePath(activity, file), MimeType.JPEG.toString(), file.length(), 0);
        paths.add(path);
        itemSelected.add(item);
        CommunityImageVideoItem itemBean = new CommunityImageVideoItem(item.id, item.mimeType, item.size, 0, TYPE_IMAGE);
        itemBean.filePath = path;
        imageVideoItems.add(itemBean);
        checkAdapterData();
    }

    /**
     * A video replaces whatever was attached. The grid refreshes once its cover frame is ready.
     */
    public void addCaptureVideo(String videoPath) {
        if (videoPath == null) {
            videoFaceFile = null;
            if (activity != null) {
                activity.showToastMsgShort("视频出错");
            }
            return;
        }
        isVideo = true;
        hasData = true;
        paths.clear();
        itemSelected.clear();
        imageVideoItems.clear();
        paths.add(videoPath);
        CommunityImageVideoItem videoItem = new CommunityImageVideoItem(0, MimeType.MP4.toString(), new File(videoPath).length(), 0, TYPE_VIDEO);
        videoItem.filePath = videoPath;
        imageVideoItems.add(videoItem);
        this.videoPath = videoPath;
        if (activity == null) {
            checkAdapterData();
            return;
        }
        activity.showDialogLoading("视频加载中");
        VideoFrames.extractFrame(videoPath, faceFile -> {
            activity.hideDialogLoading();
            this.videoFaceFile = faceFile;
            videoItem.faceFile = faceFile;
            checkAdapterData();
        });
    }

    /**
     * Routes a request code to its opener. Any other code does nothing.
     */
    public void checkPermission(int requestCode) {
        if (requestCode == REQUEST_CODE_PERMISSION_CAPTURE_VIDEO) {
            openVideo();
        } else if (requestCode == REQUEST_CODE_PERMISSION_CAPTURE_IMAGE) {
            openCaptureImage();
        } else if (requestCode == REQUEST_CODE_PERMISSION_IMAGE) {
            openGallery();
        }
    }

    public void openGallery() {
        // With images attached the gallery tops them up to 9.
        int max = isVideo ? 9 : 9 - imageVideoItems.size();
        if (max <= 0) {
            return;
        }
        ImagePicker.openPicker(activity, max, ImagePicker.IMAGE_TYPE, new PickCallback() {
            @Override
            public void onPicked(ArrayList<String> selectResult, ArrayList<Uri> uris, List<Item> mSelected) {
                List<Item> items = new ArrayList<>(isVideo ? new ArrayList<>() : itemSelected);
                List<String> all = new ArrayList<>(isVideo ? new ArrayList<>() : paths);
                if (mSelected != null) {
                    items.addAll(mSelected);
                }
                if (selectResult != null) {
                    all.addAll(selectResult);
                }
                setItemSelected(items, all, false);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void openVideo() {
        ImagePicker.openPicker(activity, 1, ImagePicker.VIDEO_TYPE, new PickCallback() {
            @Override
            public void onPicked(ArrayList<String> selectResult, ArrayList<Uri> uris, List<Item> mSelected) {
                if (selectResult != null && !selectResult.isEmpty()) {
                    addCaptureVideo(selectResult.get(0));
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 跳转到拍摄图片界面（调用系统相机）
     */
    public void openCaptureImage() {
        if (activity == null) {
            return;
        }
        mImageFile = createImageFile();
        if (mImageFile == null) {
            return;
        }
        Uri uri = FileUriUtils.Provider.getUriForFile(activity, mImageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE);
        }
    }

    public void openCaptureVideo() {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50L * 1024 * 1024);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE_VIDEO);
    }

    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks whether the signed-in user is an editor (only editors may attach a vote). No user, or
     * a failed request, answers false.
     */
    public void isEditor(Resource<Boolean> resource) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            resource.onResult(false);
            return;
        }
        onScopeStart(new InfoApi().getPersonalInfo(userInfo.getUid() + "", new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                resource.onResult(personalInfo != null && personalInfo.getIsEditor() == 1);
            }

            @Override
            public void onFailed(int code, String msg) {
                resource.onResult(false);
            }
        }));
    }

    /**
     * Asks whether to keep the current text, media and vote as a draft; either way the screen
     * closes. Declining drops any saved draft.
     */
    public void showSaveDialog() {
        if (activity == null) {
            return;
        }
        MessageDialog messageDialog = new MessageDialog(activity, "", "是否将当前内容保存为草稿？");
        messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                messageDialog.dismiss();
                MmkvStore.putBoolean(DRAFT_BOX_HAS_DATA, true);
                MmkvStore.putString(INPUT_TEXT_CONTENT, activity.getInputText());
                MmkvStore.putString(IMAGE_VIDEO_ITEMS_JSON, new Gson().toJson(paths));
                MmkvStore.putBoolean(IS_VIDEO, isVideo);
                Vote vote = activity.getVote();
                if (vote != null) {
                    MmkvStore.putString(VOTE_JSON, new Gson().toJson(vote));
                } else {
                    MmkvStore.remove(VOTE_JSON);
                }
                activity.finish();
            }

            @Override
            public void cancel() {
                messageDialog.dismiss();
                clearData();
                activity.finish();
            }
        });
        messageDialog.show();
        messageDialog.setConfirmText("确定");
    }

    private void clearData() {
        MmkvStore.putBoolean(DRAFT_BOX_HAS_DATA, false);
        MmkvStore.remove(INPUT_TEXT_CONTENT);
        MmkvStore.remove(IMAGE_VIDEO_ITEMS_JSON);
        MmkvStore.remove(IS_VIDEO);
        MmkvStore.remove(VOTE_JSON);
    }

    /**
     * Posts the text, media and vote into the circle (circleId -1: none). Unless the word check is
     * switched off, the text is checked first and highlighted words are marked in the edit field.
     */
    public void post(long circleId, boolean isCloseInsWords, String content, EditText etContent, SFootBSActivity activity) {
        this.activity = activity;
        if (isCloseInsWords) {
            commit(circleId, content);
            return;
        }
        ContentChecker.getInstance().check(2, content, InspectionType.CMS_POST, activity, new ContentChecker.CheckCallback() {
            @Override
            public void onHighlight(SpannableString ss) {
                etContent.setText(ss);
            }

            @Override
            public void onCode(int code) {
                if (code == 200) {
                    commit(circleId, content);
                }
            }
        });
    }

    private void commit(long circleId, String content) {
        // A second tap while uploads run is ignored; every failure clears the flag.
        if (isPosting) {
            return;
        }
        isPosting = true;
        activity.showDialogLoading();
        CommunityNew community = new CommunityNew();
        community.content = content;
        community.circleId = circleId;
        if (isVideo && !TextUtils.isEmpty(videoPath)) {
            uploadVideo(community);
        } else {
            imageUrls.clear();
            uploadImages(community, new ArrayList<>(paths));
        }
    }

    /**
     * Uploads the images one after another, then posts with their URLs in order.
     */
    private void uploadImages(CommunityNew community, List<String> rest) {
        if (!rest.isEmpty()) {
            pushFile(new File(rest.get(0)), "image", 1, url -> {
                if (url == null) {
                    postFailed("图片上传失败");
                    return;
                }
                imageUrls.add(url);
                rest.remove(0);
                uploadImages(community, rest);
            });
            return;
        }
        community.postImgLists = new ArrayList<>(imageUrls);
        publish(community);
    }

    /**
     * Uploads the cover frame, then the video, then posts with both URLs.
     */
    private void uploadVideo(CommunityNew community) {
        File video = new File(videoPath);
        if (video.length() > 50L * 1024 * 1024) {
            postFailed("视频大于50M");
            return;
        }
        pushFile(videoFaceFile, "video", 1, imgUrl -> {
            if (imgUrl == null) {
                postFailed("封面图片上传失败");
                return;
            }
            community.imgUrl = imgUrl;
            pushFile(video, "video", 0, videoUrl -> {
                if (videoUrl == null) {
                    postFailed("视频上传失败");
                    return;
                }
                community.videoUrl = videoUrl;
                publish(community);
            });
        });
    }

    private void publish(CommunityNew community) {
        community.userId = String.valueOf(UserSession.getUid2());
        onScopeStart(communityApi.publishPost(community, activity.getVote(), new HttpCallback<CommunityPost>(activity) {
            @Override
            public void onSuccess(CommunityPost data) {
                clearData();
                isPosting = false;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.hideDialogLoading();
                activity.showToastMsgShort("发布成功");
                activity.finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                postFailed(msg);
            }
        }));
    }

    private void postFailed(String msg) {
        isPosting = false;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.hideDialogLoading();
        activity.showToastMsgShort(msg);
    }

    interface UploadCallback {
        void onResult(String url);
    }

    private void pushFile(File file, String type, int isNeedWater, UploadCallback callback) {
        if (file == null) {
            callback.onResult(null);
            return;
        }
        onScopeStart(uploadApi.uploadFileAsync(file, type, isNeedWater, new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean response) {
                callback.onResult(response != null ? response.imgUrl : null);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onResult(null);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        itemSelected.clear();
        imageVideoItems.clear();
        imageUrls.clear();
    }
}
