/*
 * Holds the data for one share action: a title, text, target url, an image given by network URL or
 * local path, plus link, extra, summary, quote and display flags that share dialogs read. The
 * constructors fill the core content, the seven-argument one adding link and extra, and everything
 * else is set afterwards through setters. ShareHelper2 writes showWechat, showCancel and
 * showLoading onto an instance before opening a dialog, so the object also carries caller options
 * to the dialog rather than only content.
 */
package com.talvitia.sports.common.sharesdk;

public class ShareContent {
    private boolean autoClose;
    private int mode;
    private boolean showWechat;
    private boolean showCancel;
    private boolean showLoading;
    private boolean showPoster;
    private boolean showQr;
    /**
     * link is kept apart from url: the seven-argument constructor and setLink set it, and no shown
     * code copies one into the other.
     */
    private String link;
    private String extra;
    private String summary;
    private String quote;
    private String imagePath;   //图片本地路径
    private String imageUrl;    //图片网络路径
    private String url; //链接网址
    private String title;   //标题
    private String text;    //文字
    /**
     * selected is initialised to false explicitly; the other boolean flags are false too, by
     * Java's default field values, until a setter changes them.
     */
    private boolean selected = false;

    /**
     * Sets only the five core fields, leaving link, extra, summary and quote null and every
     * boolean flag false.
     */
    public ShareContent(String title, String text, String url, String imageUrl, String imagePath) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
    }

    /**
     * Delegates to the five-argument constructor first so the core fields are set in one place,
     * then adds link and extra on top.
     */
    public ShareContent(String title, String text, String url, String imageUrl, String imagePath, String link, String extra) {
        this(title, text, url, imageUrl, imagePath);
        this.link = link;
        this.extra = extra;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getQuote() {
        return quote;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isShowPoster() {
        return showPoster;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowQr() {
        return showQr;
    }

    public boolean isShowWechat() {
        return showWechat;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowPoster(boolean showPoster) {
        this.showPoster = showPoster;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowQr(boolean showQr) {
        this.showQr = showQr;
    }

    public void setShowWechat(boolean showWechat) {
        this.showWechat = showWechat;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
