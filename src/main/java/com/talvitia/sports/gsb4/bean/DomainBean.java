/*
 * Gson-mapped description of a server domain: its URL, CDN, token, weight, sign type and open
 * flag, optionally linked to the DomainEntity it came from. Equality rests on domain and cdn
 * alone, so beans that differ only in token or weight are equal and hash alike. Helpers derive the
 * bare host, or the domain without its http/https prefix. The getters for domain and token turn
 * null into an empty string.
 */
package com.talvitia.sports.gsb4.bean;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public class DomainBean {

    @SerializedName("domain")
    private String domain;
    @SerializedName("cdn")
    private String cdn;
    @SerializedName("token")
    private String token;
    //权重
    @SerializedName("weight")
    private int weight = 1;
    @SerializedName("signType")
    private String signType = "A";
    @SerializedName("openFlag")
    private boolean openFlag = true;


    /**
     * Back-reference to the entity this bean was built from. It is set by the entity constructor
     * or by setDomainEntity, and is otherwise null.
     */
    private DomainEntity domainEntity;

    private DomainBean() {
    }


    /**
     * Copies domain, token, signType and weight and keeps a reference to the entity; cdn stays
     * null and openFlag stays true.
     */
    public DomainBean(DomainEntity entity) {
        this.domain = entity.getDomain();
        this.token = entity.getToken();
        this.signType = entity.getSignType();
        this.weight = entity.getWeight();
        this.domainEntity = entity;
    }

    public DomainBean(String domain, String signType, String cdn, String token) {
        this.domain = domain;
        this.signType = signType;
        this.cdn = cdn;
        this.token = token;
    }

    public DomainBean(String domain, String token) {
        this.domain = domain;
        this.token = token;
    }

    public DomainBean(String domain, String signType, String cdn, String token, int weight) {
        this.domain = domain;
        this.signType = signType;
        this.weight = weight;
        this.cdn = cdn;
        this.token = token;
    }


    public DomainBean(String domain, String signType, String cdn, String token, int weight, boolean openFlag) {
        this.domain = domain;
        this.signType = signType;
        this.weight = weight;
        this.cdn = cdn;
        this.token = token;
        this.openFlag = openFlag;
    }

    public String getCdn() {
        return cdn;
    }

    public String getDomain() {
        if (this.domain == null) {
            return "";
        }
        return domain;
    }

    public DomainEntity getDomainEntity() {
        return domainEntity;
    }

    public String getSignType() {
        return signType;
    }

    public String getToken() {
        if (this.token == null) {
            return "";
        }
        return token;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDomainEntity(DomainEntity domainEntity) {
        this.domainEntity = domainEntity;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "DomainBean{" +
                "domain='" + domain + '\'' +
                ", cdn='" + cdn + '\'' +
                ", token='" + token + '\'' +
                ", weight=" + weight +
                ", signType='" + signType + '\'' +
                ", openFlag=" + openFlag +
                ", domainEntity=" + domainEntity +
                '}';
    }

    public String getHost() {
        String host = "";
        try {
            URL url = new URL(domain);
            //返回主机名，不带端口号
            return url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DomainBean domainBean = (DomainBean) o;
        // Because cdn takes part in equality, the same domain under two different CDNs counts as
        // two separate entries in sets and maps.
        return Objects.equals(domain, domainBean.domain) &&
                Objects.equals(cdn, domainBean.cdn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(domain, cdn);
    }

    public String getDomainNoProtocol() {
        String domain = this.domain;
        if (null == domain) {
            domain = "";
        }
        if (domain.startsWith("http://")) {
            domain = domain.replace("http://", "");
        } else if (domain.startsWith("https://")) {
            domain = domain.replace("https://", "");
        }
        return domain;
    }

}
