package content;

import java.util.HashMap;

import app.config.AppConstants;

/**
 * The community content requests of app.news.NewsApi (post replies and likes) with what they do,
 * for the request log of debug builds.
 */
public final class ContentApiMap {

    private ContentApiMap() {
    }

    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.SERVICE_PREFIX + "-news/app/post/reply", "帖子回复列表");
        map.put(AppConstants.SERVICE_PREFIX + "-news/app/post/reply/v2", "帖子回复列表V2");
        map.put(AppConstants.SERVICE_PREFIX + "-news/app/post/like/%s", "帖子点赞");
        return map;
    }
}
