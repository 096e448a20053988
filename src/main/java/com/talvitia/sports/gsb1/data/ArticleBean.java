package com.talvitia.sports.gsb1.data;

/**
 * The article row at the top of a video news detail list (type 2 for the header, 0 for a related
 * item), made from the news item it shows.
 */
public class ArticleBean extends RootBean {

    private final InfoNews news;

    public ArticleBean(int itemType, InfoNews news) {
        super(itemType, 0);
        this.news = news;
    }

    public InfoNews getNews() {
        return news;
    }

    public String getTitle() {
        return news.getTitle();
    }

    public String getImgUrl() {
        return news.getImgUrl();
    }

    public int getMediaType() {
        return news.getMediaType();
    }

    public int getLikeCount() {
        return news.getLikeCount();
    }

    public void setLikeCount(int likeCount) {
        news.setLikeCount(likeCount);
    }

    public void setLike(boolean like) {
        news.setLike(like);
    }
}
