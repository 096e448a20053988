package com.talvitia.sports.gsb1.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.data.bean.InspectionType;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.CommunityApi;
import com.talvitia.sports.gsb1.ui.community.data.CommunityNew;
import com.talvitia.sports.gsb1.ui.home.bean.PublishCommentReqBean;

import java.util.List;

import callback.ApiCallback;

/**
 * Publishes a reply to a community post (a topic) for CommentPublisher: the same uploads as a
 * news comment, then the reply goes out as a post answering the one in replyId, and the new post
 * comes back on communityPublishResult. Failures go there too, with the same codes.
 */
public class TopicPublishCommentVM extends PublishCommentVM {

    private final CommunityApi communityApi = new CommunityApi();

    public TopicPublishCommentVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String inspectionType() {
        return InspectionType.CMS_POST;
    }

    @Override
    protected void onUploadFailed(String msg) {
        communityPublishResult.setError(1, msg);
    }

    @Override
    public void publishComment(PublishCommentReqBean bean, List<String> images) {
        if (bean == null) {
            return;
        }
        applyImages(bean, images);
        CommunityNew reply = new CommunityNew();
        reply.content = bean.getContent();
        reply.userId = bean.getUserId();
        reply.videoUrl = bean.getVideoUrl();
        reply.imgUrl = bean.getVideoCoverUrl();
        if (images != null) {
            reply.postImgLists.addAll(images);
        }
        String replyId = !TextUtils.isEmpty(bean.getReplyId()) ? bean.getReplyId() : bean.getNewsId();
        try {
            reply.replyId = TextUtils.isEmpty(replyId) ? 0 : Integer.parseInt(replyId);
        } catch (NumberFormatException e) {
            reply.replyId = 0;
        }
        onScopeStart(communityApi.publishReply(reply, new ApiCallback<CommunityPost>(this) {
            @Override
            public void onSuccess(CommunityPost data) {
                communityPublishResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                communityPublishResult.setError(0, msg);
            }
        }));
    }
}
