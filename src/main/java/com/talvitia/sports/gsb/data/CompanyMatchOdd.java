/*
 * Gson target wrapping one list of MatchIndex items, which stays null when the key is absent.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyMatchOdd {

    @SerializedName("adCoOWithMatchList")
    public List<MatchIndex> adCoOWithMatchList = null;
}
