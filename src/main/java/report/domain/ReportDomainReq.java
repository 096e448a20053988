/*
 * Builds the request body for a domain report, which Gson serializes under the @SerializedName
 * keys. create fills the device fields. It then turns tested entries of the enabled list into
 * domain-and-delay pairs, and tested entries of the disabled list into bare domain names.
 */
package report.domain;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils;
import com.talvitia.sports.common.utils.NetworkUtils;

public class ReportDomainReq {
    /**
     * The string fields start as empty strings, so a request built without a setter call holds ""
     * rather than null.
     */
    @SerializedName("id")
    private String id = "";

    @SerializedName("os")
    private String os = "";

    @SerializedName("os_version")
    private String osVersion = "";

    @SerializedName("model")
    private String model = "";

    @SerializedName("networkType")
    private String networkType = "";

    @SerializedName("validDomains")
    private List<DomainDelay> validDomains;

    @SerializedName("invalidDomains")
    private List<String> invalidDomains;

    /**
     * Null lists and null entries are skipped and untested entries are dropped, so both lists are
     * set and possibly empty. Example: one tested enabled domain with delay 120 plus one untested
     * domain give a single DomainDelay whose timeConsume is "120".
     */
    public static ReportDomainReq create(Context context, String id, List<DomainEntity> enableList
            , List<DomainEntity> disableList) {
        ReportDomainReq req = new ReportDomainReq();
        req.setId(id);
        req.setOs("android");
        req.setOsVersion(DeviceUtils.getOsVersion());
        req.setNetworkType(NetworkUtils.getNetworkType(context));
        req.setModel(DeviceUtils.getModel());
        List<DomainDelay> enable = new ArrayList<>();
        // 有效的域名，需要 域名和其延迟时间
        if (enableList != null) {
            for (DomainEntity entity : enableList) {
                if (entity != null && entity.isTested()) {
                    enable.add(new DomainDelay(entity.getDomain(), String.valueOf(entity.getDelayTime())));
                }
            }
        }
        req.validDomains = enable;
        List<String> disable = new ArrayList<>();
        // 无效的域名，只需要 域名
        if (disableList != null) {
            for (DomainEntity entity : disableList) {
                if (entity != null && entity.isTested()) {
                    disable.add(entity.getDomain());
                }
            }
        }
        req.invalidDomains = disable;
        return req;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public String toString() {
        return "ReportDomainReq{" +
                "id='" + id + '\'' +
                ", os='" + os + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", model='" + model + '\'' +
                ", networkType='" + networkType + '\'' +
                ", validDomains=" + validDomains +
                ", invalidDomains=" + invalidDomains +
                '}';
    }

    /**
     * Pairs an enabled-list domain with its delay, which create passes as a decimal string.
     */
    public static class DomainDelay {
        @SerializedName("domain")
        public String domain;

        @SerializedName("timeConsume")
        public String timeConsume;

        public DomainDelay(String domain, String timeConsume) {
            this.domain = domain;
            this.timeConsume = timeConsume;
        }

    }
}
