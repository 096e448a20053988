/*
 * Represents one row of a user message list and derives display text from its raw fields.
 * getCreateDataStamp parses createdDate once and caches the milliseconds, and getDifferText builds
 * a relative-age label from that stamp. getUnReadNumText formats the unread count. Each of these
 * getters stores its result in a field, so values set later through setters do not show once the
 * getter has run.
 */
package com.talvitia.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.DateUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户消息实体类
 *
 * */

public class UserMessageListBeen {
    /**
     * 用户消息表id
     * */
    @SerializedName("id")
    private int    id;
    /**
     * 用户消息标题
     * */
    @SerializedName("title")
    private String title;
    /**
     * 用户消息描述
     * */
    @SerializedName("content")
    private String content;
    /**
     * 用户会话id
     * */
    @SerializedName("senderUserId")
    public  long senderUserId;
    /**
     * 类型
     * */
    @SerializedName("type")
    private int    type;
    /**
     * 创建时间
     * */
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * 未读数量
     * */
    @SerializedName("unreadCount")
    private int    unreadCount;
    /**
     * 创建时间的毫秒数 (缓存)
     * */
    @SerializedName("createDataStamp")
    private long          createDataStamp = -1;
    /**
     * 未读数量文本数据
     * */
    @SerializedName("unReadNumText")
    public  String        unReadNumText;
    /**
     * Millisecond constants for the age buckets; oneYear and oneMonth end in L, so their products
     * are computed as long.
     */
    @SerializedName("oneMinute")
    private final long            oneMinute  = 1000 * 60;
    @SerializedName("oneHour")
    private final long            oneHour    = 1000 * 60 * 60;
    @SerializedName("oneDay")
    private final long            oneDay     = 1000 * 60 * 60 * 24;
    @SerializedName("oneYear")
    private final long            oneYear    = 1000 * 60 * 60 * 24 * 365L;
    @SerializedName("minute15")
    private final long            minute15   = 1000 * 60 * 15;
    @SerializedName("oneMonth")
    private final long            oneMonth   = 30 * 24 * 60 * 60 * 1000L;
    @SerializedName("differTimeText")
    private       String          differTimeText;
    @SerializedName("map")
    public Map<String, String> map;

    /**
     * Starts with an empty map, so an instance built here does not have a null map.
     */
    public UserMessageListBeen() {

        map = new HashMap<>();
    }
    /**
     * 获取创建时间的毫秒数
     * */
    public long getCreateDataStamp() {
        // -1 marks the value as not yet parsed. If parseToMillis returns a negative value, the
        // marker stays and the string is parsed again on the next call.
        if (createDataStamp < 0) {
            createDataStamp = DateUtils2.TimeFormat.parseToMillis(createdDate);
        }
        return createDataStamp;
    }

    /**
     * 获取距创建时间的差异文本
     * */
    public String getDifferText() {
        // The label is computed on the first call and reused afterwards. For example, a difference
        // of 9,000,000 ms is past oneHour (3,600,000) but under oneDay, giving 9,000,000 /
        // 3,600,000 = 2 hours; 45 days falls in the month bucket, and 45 / 30 gives 1. Integer
        // division drops the remainder. A creation time in the future gives a negative difference,
        // which lands in the first branch.
        if (TextUtils.isEmpty(differTimeText)) {
            long dif = System.currentTimeMillis() - getCreateDataStamp();
            //差异15分钟
            if (dif < minute15) {
                differTimeText = "刚刚";
                //15分钟到60分钟
            } else if (dif < oneHour) {
                differTimeText = dif / oneMinute + "分钟前";
                //1小时到24小时
            } else if (dif < oneDay) {
                differTimeText = dif / oneHour + "小时前";
                //24小时到30天
            } else if (dif < oneMonth) {
                differTimeText = dif / oneDay + "天前";
                //1个月(30天)到365天
            } else if (dif < oneYear) {
                differTimeText = dif / oneMonth + "月前";
            } else {
                differTimeText = dif / oneYear + "年前";
            }
        }
        return differTimeText;
    }
    public String getUnReadNumText(){
        // Computed once: 100 shows +99, while 5 shows 5 and 0 shows 0. Because the field is public
        // and mapped by Gson, a non-empty value that is already present is returned untouched.
        if (TextUtils.isEmpty(unReadNumText)) {
            if(unreadCount>99){
                unReadNumText = "+99";
            }else {
                unReadNumText = String.valueOf(unreadCount);
            }
        }
        return unReadNumText;
    }
    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
