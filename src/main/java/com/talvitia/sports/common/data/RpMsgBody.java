/*
 * Adds red-packet details to CommonMsgBody: an amount, a total, the sender's nickname, which
 * packet this is and whether the round has ended. Amount and counts are Strings, so nothing here
 * checks they are numeric or that whichNum stays within getMax. None of these fields appear in the
 * inherited toString.
 */
package com.talvitia.sports.common.data;

public class RpMsgBody extends CommonMsgBody {
    /**
     * 红包金额
     */
    private String amount;
    /**
     * 红包总数
     */
    private String getMax;
    /**
     * 发出红包的用户昵称
     */
    private String sendNickName;
    /**
     * 该消息为第几个红包
     */
    private String whichNum;
    /**
     * 当前轮是否结束
     */
    private boolean roundFinish;

    public String getAmount() {
        return amount;
    }

    public String getGetMax() {
        return getMax;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public String getWhichNum() {
        return whichNum;
    }

    /**
     * The only non-String field here; it defaults to false until setRoundFinish is called or a
     * deserializer fills it.
     */
    public boolean isRoundFinish() {
        return roundFinish;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGetMax(String getMax) {
        this.getMax = getMax;
    }

    public void setRoundFinish(boolean roundFinish) {
        this.roundFinish = roundFinish;
    }

    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }

    public void setWhichNum(String whichNum) {
        this.whichNum = whichNum;
    }
}
