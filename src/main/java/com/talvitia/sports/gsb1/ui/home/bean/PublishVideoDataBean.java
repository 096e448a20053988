package com.talvitia.sports.gsb1.ui.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The draft of an article or video being published, written whole to a file by
 * ObjectFileStorage. content is the editor's JSON array (RichTextUtils.toJson); videoPath and
 * coverPath stay empty for an article.
 */
public class PublishVideoDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String videoPath;
    private String coverPath;
    private ArrayList<IndexLableLetterBean> tags;
    private InfoPublishCategoryBean category;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public ArrayList<IndexLableLetterBean> getTags() {
        return tags;
    }

    public void setTags(ArrayList<IndexLableLetterBean> tags) {
        this.tags = tags;
    }

    public InfoPublishCategoryBean getCategory() {
        return category;
    }

    public void setCategory(InfoPublishCategoryBean category) {
        this.category = category;
    }
}
