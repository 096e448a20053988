package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

/**
 * The country filter's data: the countries of the day grouped by initial letter (countryLetter,
 * same layout as the league filter).
 */
public class MatchCountryResponse {
    @SerializedName("countryLetter")
    private MatchEventFilterResponse countryLetter;

    public MatchEventFilterResponse getCountryLetter() {
        return countryLetter;
    }
}
