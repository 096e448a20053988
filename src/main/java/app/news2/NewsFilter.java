/*
 * Takes the news list from a LiveSearch and removes items whose category is switched off by
 * ModeGate. It then tags each remaining item with a shadow type by grouping neighbours that share
 * the same editor flag. The returned list is the LiveSearch's own list, modified in place, or a
 * new empty list when nothing is left.
 */
package app.news2;

import feature.ModeGate;

import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.gsb1.data.InfoNews;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsFilter {
    private List<InfoNews> removeFilteredNews(List<InfoNews> list) {
        // Items are removed in place through the iterator. If removal throws, the list is returned
        // as far as it got. Null entries are never removed.
        try {
            Iterator<InfoNews> it = list.iterator();
            while (it.hasNext()) {
                InfoNews next = it.next();
                if (next != null && !isCategoryVisible(next)) {
                    it.remove();
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    /**
     * Consecutive items with the same isEditor value form a run. The first item in a run gets 1
     * and the later ones get 2. When the flag changes, the previous item turns from 2 to 3 or from
     * 1 to 0. For example, three same-flag items end as 1, 2, 3.
     */
    private List<InfoNews> assignShadowTypes(List<InfoNews> list) {
        InfoNews infoNews = null;
        for (int i = 0; i < list.size(); i++) {
            InfoNews infoNews2 = list.get(i);
            if (infoNews2 != null) {
                if (infoNews == null) {
                    infoNews2.setShadowType(1);
                } else if (infoNews2.getUser().getIsEditor() == infoNews.getUser().getIsEditor()) {
                    infoNews2.setShadowType(2);
                } else {
                    infoNews2.setShadowType(1);
                    if (infoNews.getShadowType() == 2) {
                        infoNews.setShadowType(3);
                    } else if (infoNews.getShadowType() == 1) {
                        infoNews.setShadowType(0);
                    }
                }
                // The last item gets 3 when it continues a run whose previous member is still 1 or
                // 2. If it starts a new run or is the only item, it gets 0.
                if (i == list.size() - 1) {
                    if (infoNews == null || !(infoNews.getShadowType() == 1 || infoNews.getShadowType() == 2)) {
                        infoNews2.setShadowType(0);
                    } else {
                        infoNews2.setShadowType(3);
                    }
                }
                // Editor items are forced to 0 last, after any change already made to their
                // predecessor.
                if (infoNews2.getUser().getIsEditor() == 1) {
                    infoNews2.setShadowType(0);
                }
                infoNews = infoNews2;
            }
        }
        return list;
    }

    private boolean isCategoryVisible(InfoNews infoNews) {
        String categoryName = infoNews.getCategoryName();
        // Each of the ten fixed category names is visible only when its ModeGate switch is on. Any
        // other name, including null, is always visible.
        return "\u82f1\u8d85".equals(categoryName) ? ModeGate.isPremierLeagueEnabled() : "\u610f\u7532".equals(categoryName) ? ModeGate.isSerieAEnabled() : "\u5fb7\u7532".equals(categoryName) ? ModeGate.isBundesligaEnabled() : "\u6cd5\u7532".equals(categoryName) ? ModeGate.isLigue1Enabled() : "\u56fd\u5185".equals(categoryName) ? ModeGate.isDomesticEnabled() : "\u897f\u7532".equals(categoryName) ? ModeGate.isLaLigaEnabled() : "\u56fd\u9645".equals(categoryName) ? ModeGate.isInternationalEnabled() : "\u7bee\u7403".equals(categoryName) ? ModeGate.isBasketballEnabled() : "\u6709\u6599".equals(categoryName) ? ModeGate.isInsiderEnabled() : "\u7cbe\u9009".equals(categoryName) ? ModeGate.isFeaturedEnabled() : true;
    }

    public List<InfoNews> getFilteredNews(LiveSearch liveSearch) {
        if (liveSearch != null) {
            List<InfoNews> newsList = liveSearch.getNewsList();
            if (newsList != null && newsList.size() > 0) {
                List<InfoNews> list = removeFilteredNews(newsList);
                if (list.size() > 0) {
                    return assignShadowTypes(list);
                }
            }
        }
        return new ArrayList();
    }
}
