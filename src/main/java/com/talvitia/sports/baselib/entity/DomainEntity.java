/*
 * Mutable holder for a CDN domain string and an OSS domain string, each null until its setter is
 * called.
 */
package com.talvitia.sports.baselib.entity;

public class DomainEntity {

    private String cdnDomain;
    private String ossDomain;

    public String getCdnDomain() {
        return cdnDomain;
    }

    public String getOssDomain() {
        return ossDomain;
    }

    public void setCdnDomain(String cdnDomain) {
        this.cdnDomain = cdnDomain;
    }

    public void setOssDomain(String ossDomain) {
        this.ossDomain = ossDomain;
    }
}
