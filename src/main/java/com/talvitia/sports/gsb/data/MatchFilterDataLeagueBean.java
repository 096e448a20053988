package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One league (or, in the country filter, one country) in the league filter: its id, name, how
 * many matches it has on the day and their ids. selected and cache are screen state: ticked now,
 * and ticked in the saved filter.
 */
public class MatchFilterDataLeagueBean {
    @SerializedName("id")
    private String id;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("country")
    private String country;
    @SerializedName("matchCount")
    private int matchCount;
    @SerializedName("matchIds")
    private ArrayList<String> matchIds;

    private transient boolean selected;
    private transient boolean cache;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCountry() {
        return country;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public ArrayList<String> getMatchIds() {
        return matchIds == null ? new ArrayList<>() : matchIds;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
