/*
 * Holds an authentication response: a chat type, a token string for a chat service, an HTTP domain
 * read from the JSON key "domain", an MQTT address and a nested AuthInfo. AuthInfo carries a code,
 * a message and an MqttUserToken read from the key "user". MqttUserToken also maps "domain" and
 * has its own mqttAddr, but it sits one level deeper, so those copies are filled independently of
 * the fields here.
 */
package com.talvitia.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

public class UserAuth{

private String chatType;
private String rongToken;
@SerializedName("domain")
public String httpDomain;
public String mqttAddr;

    public AuthInfo     auth;

    public AuthInfo getAuth() {
        return auth;
    }

    public String getChatType() {
        return chatType;
    }

    public String getHttpDomain() {
        return httpDomain;
    }

    public String getMqttAddr() {
        return mqttAddr;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setAuth(AuthInfo auth) {
        this.auth = auth;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setHttpDomain(String httpDomain) {
        this.httpDomain = httpDomain;
    }

    public void setMqttAddr(String mqttAddr) {
        this.mqttAddr = mqttAddr;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    @Override
    public String toString() {
        return "UserAuth{" + "chatType='" + chatType + '\'' + ", rongToken='" + rongToken + '\'' + ", mqttAddr='" + mqttAddr + '\'' + ", httpDomain='" + httpDomain
                + '\'' + ", auth=" + auth + '}';
    }

    public static class AuthInfo {

        public int          code;
        public String       msg;
        /**
         * The JSON key "user", not "token", fills this field.
         */
        @SerializedName("user")
        public MqttUserToken token;

        @Override
        public String toString() {
            return "AuthInfo{" + "code=" + code + ", msg='" + msg + '\'' + ", token=" + token + '}';
        }
    }
}
