/*
 * Holds device and app details as Gson-mapped string fields, with plain getters and setters and a
 * toString that lists every field. The constructor fills channel from AppUtils. toEntity builds an
 * instance from a list of key-value maps, copying each recognised key into its field.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

public class DeviceEntity {
    // MAC地址
    @SerializedName("mac") private String mac;
    // imei 获取
    @SerializedName("imei") private String imei;

    /**
     * Serialized under the key userAgent, but toEntity reads it from the map key user_agent.
     */
    @SerializedName("userAgent") private String userAgent;

    @SerializedName("ip") private String ip;

    /**
     * Serialized under the key androidId, but toEntity reads it from the map key android_id.
     */
    @SerializedName("androidId") private String androidId;

    // 渠道
    @SerializedName("channel") private String channel;

    @SerializedName("oaid") private String oaid;

    /**
     * Unlike user_agent and android_id, toEntity reads this and deviceModel from map keys spelled
     * the same as their JSON names.
     */
    @SerializedName("osVersion") private String osVersion;

    @SerializedName("deviceModel") private String deviceModel;

    /**
     * Every new instance, including the one toEntity builds, starts with channel set and every
     * other field null.
     */
    public DeviceEntity() {
        channel = AppUtils.getChannel();
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Prints every field, identifier values included, with nulls shown as null.
     */
    @Override
    public String toString() {
        return "DeviceEntity{" +
                "androidId='" + androidId + '\'' +
                ", channel='" + channel + '\'' +
                ", imei='" + imei + '\'' +
                ", ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                ", oaid='" + oaid + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }

    /**
     * Merges the maps in list order, so when two maps hold the same key the later one wins.
     * Example: [{ip=a}, {ip=b, mac=m}] yields ip b and mac m. An empty list yields only the
     * constructor's channel, while a null list or a null element throws NullPointerException.
     */
    public static DeviceEntity toEntity(List<HashMap<String, Object>> collectInfo) {
        DeviceEntity deviceInfo = new DeviceEntity();
        for (int i = 0; i < collectInfo.size(); i++) {
            HashMap<String, Object> device = collectInfo.get(i);
            // containsKey is true for a key mapped to null, so such an entry sets the field to
            // null. A value that is not a String throws ClassCastException at the cast.
            if (device.containsKey("mac")) {
                String mac = (String) device.get("mac");
                deviceInfo.setMac(mac);
            }
            if (device.containsKey("imei")) {
                String imei = (String) device.get("imei");
                deviceInfo.setImei(imei);
            }
            if (device.containsKey("user_agent")) {
                String userAgent = (String) device.get("user_agent");
                deviceInfo.setUserAgent(userAgent);
            }
            if (device.containsKey("ip")) {
                String ip = (String) device.get("ip");
                deviceInfo.setIp(ip);
            }
            if (device.containsKey("android_id")) {
                String androidId = (String) device.get("android_id");
                deviceInfo.setAndroidId(androidId);
            }
            if (device.containsKey("oaid")) {
                String oaid = (String) device.get("oaid");
                deviceInfo.setOaid(oaid);
            }
            if (device.containsKey("osVersion")) {
                String osVersion = (String) device.get("osVersion");
                deviceInfo.setOsVersion(osVersion);
            }
            if (device.containsKey("deviceModel")) {
                String deviceModel = (String) device.get("deviceModel");
                deviceInfo.setDeviceModel(deviceModel);
            }
        }
        // channel is never read from the maps, so it keeps the constructor value unless it is set
        // afterwards.
        return deviceInfo;
    }
}
