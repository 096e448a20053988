/*
 * Holds one league header row for a match schedule list: league id, sport type, display names,
 * colours, logo, and per-league list state. Instances are built from a schedule bean by
 * buildLeagueListItem or filled by Gson through the SerializedName keys. getItemType lets a
 * multi-type adapter give these rows their own layout. getLeagueLogo fills a missing logo on first
 * use from MatchStaticInfoCache, keyed by seasonId.
 */
package com.talvitia.sports.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;

import java.util.HashMap;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.data.cache.MatchStaticInfoCache;

public class LeagueListItem implements MultiItemEntity {
    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("sportType")
    public int sportType;

    @SerializedName("leagueName")
    public String leagueName = "";
    @SerializedName("enLeagueName")
    public String enLeagueName = "";
    @SerializedName("tcLeagueName")
    public String tcLeagueName;
    @SerializedName("leagueLogo")
    public String leagueLogo;
    @SerializedName("leagueColor")
    public String leagueColor = "";
    @SerializedName("leagueLevelColor")
    public String leagueLevelColor = "";
    @SerializedName("allLeagueName")
    public String allLeagueName = "";
    /**
     * Has no SerializedName; it is the key getLeagueLogo uses for the static-info cache lookup.
     */
    public int seasonId = 0;
    public boolean isOpen = true;
    public int startPosition = 0;
    /**
     * Starts as an empty map for each new instance and holds match beans keyed by Integer.
     */
    public Map<Integer, MatchScheduleScoreBean> itemList = new HashMap();

    public LeagueListItem(int leagueId, int sportType, String leagueName, String enLeagueName, String tcLeagueName, String leagueLogo, String leagueColor, String leagueLevelColor, String allLeagueName, int seasonId) {
        this.leagueId = leagueId;
        this.sportType = sportType;
        this.leagueName = leagueName;
        this.enLeagueName = enLeagueName;
        this.tcLeagueName = tcLeagueName;
        this.leagueLogo = leagueLogo;
        this.leagueColor = leagueColor;
        this.leagueLevelColor = leagueLevelColor;
        this.allLeagueName = allLeagueName;
        this.seasonId = seasonId;
    }

    @Override
    public int getItemType() {
        // Fixed view type; a multi-type adapter picks this row's layout by this value.
        return 10;
    }

    public String getAllLeagueName() {
        // A null or empty allLeagueName falls back to leagueName, e.g. allLeagueName "" and
        // leagueName "A" gives "A".
        return TextUtils.isEmpty(this.allLeagueName) ? this.leagueName : this.allLeagueName;
    }

    public String getLeagueLogo() {
        // Only a null or empty logo triggers the lookup, and a found logo is written back so later
        // calls return it directly. If the cache has no entity, or the entity's logo is empty, the
        // lookup runs again on the next call and the returned logo can still be null or empty.
        if (TextUtils.isEmpty(this.leagueLogo)) {
            MatchStaticInfoEntity entity = MatchStaticInfoCache.fetchMatchInfo(this.seasonId);
            if (entity != null) {
                this.leagueLogo = entity.leagueLogo;
            }
        }

        return this.leagueLogo;
    }

    public static LeagueListItem buildLeagueListItem(MatchScheduleListItemBean bean) {
       // Copies the ten league fields from the bean, while itemList starts empty, isOpen true and
       // startPosition 0; a null bean throws NullPointerException.
       return new LeagueListItem(bean.leagueId, bean.sportType, bean.leagueName, bean.enLeagueName, bean.tcLeagueName, bean.leagueLogo, bean.leagueColor, bean.leagueLevelColor, bean.allLeagueName, bean.seasonId);
    }

    public void setAllLeagueName(String allLeagueName) {
        this.allLeagueName = allLeagueName;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }
}
