package com.talvitia.sports.gsb1.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The comment the server saved ("-news/app/news/savecomment"). It travels back to the detail
 * page as an activity result, so it is Parcelable; the replied-to comment goes into the parcel as
 * JSON.
 */
public class PublishCommentResBean implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("content")
    private String content;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("commentType")
    private String commentType;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("replyId")
    private String replyId;
    @SerializedName("mainCommentId")
    private String mainCommentId;
    @SerializedName("parent")
    private CommentBean.ListBean parent;

    public PublishCommentResBean() {
    }

    protected PublishCommentResBean(Parcel in) {
        id = in.readInt();
        newsId = in.readString();
        userId = in.readString();
        nickName = in.readString();
        content = in.readString();
        createdDate = in.readString();
        commentType = in.readString();
        likeCount = in.readInt();
        replyId = in.readString();
        mainCommentId = in.readString();
        String parentJson = in.readString();
        parent = parentJson == null ? null : new Gson().fromJson(parentJson, CommentBean.ListBean.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(newsId);
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(content);
        dest.writeString(createdDate);
        dest.writeString(commentType);
        dest.writeInt(likeCount);
        dest.writeString(replyId);
        dest.writeString(mainCommentId);
        dest.writeString(parent == null ? null : new Gson().toJson(parent));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishCommentResBean> CREATOR = new Creator<PublishCommentResBean>() {
        @Override
        public PublishCommentResBean createFromParcel(Parcel in) {
            return new PublishCommentResBean(in);
        }

        @Override
        public PublishCommentResBean[] newArray(int size) {
            return new PublishCommentResBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCommentType() {
        return commentType;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getMainCommentId() {
        return mainCommentId;
    }

    public CommentBean.ListBean getParent() {
        return parent;
    }
}
