package com.talvitia.sports.baselib.data.live.data.entity;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;

public class LuckyPkg {
    @SerializedName("targetTime")
    private long targetTime;

    @SerializedName("amount")
    private String amount;
    @SerializedName("duration")
    private long duration;
    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("time")
    private String time;

    public LuckyPkg() {
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Milliseconds left until the package opens: counted down on the boot clock from the deadline
     * the list set (targetTime); the server's duration until a deadline is set.
     */
    public long getDuration() {
        return targetTime > 0 ? targetTime - SystemClock.elapsedRealtime() : duration;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }
}
