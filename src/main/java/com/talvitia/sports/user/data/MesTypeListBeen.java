/*
 * A Gson-mapped message-list entry that turns its createdDate string into display text.
 * getCreateDataStamp parses the string once and caches the result in milliseconds.
 * getDifferDianZan and getDifferText both read that value and write into the one differTimeText
 * field, so whichever runs first on an instance fixes the text the other returns. The day
 * boundaries are captured when the object is built.
 */
package com.talvitia.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.DateUtils;

public class MesTypeListBeen {

    @SerializedName("title")
    private String title;
    @SerializedName("userId")
    private int userId;
    @SerializedName("content")
    private String content;
    @SerializedName("headImage")
    private String headImage;
    @SerializedName("pushAccount")
    private String pushAccount;
    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private int status;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("senderUserId")
    public String senderUserId;


    /**
     * These three day-start values come from DateUtils for offsets 0, -1 and -2 and are computed
     * once per instance, at construction, not on each call. Because they are serialized names, a
     * payload that carries these keys replaces them.
     */
    @SerializedName("befor0Day")
    private long befor0Day = DateUtils.getDayStartMillis(0);
    @SerializedName("befor1Day")
    private long befor1Day = DateUtils.getDayStartMillis(-1);
    @SerializedName("befor2Day")
    private long befor2Day = DateUtils.getDayStartMillis(-2);
    /**
     * The value -1 marks the stamp as not yet parsed; getCreateDataStamp fills it on first use.
     */
    @SerializedName("createDataStamp")
    private long createDataStamp = -1;
    @SerializedName("oneMinute")
    private final long oneMinute = 60 * 1000;
    @SerializedName("oneHour")
    private final long oneHour = 60 * 60 * 1000;
    @SerializedName("oneDay")
    private final long oneDay = 24 * 60 * 60 * 1000;
    /**
     * 365L forces long arithmetic, because the product of 31,536,000,000 ms would overflow an int.
     */
    @SerializedName("oneYear")
    private final long oneYear = 365L * 24 * 60 * 60 * 1000;
    @SerializedName("minute15")
    private final long minute15 = 15 * 60 * 1000;
    /**
     * 30 days is 2,592,000,000 ms, which is beyond int's 2,147,483,647, hence the L. The months in
     * getDifferDianZan are these 30-day blocks.
     */
    @SerializedName("oneMonth")
    private final long oneMonth = 30L * 24 * 60 * 60 * 1000;
    @SerializedName("differTimeText")
    private String differTimeText;

    public long getCreateDataStamp() {
        if (createDataStamp < 0) {
            // A parsed result below zero keeps the sentinel test true, so such a value is parsed
            // again on every call.
            createDataStamp = DateUtils2.timeFormat.parseMillis(createdDate);
        }
        return createDataStamp;
    }

    /**
     * The age is placed under the first threshold it falls below, and each count uses integer
     * division. For example, 90 minutes (5,400,000 ms) is at least oneHour but below oneDay, so it
     * yields 1 with the hours suffix. Ages from 15 minutes up to an hour show minutes, so the
     * smallest minute count is 15. A future stamp gives a negative age and lands in the first
     * bucket.
     */
    public String getDifferDianZan() {
        if (TextUtils.isEmpty(differTimeText)) {
            // 获得时间差
            long differTime = System.currentTimeMillis() - getCreateDataStamp();
            if (differTime < minute15) {
                differTimeText = "刚刚";
            } else if (differTime < oneHour) {
                differTimeText = differTime / oneMinute + "分钟前";
            } else if (differTime < oneDay) {
                differTimeText = differTime / oneHour + "小时前";
            } else if (differTime < oneMonth) {
                differTimeText = differTime / oneDay + "天前";
            } else if (differTime < oneYear) {
                differTimeText = differTime / oneMonth + "月前";
            } else {
                differTimeText = differTime / oneYear + "年前";
            }
        }
        return differTimeText == null ? "" : differTimeText;
    }

    /**
     * The stamp is compared with the boundaries using strict greater-than, so a stamp exactly on a
     * boundary falls to the older branch. Anything older than the third boundary shows createdDate
     * without its last three characters; for example, 19 characters become 16.
     */
    public String getDifferText() {
        try {
            if (TextUtils.isEmpty(differTimeText)) {
                // 获得时间差
                long createDataStamp = getCreateDataStamp();
                if (createDataStamp > befor0Day) {
                    differTimeText = DateUtils.formatTimeOfDay(createDataStamp);
                } else if (createDataStamp > befor1Day) {
                    differTimeText = "昨天 " + DateUtils.formatTimeOfDay(createDataStamp);
                } else if (createDataStamp > befor2Day) {
                    differTimeText = "前天 " + DateUtils.formatTimeOfDay(createDataStamp);
                } else {
                    differTimeText = createdDate.substring(0, createdDate.length() - 3);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null createdDate or one shorter than three characters,
            // leaves empty text, which the isEmpty check retries on the next call.
            differTimeText = "";
        }
        return differTimeText != null ? differTimeText : "";
    }

    /**
     * Only getHeadImage uses this null-to-empty helper; the other getters return fields as stored.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImage() {
        return defaultValue(headImage);
    }

    public String getPushAccount() {
        return pushAccount;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setPushAccount(String pushAccount) {
        this.pushAccount = pushAccount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
