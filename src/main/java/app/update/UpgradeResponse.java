/*
 * Gson model of an upgrade-check reply. AppUpgradeApi reads info's status, copies version, path
 * and message from latest, and passes officialUrl through.
 */
package app.update;

import com.google.gson.annotations.SerializedName;

public class UpgradeResponse {

    @SerializedName("info")
    private VersionInfo2 info;

    @SerializedName("latest")
    private VersionInfo2 latest;

    @SerializedName("officialUrl")
    private String officialUrl;

    public VersionInfo2 getInfo() {
        return info;
    }

    public VersionInfo2 getLatest() {
        return latest;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }
}
