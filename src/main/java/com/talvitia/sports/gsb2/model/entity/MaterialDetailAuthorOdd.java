package com.talvitia.sports.gsb2.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * What the expert picked for one match of a tip: the pick (ods, and bothOds for a both-sides
 * pick), its handicap results and, once the match is over, the match result and whether the pick
 * was right (prophecyResult).
 */
public class MaterialDetailAuthorOdd implements Serializable {

    @SerializedName("ods")
    private String ods;
    @SerializedName("bothOds")
    private String bothOds;
    @SerializedName("ptResult")
    private String ptResult;
    @SerializedName("bothPtResult")
    private String bothPtResult;
    @SerializedName("result")
    private String result;
    @SerializedName("prophecyResult")
    private String prophecyResult;

    public String getOds() {
        return ods;
    }

    public String getBothOds() {
        return bothOds;
    }

    public String getPtResult() {
        return ptResult;
    }

    public String getBothPtResult() {
        return bothPtResult;
    }

    public String getResult() {
        return result;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }
}
