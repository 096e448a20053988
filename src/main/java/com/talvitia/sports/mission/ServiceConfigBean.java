/*
 * A Gson-mapped service configuration. Each field is bound by SerializedName to the JSON key of
 * the same name and exposed through getters only. Most fields use wrapper types, so a missing key
 * leaves them null. Callers must check for null before unboxing a Boolean or Integer, because
 * unboxing null throws NullPointerException. showRecharge is the only primitive field, and it
 * reads false when its key is absent.
 */
package com.talvitia.sports.mission;

import com.google.gson.annotations.SerializedName;

public class ServiceConfigBean {

    /**
     * Null when the key is absent, not false.
     */
    @SerializedName(value = "activeUserSwitch")
    private Boolean activeUserSwitch;

    @SerializedName(value = "anchorNum")
    private Integer anchorNum;

    @SerializedName(value = "channel")
    private String channel;

    /**
     * Integer wrapper. It stays null when the key is missing.
     */
    @SerializedName(value = "clientType")
    private Integer clientType;

    @SerializedName(value = "echatUrl")
    private String echatUrl;

    @SerializedName(value = "emailService")
    private String emailService;

    @SerializedName(value = "forceLoginSwitch")
    private Boolean forceLoginSwitch;

    @SerializedName(value = "id")
    private Integer id;

    @SerializedName(value = "imAppCopywriter")
    private String imAppCopywriter;

    @SerializedName(value = "imAppDisplayLocation")
    private String imAppDisplayLocation;

    @SerializedName(value = "imAppLogoUrl")
    private String imAppLogoUrl;

    @SerializedName(value = "imDownloadUrl")
    private String imDownloadUrl;

    /**
     * Kept as one raw string under the key as spelled. Nothing in this class splits it into IDs.
     */
    @SerializedName(value = "lableIds")
    private String lableIds;

    @SerializedName(value = "lableNames")
    private String lableNames;

    @SerializedName(value = "leagueNum")
    private Integer leagueNum;

    @SerializedName(value = "markLogo")
    private String markLogo;

    @SerializedName(value = "qqService")
    private String qqService;

    @SerializedName(value = "riskFlag")
    private Boolean riskFlag;

    @SerializedName(value = "serviceType")
    private Integer serviceType;

    @SerializedName(value = "showAnimation")
    private Boolean showAnimation;

    @SerializedName(value = "showGiftExchange")
    private Boolean showGiftExchange;

    @SerializedName(value = "showLive")
    private Boolean showLive;

    @SerializedName(value = "showLiveCover")
    private Boolean showLiveCover;

    /**
     * Primitive, so an absent key leaves it false instead of null.
     */
    @SerializedName(value = "showRecharge")
    private boolean showRecharge;

    @SerializedName(value = "showVideo")
    private Boolean showVideo;

    @SerializedName(value = "version")
    private String version;

    /**
     * May return null. Using it directly in an if condition unboxes it and throws when it is null.
     */
    public Boolean getActiveUserSwitch() {
        return activeUserSwitch;
    }

    public String getChannel() {
        return channel;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getEchatUrl() {
        return echatUrl;
    }

    public String getEmailService() {
        return emailService;
    }

    public Boolean getForceLoginSwitch() {
        return forceLoginSwitch;
    }

    public String getImAppCopywriter() {
        return imAppCopywriter;
    }

    public String getImAppDisplayLocation() {
        return imAppDisplayLocation;
    }

    public String getImAppLogoUrl() {
        return imAppLogoUrl;
    }

    public String getImDownloadUrl() {
        return imDownloadUrl;
    }

    public String getMarkLogo() {
        return markLogo;
    }

    public String getQqService() {
        return qqService;
    }

    public Boolean getRiskFlag() {
        return riskFlag;
    }

    /**
     * May return null. Comparing it with an int literal unboxes it.
     */
    public Integer getServiceType() {
        return serviceType;
    }

    public Boolean getShowGiftExchange() {
        return showGiftExchange;
    }

    public Boolean getShowLiveCover() {
        return showLiveCover;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Never null, unlike the Boolean getters.
     */
    public boolean getShowRecharge() {
        return showRecharge;
    }
}
