/*
 * A Gson-mapped service info bean, which MissionVM.getEchatUrl publishes through serviceBean. Four
 * getters pass their field through ValueUtils.nonNullString: echatJumpType, echatUrl, historyFlag
 * and staticResourceUrl. The other getters return the raw field, which is null when its key is
 * absent.
 */
package com.talvitia.sports.mission;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class ServiceInfoBean {

    @SerializedName(value = "anchorApplyAnchorUrl")
    private String anchorApplyAnchorUrl;

    @SerializedName(value = "echatJumpType")
    private String echatJumpType;

    @SerializedName(value = "echatUrl")
    private String echatUrl;

    @SerializedName(value = "geeTestFourId")
    private String geeTestFourId;

    @SerializedName(value = "h5Url")
    private String h5Url;

    @SerializedName(value = "historyFlag")
    private String historyFlag;

    @SerializedName(value = "isRechargeEntrance")
    private String isRechargeEntrance;

    @SerializedName(value = "skinSwitch")
    private String skinSwitch;

    @SerializedName(value = "ssrUrl")
    private String ssrUrl;

    @SerializedName(value = "staticResourceUrl")
    private String staticResourceUrl;

    /**
     * Primitive, so it reads false when the key is absent.
     */
    @SerializedName(value = "weightFlag")
    private boolean weightFlag;

    public String getAnchorApplyAnchorUrl() {
        return anchorApplyAnchorUrl;
    }

    public String getEchatJumpType() {
        return ValueUtils.nonNullString(echatJumpType);
    }

    /**
     * Wrapped by ValueUtils.nonNullString, unlike getH5Url and getSsrUrl.
     */
    public String getEchatUrl() {
        return ValueUtils.nonNullString(echatUrl);
    }

    public String getGeeTestFourId() {
        return geeTestFourId;
    }

    /**
     * Returns the raw field, which can be null.
     */
    public String getH5Url() {
        return h5Url;
    }

    public String getHistoryFlag() {
        return ValueUtils.nonNullString(historyFlag);
    }

    public String getSsrUrl() {
        return ssrUrl;
    }

    public String getStaticResourceUrl() {
        return ValueUtils.nonNullString(staticResourceUrl);
    }

    public boolean getWeightFlag() {
        return weightFlag;
    }
}
