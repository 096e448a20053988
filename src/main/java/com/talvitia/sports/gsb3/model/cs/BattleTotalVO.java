package com.talvitia.sports.gsb3.model.cs;

import com.google.gson.annotations.SerializedName;

/**
 * One team's round-win totals on a CS map: wipe-outs, bombs defused, bombs exploded, hostages rescued.
 */
public class BattleTotalVO {
    @SerializedName("wipeOutCount")
    private String wipeOutCount;
    @SerializedName("successfulBombDisposalCount")
    private String successfulBombDisposalCount;
    @SerializedName("bombExplosionCount")
    private String bombExplosionCount;
    @SerializedName("targetRescuedCount")
    private String targetRescuedCount;

    public String getWipeOutCount() {
        return wipeOutCount;
    }

    public String getSuccessfulBombDisposalCount() {
        return successfulBombDisposalCount;
    }

    public String getBombExplosionCount() {
        return bombExplosionCount;
    }

    public String getTargetRescuedCount() {
        return targetRescuedCount;
    }
}
