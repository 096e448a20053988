package com.talvitia.sports.gsb1.ui.home.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Result of uploading an article's images. Both maps are keyed by the local image path, in the
 * order the images stand in the article: imgUrlMap gives the address put into the body, and
 * preImgUrlMap the one used for the article's preview (cover). The upload gives one address per
 * image, so both hold it.
 */
public class PublishArticleUpFilePostBean {

    private boolean upSuccess;
    private Map<String, String> imgUrlMap = new LinkedHashMap<>();
    private Map<String, String> preImgUrlMap = new LinkedHashMap<>();

    public boolean isUpSuccess() {
        return upSuccess;
    }

    public void setUpSuccess(boolean upSuccess) {
        this.upSuccess = upSuccess;
    }

    public Map<String, String> getImgUrlMap() {
        return imgUrlMap;
    }

    public Map<String, String> getPreImgUrlMap() {
        return preImgUrlMap;
    }
}
