/*
 * Holds the outcome of a sensitive-word check: the text checked, a description, an int pushTime, a
 * signature string and a success flag, each set through setters. The int and boolean fields
 * default to 0 and false, and the strings to null. This class does not define a unit for pushTime.
 */
package com.talvitia.sports.common.data.bean;

public class SensitiveInfo {

    /**
     * 敏感词
     */
    private String content;

    /**
     * 描述信息
     */
    private String desc;

    /**
     * 时间
     */
    private int pushTime;

    /**
     * 签名
     */
    private String sign;

    /**
     * 是否成功
     */
    private boolean success;

    
    public String getSign() {
        return sign;
    }

    /**
     * Returns the primitive flag, which stays false until setSuccess sets it.
     */
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "MsgCheckDetail{" + "content='" + content + '\'' + ", desc='" + desc + '\'' + ", pushTime=" + pushTime + ", sign='" + sign + '\'' + ", success="
                + success + '}';
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public int getPushTime() {
        return pushTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPushTime(int pushTime) {
        this.pushTime = pushTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
