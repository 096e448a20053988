/*
 * Holds three stream addresses. The getters pass each value through ValueUtils.nonNullString, but
 * the setters store exactly what they receive, so a field set to null still holds null internally.
 */
package com.talvitia.sports.common.data.bean;

import com.talvitia.sports.baselib.utils.ValueUtils;

/**
 * Package:  com.talvitia.sports.common.data.bean
 * ClassName: PlayAddrBean
 */
public class PlayAddrBean {
    private String flv;
    private String m3u8;
    private String rtmp;

    public String getFlv() {
        return ValueUtils.nonNullString(flv);
    }

    public String getM3u8() {
        return ValueUtils.nonNullString(m3u8);
    }

    public String getRtmp() {
        return ValueUtils.nonNullString(rtmp);
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }
}
