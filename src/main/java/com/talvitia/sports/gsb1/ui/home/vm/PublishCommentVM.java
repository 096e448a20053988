package com.talvitia.sports.gsb1.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.InspectionType;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.home.bean.PublishCommentReqBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishCommentResBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.community.util.SearchRepository;
import app.news.NewsRepository;
import callback.ApiCallback;

/**
 * Publishes a comment on a news item for CommentPublisher: first uploads the picked images (up to
 * three) or the video with its cover, then saves the comment with their addresses. The result
 * goes to publishResult; an upload failure is reported with code 1, a save failure with code 0
 * and the server's message. communityPublishResult serves the topic subclass.
 */
public class PublishCommentVM extends BaseViewModel {

    public LiveDataWrap<PublishCommentResBean> publishResult = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> communityPublishResult = new LiveDataWrap<>();

    protected final NewsRepository newsRepository = new NewsRepository();
    protected PublishCommentReqBean paramsBean;

    public PublishCommentVM(@NonNull Application application) {
        super(application);
    }

    public void setParamsBean(PublishCommentReqBean paramsBean) {
        this.paramsBean = paramsBean;
    }

    /**
     * Checks the text with the server before it is published; the callback gets 200 when it may
     * go out.
     */
    public void checkContent(int publishType, String content, AppCompatActivity activity,
                             SearchRepository.SearchHighlightCallback callback) {
        SearchRepository.getInstance().searchHighlighted(publishType, content, inspectionType(), activity, callback);
    }

    protected String inspectionType() {
        return InspectionType.HEADLINE_POST;
    }

    /**
     * Uploads the images one after another, then publishes with their addresses in order.
     */
    public void upFile(List<File> files, String type) {
        uploadNext(new ArrayList<>(files), 0, type, new ArrayList<>());
    }

    private void uploadNext(List<File> files, int index, String type, List<String> urls) {
        if (index >= files.size()) {
            publishComment(paramsBean, urls);
            return;
        }
        onScopeStart(newsRepository.uploadFileWithWater(files.get(index), type, 0, new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (data != null && !TextUtils.isEmpty(data.imgUrl)) {
                    urls.add(data.imgUrl);
                }
                uploadNext(files, index + 1, type, urls);
            }

            @Override
            public void onFailed(int code, String msg) {
                onUploadFailed(msg);
            }
        }));
    }

    /**
     * Uploads the cover picture, then the video, then publishes with both addresses.
     */
    public void upVideoFile(File cover, File video, String type) {
        onScopeStart(newsRepository.uploadFileWithWater(cover, type, 0, new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean coverData) {
                onScopeStart(newsRepository.uploadFileWithWater(video, "video", 0, new ApiCallback<FileDataBean>(PublishCommentVM.this) {
                    @Override
                    public void onSuccess(FileDataBean videoData) {
                        if (paramsBean != null) {
                            paramsBean.setVideoCoverUrl(coverData == null ? null : coverData.imgUrl);
                            paramsBean.setVideoUrl(videoData == null ? null : videoData.imgUrl);
                        }
                        publishComment(paramsBean, null);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        onUploadFailed(msg);
                    }
                }));
            }

            @Override
            public void onFailed(int code, String msg) {
                onUploadFailed(msg);
            }
        }));
    }

    protected void onUploadFailed(String msg) {
        publishResult.setError(1, msg);
    }

    /**
     * Saves the comment; images, when given, become imgUrl1 to imgUrl3.
     */
    public void publishComment(PublishCommentReqBean bean, List<String> images) {
        if (bean == null) {
            return;
        }
        applyImages(bean, images);
        onScopeStart(newsRepository.saveComment(bean.getId(), bean.getCommentType(), bean.getCreatedBy(),
                bean.getCreatedDate(), bean.getLastModifiedBy(), bean.getLastModifiedDate(), bean.getLikeCount(),
                bean.getMainCommentId(), bean.getNickName(), bean.getUserId(), bean.getNewsId(), bean.getContent(),
                bean.getImgUrl1(), bean.getImgUrl2(), bean.getImgUrl3(), bean.getReplyId(), bean.getVideoUrl(),
                bean.getVideoCoverUrl(), bean.getType(), new ApiCallback<PublishCommentResBean>(this) {
                    @Override
                    public void onSuccess(PublishCommentResBean data) {
                        publishResult.setData(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        publishResult.setError(0, msg);
                    }
                }));
    }

    protected static void applyImages(PublishCommentReqBean bean, List<String> images) {
        if (images == null) {
            return;
        }
        bean.setImgUrl1(images.size() > 0 ? images.get(0) : null);
        bean.setImgUrl2(images.size() > 1 ? images.get(1) : null);
        bean.setImgUrl3(images.size() > 2 ? images.get(2) : null);
    }
}
