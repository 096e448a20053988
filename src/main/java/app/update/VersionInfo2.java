/*
 * Gson and Java-serializable model of one app version, both as the server reports it and as the
 * upgrade checks rebuild it for callers. The getters for channel, msg, path, status and version
 * turn a null field into an empty string, so callers can compare with equals without a null check.
 * getOfficialUrl and getName return the field as is and may give null. name has no SerializedName,
 * so Gson maps it by its field name. Setters store values unchanged.
 */
package app.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionInfo2 implements Serializable {

    /**
     * 渠道
     */
    @SerializedName("channel")
    private String channel;

    /**
     * 内容
     */
    @SerializedName("msg")
    private String msg;

    /**
     * 官网地址
     */
    @SerializedName("officialUrl")
    private String officialUrl;

    /**
     * 可下载路径
     */
    @SerializedName("path")
    private String path;

    /**
     * 发布状态
     */
    @SerializedName("status")
    private String status;

    private String name;

    /**
     * 版本号
     */
    @SerializedName("version")
    private String version;

    //============ setter & getter =================


    private String nullToEmpty(String field) {
        return field == null ? "" : field;
    }

    public String getChannel() {
        return nullToEmpty(channel);
    }

    public String getMsg() {
        return nullToEmpty(msg);
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public String getPath() {
        return nullToEmpty(path);
    }

    public String getStatus() {
        return nullToEmpty(status);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return nullToEmpty(version);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
