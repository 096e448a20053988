/*
 * Publishes a comment or topic post from an activity. checkAndSubmit sends non-empty text through
 * the view model's content check. submitContent then checks length and attachments and sets the
 * submitting guard. sendComment copies the stored fields into a request bean and starts a video
 * upload, an image upload or a plain publish. Results come back through two LiveData streams
 * observed in the constructor, and each success or failure handler closes the loading dialog,
 * clears the guard and shows a toast.
 */
package com.talvitia.sports.gsb1.ui.home.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.dialog.LoadingDialog;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.home.bean.InfoPublishImgBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishCommentReqBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishCommentResBean;
import com.talvitia.sports.gsb1.ui.home.vm.PublishCommentVM;
import com.talvitia.sports.gsb1.ui.home.vm.TopicPublishCommentVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.log.Logger;
import app.community.util.SearchRepository;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class CommentPublisher {
    private final AppCompatActivity activity;

    /**
     * Photos are read by path; when there are no files, each photo with a non-empty path becomes
     * an upload file.
     */
    private final List<InfoPublishImgBean> photoList = new ArrayList<>();
    /**
     * Read by position: with more than one entry, index 0 and index 1 go to upVideoFile, and index
     * 1 is the one size-checked.
     */
    private final List<File> fileList = new ArrayList<>();

    /**
     * Fixed in the constructor and used through the PublishCommentVM type for both publish types.
     */
    private final PublishCommentVM viewModel;
    /**
     * One request bean reused for every submission; sendComment overwrites each field before each
     * send.
     */
    private final PublishCommentReqBean requestBean;


    private PublishResultListener resultListener;

    private LoadingDialog loadingDialog;

    // 类型 1-发布；其他-专题
    private final int publishType;

    /**
     * Only newsId, replyId and type are assigned in this class, through setters; the other fields
     * keep their default null when copied into the request.
     */
    private String id;
    private String commentType;
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String likeCount;
    private String mainCommentId;
    private String nickName;
    private String userId;
    private String newsId;
    private String replyId;
    private String type;
    private boolean submitting = false;
    /**
     * Not sent with the request; it is passed back as prePosition to
     * PublishResultListener.onResult.
     */
    private int position;

    /**
     * Observers are registered here, bound to the activity's lifecycle, so results need no further
     * setup call.
     */
    public CommentPublisher(AppCompatActivity activity, int publishType) {
        this.activity = activity;
        this.publishType = publishType;

        // publishType 1 selects PublishCommentVM; any other value, such as 2, selects
        // TopicPublishCommentVM.
        if (publishType == 1) {
            viewModel = getViewModel(PublishCommentVM.class);
        } else {
            viewModel = getViewModel(TopicPublishCommentVM.class);
        }
        requestBean = new PublishCommentReqBean();
        observeResults();
    }

    private void submitContent(String content) {
        // This flag blocks repeated taps while a request is in flight. onPublishFailed,
        // onCommentPublished and onCommunityPublished clear it.
        if (submitting) {
            return;
        }

        int size = photoList.size();
        if (!TextUtils.isEmpty(content)) {
            // A 5001-character text shows a toast and leaves submitting false, so the user can
            // edit and retry.
            if (content.length() > 5000) {
                ToastUtils.show(activity.getString(R.string.dj));
                return;
            }
            submitting = true;
            sendComment(content);
        } else {
            // Empty text is accepted only with an attachment, and is then sent as an empty string.
            if (size <= 0 && fileList.size() <= 0) {
                ToastUtils.show(AppUtils.getString2(R.string.b2));
                return;
            }
            submitting = true;
            sendComment("");
        }
    }

    /**
     * The caller has already set submitting; on the paths that start a request, the LiveData
     * handlers are what reset it.
     */
    private void sendComment(String content) {
        requestBean.setId(id);
        requestBean.setCommentType(commentType);
        requestBean.setContent(content);
        requestBean.setCreatedBy(createdBy);
        requestBean.setCreatedDate(createdDate);
        requestBean.setLastModifiedBy(lastModifiedBy);
        requestBean.setLastModifiedDate(lastModifiedDate);
        requestBean.setLikeCount(likeCount);
        requestBean.setMainCommentId(mainCommentId);
        requestBean.setNickName(nickName);
        requestBean.setUserId(userId);
        requestBean.setNewsId(newsId);
        requestBean.setReplyId(replyId);
        requestBean.setType(type);
        viewModel.setParamsBean(requestBean);

        if (fileList.size() > 1) {
            // 视频文件不能超过 50MB
            File file = fileList.get(1);
            // The limit is 52,428,800 bytes: a file one byte larger is refused, and a missing file
            // skips the check. The guard is cleared here because no request starts.
            if (file != null && file.exists() && file.length() > 50 * 1024 * 1024) {
                ToastUtils.show(activity.getString(R.string.hs));
                submitting = false;
                return;
            }

            showLoading();
            viewModel.upVideoFile(fileList.get(0), fileList.get(1), "image");
        } else if (photoList.size() > 0) {
            List<File> list = new ArrayList<>();
            for (InfoPublishImgBean publishImgBean : photoList) {
                String path = publishImgBean.getPath();
                if (!TextUtils.isEmpty(path)) {
                    list.add(new File(path));
                }
            }
            if (list.size() == 0) {
                return;
            }
            showLoading();
            viewModel.upFile(list, "image");
        } else {
            // No attachments, so the comment is published directly with a null second argument.
            showLoading();
            viewModel.publishComment(requestBean, null);
        }
        // Logs each photo path after the request has started; state is unchanged.
        if (photoList.size() != 0) {
            Iterator<InfoPublishImgBean> it = photoList.iterator();
            while (it.hasNext()) {
                InfoPublishImgBean b = it.next();
                Logger.error("===z", "mListPhotoData path = " + b.getPath());
            }
        }

    }


    protected void observeResults() {
        // Both streams share onPublishFailed for errors; plain comments go to onCommentPublished
        // and community posts to onCommunityPublished.
        viewModel.publishResult.observe(activity, new LiveDataObserver<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean bean) {
                onCommentPublished(bean);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                onPublishFailed(code, errorMsg);
            }
        });
        viewModel.communityPublishResult.observe(activity, new LiveDataObserver<CommunityPost>() {
            @Override
            public void onSuccess(CommunityPost bean) {
                onCommunityPublished(bean);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                onPublishFailed(code, errorMsg);
            }
        });

    }


    /**
     * An activity-scoped provider, so repeated calls for the same class on the same activity
     * return one shared instance.
     */
    protected <T extends ViewModel> T getViewModel(Class<T> tClass) {
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(tClass);
    }


    /**
     * Does nothing if no dialog was ever created; dismissAllowingStateLoss closes it even after
     * the activity state has been saved.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }



    /**
     * Code 0 shows the server message, 1 shows a fixed string resource, and any other code shows
     * nothing. The guard is cleared in every case.
     */
    public void onPublishFailed(int type, String errorMsg) {
        dismissLoading();
        submitting = false;
        switch (type) {
            case 0:
                ToastUtils.show(errorMsg);
                break;
            case 1:
                ToastUtils.show(activity.getString(R.string.bj));
                break;
            default:
                break;
        }
    }

    public void onCommunityPublished(CommunityPost bean) {
        dismissLoading();
        submitting = false;
        ToastUtils.show(activity.getString(R.string.ha));
        if (resultListener != null)
            resultListener.onResult(position, 1001, bean);
    }

    public void onCommentPublished(PublishCommentResBean bean) {
        // Broadcasts newsId on the KEY_NEWS_COLLECTION channel before closing the dialog; the
        // community success path posts no such event.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).post(newsId);
        dismissLoading();
        submitting = false;
        ToastUtils.show(activity.getString(R.string.ha));
        if (resultListener != null) {
            resultListener.onResult(position, 1001, bean);
        }
    }


    /**
     * Non-empty text is submitted only from the check callback. Empty text skips the check, so
     * submitContent then requires an attachment.
     */
    public void checkAndSubmit(final String content) {
        if (!TextUtils.isEmpty(content)) {
            viewModel.checkContent(publishType, content, activity, new SearchRepository.SearchHighlightCallback() {
                @Override
                public void onSuccess2(SpannableString spannableString) {

                }

                @Override
                public void onError(int errorCode) {
                    try {
                        // 200 表示内容审核通过
                        if (errorCode == 200) {
                            submitContent(content);
                        } else {
                            // Any code other than 200 shows a fixed toast and nothing is sent.
                            ToastUtils.show("\u60a8\u53d1\u5e03\u7684\u5185\u5bb9\u6709\u5e7f\u544a\u5acc\u7591\uff0c\u8bf7\u91cd\u65b0\u7f16\u8f91");
                        }
                    } catch (Exception e) {
                        // Exceptions thrown while submitting are logged under the publishComment
                        // tag instead of reaching the view model's callback.
                        Log.e("publishComment", "onEmpty: ", e);
                    }
                }
            });
        } else {
            submitContent(content);
        }
    }

    /**
     * 通用loading
     */
    protected void showLoadingDialog(String message, @DrawableRes int resId) {
        // Created once and reused; later calls only update the text and icon and show it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.showBackground(false);
        }
        loadingDialog.setContentText(message)
                .setIconResId(resId)
                .showDialog(activity.getSupportFragmentManager());
    }

    public void showLoading() {
        showEmptyLoading();
    }


    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void showEmptyLoading() {
        showLoadingDialog("", 0);
    }

    /**
     * Holds one listener; a new one replaces the old, and null stops result callbacks.
     */
    public void setOnPublishResultListener(PublishResultListener listener) {
        this.resultListener = listener;
    }


    /**
     * 发布结果回调
     */
    public interface PublishResultListener {
        /**
         * Both success paths pass 1001; object is a PublishCommentResBean or a CommunityPost,
         * depending on which stream succeeded.
         */
        void onResult(int prePosition, int resultStatusCode, Object object);
    }
}
