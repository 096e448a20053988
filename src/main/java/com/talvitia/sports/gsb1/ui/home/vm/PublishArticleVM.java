package com.talvitia.sports.gsb1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvitia.sports.baselib.utils.GlideImageEngine;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.InspectionType;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.IndexLableLetterBean;
import com.talvitia.sports.gsb1.ui.home.bean.InfoPublishCategoryBean;
import com.talvitia.sports.gsb1.ui.home.bean.InsertImageBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishArticleOrVideoReqBody;
import com.talvitia.sports.gsb1.ui.home.bean.PublishArticleUpFilePostBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishVideoDataBean;
import com.talvitia.sports.gsb1.ui.home.widget.bfrich.RichTextEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.binding.RichTextUtils;
import app.executor.ContentChecker;
import app.news.NewsRepository;
import callback.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import response.ApiResponse;
import storage.file.ObjectFileStorage;

/**
 * Publishes a headline article for SpPwActivity. Publishing needs at least one image: the title
 * and body go through the sensitive-word check (unless it is switched off), the images are handed
 * to the screen (filesData) so the user picks a category, then they upload one after another
 * (fileUpData) and the article goes to "-news/app/news/release" (commitData). Images picked in
 * the gallery are put into the editor step by step through insertImageBean. The draft (title,
 * body, tags, category) is kept in one file through ObjectFileStorage.
 */
public class PublishArticleVM extends BaseViewModel {

    /**
     * The draft file, relative to the external storage root.
     */
    private static final String ARTICLE_DRAFT_FILE = "publish_article_draft";
    /**
     * The screen's onActivityResult takes the gallery result under this code.
     */
    private static final int REQUEST_CODE_GALLERY = 23;
    private static final int MAX_IMAGES = 9;

    public MutableLiveData<Boolean> isToastAddPic = new MutableLiveData<>();
    private final MutableLiveData<InsertImageBean> insertImageBean = new MutableLiveData<>();
    private final MutableLiveData<Boolean> reqLoading = new MutableLiveData<>();
    private final MutableLiveData<List<File>> filesData = new MutableLiveData<>();
    private final LiveDataWrap<PublishArticleUpFilePostBean> fileUpData = new LiveDataWrap<>();
    private final LiveDataWrap<ApiResponse> commitData = new LiveDataWrap<>();

    private final NewsRepository newsRepository = new NewsRepository();
    private String categoryId;
    /**
     * Set once the draft is cleared (published or thrown away), so leaving the screen does not
     * save it again.
     */
    private boolean needClearData;

    public PublishArticleVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<InsertImageBean> getInsertImageBean() {
        return insertImageBean;
    }

    public MutableLiveData<Boolean> getReqLoading() {
        return reqLoading;
    }

    public MutableLiveData<List<File>> getFilesData() {
        return filesData;
    }

    public LiveDataWrap<PublishArticleUpFilePostBean> getFileUpData() {
        return fileUpData;
    }

    public LiveDataWrap<ApiResponse> getCommitData() {
        return commitData;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isNeedClearData() {
        return needClearData;
    }

    /**
     * Opens the gallery for the images still allowed next to the ones already in the body; the
     * result comes back to the screen under REQUEST_CODE_GALLERY.
     */
    public void openGallery(Activity activity, List<String> insertedImages) {
        int remaining = MAX_IMAGES - (insertedImages == null ? 0 : insertedImages.size());
        if (remaining <= 0) {
            ToastUtils.show(activity.getString(R.string.publish_max_images, MAX_IMAGES));
            return;
        }
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(remaining)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .forResult(REQUEST_CODE_GALLERY);
    }

    /**
     * Checks the picked files off the main thread and hands them to the editor one by one:
     * state 1 first, then 4 with the handle, 2 per image, 3 at the end, or 0 with the error.
     */
    public void insertImagesSync(Intent data) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
            if (!TextUtils.isEmpty(media.getRealPath())) {
                paths.add(media.getRealPath());
            }
        }
        insertImageBean.setValue(new InsertImageBean(InsertImageBean.STATE_MEASURE, null));
        Disposable disposable = Observable.fromIterable(paths)
                .map(path -> {
                    if (!new File(path).isFile()) {
                        throw new FileNotFoundException(path);
                    }
                    return path;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        path -> insertImageBean.setValue(new InsertImageBean(InsertImageBean.STATE_INSERT, path)),
                        error -> insertImageBean.setValue(new InsertImageBean(InsertImageBean.STATE_ERROR, error)),
                        () -> insertImageBean.setValue(new InsertImageBean(InsertImageBean.STATE_DONE, null)));
        insertImageBean.setValue(new InsertImageBean(InsertImageBean.STATE_DISPOSABLE, disposable));
    }

    /**
     * Starts publishing: without images it asks for one (isToastAddPic); otherwise the title and
     * then the body text are checked for sensitive words (a hit is marked in the title or only
     * reported), and a clean result hands the image files to the screen through filesData.
     */
    public void ifUpFile(boolean isCloseInsWords, EditText etTitle, RichTextEditor editor, AppCompatActivity activity,
                         String title, List<String> images, ArrayList<IndexLableLetterBean> tags, String categoryId) {
        if (images == null || images.isEmpty()) {
            ToastUtils.show(activity.getString(R.string.publish_add_pic));
            isToastAddPic.setValue(true);
            return;
        }
        if (!TextUtils.isEmpty(categoryId)) {
            this.categoryId = categoryId;
        }
        List<File> files = new ArrayList<>();
        for (String path : images) {
            files.add(new File(path));
        }
        if (isCloseInsWords) {
            filesData.setValue(files);
            return;
        }
        ContentChecker.getInstance().check(1, title, InspectionType.HEADLINE_POST, activity, new ContentChecker.CheckCallback() {
            @Override
            public void onHighlight(SpannableString ss) {
                etTitle.setText(ss);
            }

            @Override
            public void onCode(int code) {
                // 200 means no sensitive word was found.
                if (code == 200) {
                    checkBody(editor, activity, files);
                }
            }
        });
    }

    private void checkBody(RichTextEditor editor, AppCompatActivity activity, List<File> files) {
        String body = RichTextUtils.toPlainText(editor);
        if (TextUtils.isEmpty(body.trim())) {
            filesData.setValue(files);
            return;
        }
        ContentChecker.getInstance().check(2, body, InspectionType.HEADLINE_POST, activity, new ContentChecker.CheckCallback() {
            @Override
            public void onHighlight(SpannableString ss) {
                // The checker has shown its message; the body's fields are left as typed.
            }

            @Override
            public void onCode(int code) {
                if (code == 200) {
                    filesData.setValue(files);
                }
            }
        });
    }

    /**
     * Uploads the images one after another; fileUpData then gets the addresses by local path, or
     * the failure of the first image that did not go up.
     */
    public void upFiles(List<File> files, String type) {
        reqLoading.setValue(true);
        uploadNext(new ArrayList<>(files), 0, type, new PublishArticleUpFilePostBean());
    }

    private void uploadNext(List<File> files, int index, String type, PublishArticleUpFilePostBean result) {
        if (index >= files.size()) {
            result.setUpSuccess(true);
            fileUpData.setData(result);
            return;
        }
        File file = files.get(index);
        onScopeStart(newsRepository.uploadFileWithWater(file, type, 1, new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (data == null || TextUtils.isEmpty(data.imgUrl)) {
                    fileUpData.setError(-1, "");
                    return;
                }
                result.getImgUrlMap().put(file.getPath(), data.imgUrl);
                result.getPreImgUrlMap().put(file.getPath(), data.imgUrl);
                uploadNext(files, index + 1, type, result);
            }

            @Override
            public void onFailed(int code, String msg) {
                fileUpData.setError(code, msg);
            }
        }));
    }

    /**
     * Releases the article (mediaType 0) under the category picked for it, with the first image
     * as its cover.
     */
    public void publishArticle(String title, String content, ArrayList<IndexLableLetterBean> tags, String categoryId,
                               Map<String, String> preViewPicMap, Map<String, String> picMap) {
        PublishArticleOrVideoReqBody body = new PublishArticleOrVideoReqBody();
        body.setTitle(title);
        body.setContent(content);
        body.setLabels(tags);
        body.setCategoryId(TextUtils.isEmpty(this.categoryId) ? categoryId : this.categoryId);
        body.setMediaType(0);
        Iterator<String> paths = picMap.keySet().iterator();
        if (paths.hasNext()) {
            String first = paths.next();
            body.setCoverPicture(preViewPicMap.get(first));
            body.setCoverPictureHd(picMap.get(first));
            body.setImgUrl(picMap.get(first));
        }
        onScopeStart(newsRepository.publishArticle(body, new ApiCallback<ApiResponse>(this) {
            @Override
            public void onSuccess(ApiResponse data) {
                commitData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                commitData.setError(code, msg);
            }
        }));
    }

    /**
     * Writes the draft; content is the editor's JSON array.
     */
    public void saveArticleData(String title, String content, String videoPath, String coverPath,
                                ArrayList<IndexLableLetterBean> tags, InfoPublishCategoryBean category) {
        needClearData = false;
        PublishVideoDataBean bean = new PublishVideoDataBean();
        bean.setTitle(title);
        bean.setContent(content);
        bean.setVideoPath(videoPath);
        bean.setCoverPath(coverPath);
        bean.setTags(tags);
        bean.setCategory(category);
        ObjectFileStorage.writeObject(ARTICLE_DRAFT_FILE, bean);
    }

    public void clearArticleData() {
        needClearData = true;
        ObjectFileStorage.deleteFile(ARTICLE_DRAFT_FILE);
    }

    /**
     * The saved draft without its body, which getJsonArrayDataAndShowContent puts into the editor;
     * null when there is none.
     */
    public PublishVideoDataBean getArticleWithoutContentFromCache() {
        PublishVideoDataBean bean = readDraft();
        if (bean != null) {
            bean.setContent(null);
        }
        return bean;
    }

    /**
     * Rebuilds the saved body in the editor: text blocks and images in their order. Images whose
     * file is gone are left out.
     */
    public void getJsonArrayDataAndShowContent(RichTextEditor editor) {
        PublishVideoDataBean bean = readDraft();
        if (bean == null || !RichTextUtils.hasContent(bean.getContent())) {
            return;
        }
        try {
            JSONArray array = new JSONArray(bean.getContent());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (item.has("txt")) {
                    editor.appendText(item.getString("txt"));
                } else if (item.has("img")) {
                    String path = item.getString("img");
                    if (new File(path).isFile()) {
                        editor.insertImage(path, editor.getMeasuredWidth(), true);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private PublishVideoDataBean readDraft() {
        Object object = ObjectFileStorage.readObject(ARTICLE_DRAFT_FILE);
        return object instanceof PublishVideoDataBean ? (PublishVideoDataBean) object : null;
    }
}
