/*
 * Turns feed paging options into a string map and reads them back. Each getter returns a fallback
 * when the map is null: 0, -1, false or an empty string. The writer and the readers share key
 * spellings such as "frome", and "position" (filled from adPos), so a key renamed on one side must
 * be renamed on the other. The cached video list is one static field shared by every caller.
 */
package app.feed;

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.micro_video.bean.ObriBex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and reads the string map used to pass feed paging options, and holds a cached video
 * list.
 */
public class FeedParams {

    /**
     * The stored copy, held until it is replaced.
     */
    private static List<ObriBex> cachedVideos;

    /**
     * Puts every argument under its own key, nulls included; from goes under "frome" and adPos
     * under "position", which getFrom and getPosition read back.
     */
    public static Map<String, String> buildParams(String from, String type, String authorId, String pageNum, String pageSize, String isEnableLoadMore, String isReset, String adPos) {
        Map<String, String> params = new HashMap<>();
        params.put("frome", from);
        params.put("authorId", authorId);
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("isEnableLoadMore", isEnableLoadMore);
        params.put("isReset", isReset);
        params.put("position", adPos);
        return params;
    }

    /**
     * Returns 0 for a null map; otherwise the stored text goes through ParseUtils.parseInt,
     * including when the key is absent and get returns null.
     */
    public static int getPageNum(Map<String, String> params) {
        if (params == null) {
            return 0;
        }
        return ParseUtils.parseInt(params.get("pageNum"));
    }

    public static int getPageSize(Map<String, String> params) {
        if (params == null) {
            return 0;
        }
        return ParseUtils.parseInt(params.get("pageSize"));
    }

    public static int getPosition(Map<String, String> params) {
        if (params == null) {
            return -1;
        }
        // Falls back to -1, the same value returned for a null map, whereas the page getters fall
        // back to 0.
        return ParseUtils.parseIntOrDefault(params.get("position"), -1);
    }

    /**
     * Returns a new empty list when nothing was cached.
     */
    public static List<ObriBex> getCachedVideos() {
        // Returns a fresh list when nothing is cached, so adding to it never reaches the cache;
        // once a list is set, that stored list itself is returned and edits to it change the
        // cache.
        if (cachedVideos == null) {
            return new ArrayList<>();
        }
        return cachedVideos;
    }

    public static boolean isLoadMoreEnabled(Map<String, String> params) {
        if (params == null) {
            return false;
        }
        // Flags travel through the map as strings and are turned back into booleans by ParseUtils,
        // both here and in isReset.
        return ParseUtils.parseBoolean(params.get("isEnableLoadMore"));

    }

    public static boolean isReset(Map<String, String> params) {
        if (params == null) {
            return false;
        }
        return ParseUtils.parseBoolean(params.get("isReset"));
    }

    public static void setCachedVideos(List<ObriBex> newCachedVideos) {
        // Copies into a new list so later changes to the caller's list leave the cache alone; a
        // null or empty argument still leaves a non-null empty cache.
        List<ObriBex> copy = new ArrayList<ObriBex>();
        if (newCachedVideos != null && !newCachedVideos.isEmpty()) {
            copy.addAll(newCachedVideos);
        }
        cachedVideos = copy;
    }

    public static String getFrom(Map<String, String> params) {
        if (params == null) {
            return "";
        }

        String value = params.get("frome");

        // A missing key yields an empty string instead of null, matching the null-map case;
        // getAuthorId below follows the same rule.
        return value != null ? value : "";
    }

    public static String getAuthorId(Map<String, String> params) {
        if (params == null) {
            return "";
        }

        String value = params.get("authorId");

        return value != null ? value : "";
    }
}
