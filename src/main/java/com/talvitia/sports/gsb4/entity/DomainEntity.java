package com.talvitia.sports.gsb4.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb4.bean.DomainBean;

import http.ProtocolHelper;
import app.log.Logger;

import java.net.URL;

public class DomainEntity {

    //协议
    @SerializedName("protocol")
    private String protocol = "http";

    //域名主机
    @SerializedName("host")
    private String host = "";

    //端口
    @SerializedName("port")
    private String port = "";

    @SerializedName("token")
    private String token = "";

    @SerializedName("tested")
    private boolean tested = false;

    @SerializedName("delayTime")
    private long delayTime = 0L;

    @SerializedName("lastTestTime")
    private long lastTestTime = 0L;

    //权重
    @SerializedName("weight")
    private int weight;

    @SerializedName("openFlag")
    private boolean openFlag = true;

    @SerializedName("cdn")
    private String cdn;

    @SerializedName("signType")
    private String signType = "A";

    private boolean state = false;
    private boolean netState = false;

    public DomainEntity(String domain) {
        parseDomain(domain);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DomainEntity domainBean = (DomainEntity) o;
        if (domainBean.getDomain() != null && getDomain() != null) {
            return domainBean.getDomain().equals(getDomain());
        }
        return super.equals(o);
    }

    /**
     * Prefixes an address that does not start with "http" with the protocol from ProtocolHelper,
     * then lets java.net.URL split it; "example.com:8080" becomes host "example.com" and port
     * "8080". URL.getPort returns -1 when no port is given, and port is then set to "". If parsing
     * fails, the address is logged, host takes the whole string, and protocol and port keep their
     * earlier values.
     */
    private void parseDomain(String domain) {
        String url = domain;
        try {
            if (!url.startsWith("http")) {
                url = ProtocolHelper.getProtocol() + "://" + url;
            }
            URL urls = new URL(url);
            protocol = urls.getProtocol();
            host = urls.getHost();
            if (urls.getPort() > 0) {
                port = String.valueOf(urls.getPort());
            } else {
                port = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("domain:" + url);
            host = url;
        }
    }

    public String getDomain() {
        StringBuffer domain = new StringBuffer();
        domain.append(protocol);
        domain.append("://");
        domain.append(host);
        if (!TextUtils.isEmpty(port) && !"-1".equals(port)) {
            domain.append(":");
            domain.append(port);
        }
        return domain.toString();
    }

    public DomainBean toDomainBean() {
        // Only the configuration fields carry over. delayTime, lastTestTime, tested and the two
        // state flags stay on this entity, which the bean can still reach through setDomainEntity.
        DomainBean domain = new DomainBean(getDomain(), this.token);
        domain.setWeight(getWeight());
        domain.setSignType(getSignType());
        domain.setCdn(getCdn());
        domain.setOpenFlag(isOpenFlag());

        domain.setDomainEntity(this);
        return domain;
    }


    /**
     * bean.getDomain never returns null, so parseDomain always receives a string here. A bean
     * weight of 0 or less is stored as given and only reads as 1 through getWeight.
     */
    public DomainEntity(DomainBean bean) {
        parseDomain(bean.getDomain());
        this.token = bean.getToken();
        this.weight = bean.getWeight();
        this.signType = bean.getSignType();
        this.cdn = bean.getCdn();
        this.openFlag = bean.isOpenFlag();
    }

    public String getCdn() {
        return cdn;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public String getHost() {
        return host;
    }

    public long getLastTestTime() {
        return lastTestTime;
    }

    public String getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getSignType() {
        return signType;
    }

    public String getToken() {
        return token;
    }

    public int getWeight() {
        // Treats 0 or less as 1, so a weight left at 0 still counts as one share. setWeight stores
        // the raw value, and toString shows it.
        return weight <= 0 ? 1 : weight;
    }

    @Override
    public int hashCode() {
        // Uses the same rebuilt string as equals, which keeps the two consistent for hash sets and
        // maps.
        return getDomain().hashCode();
    }

    public boolean isNetState() {
        return netState;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public boolean isState() {
        return state;
    }

    public boolean isTested() {
        return tested;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setLastTestTime(long lastTestTime) {
        this.lastTestTime = lastTestTime;
    }

    public void setNetState(boolean netState) {
        this.netState = netState;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTested(boolean tested) {
        this.tested = tested;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "DomainEntity{" +
                "protocol='" + protocol + '\'' +
                ", host='" + host + '\'' +
                ", port='" + port + '\'' +
                ", token='" + token + '\'' +
                ", tested=" + tested +
                ", delayTime=" + delayTime +
                ", lastTestTime=" + lastTestTime +
                ", weight=" + weight +
                ", openFlag=" + openFlag +
                ", cdn='" + cdn + '\'' +
                ", signType='" + signType + '\'' +
                ", state=" + state +
                ", netState=" + netState +
                '}';
    }
}
