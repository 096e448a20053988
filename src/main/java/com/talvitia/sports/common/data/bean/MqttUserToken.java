/*
 * Holds the connection details for an MQTT session, an HTTP domain and a few related strings,
 * filled from JSON, most likely by Gson given the annotation it uses. The fields are public and
 * also have getters and setters, so callers may use either. Gson fills httpDomain from the JSON
 * key "domain", while every other field uses its own name as its key. expire is the only numeric
 * field and reads 0 when the key is absent.
 */
package com.talvitia.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Package:  com.talvitia.sports.common.data.bean
 * ClassName: MqttUserToken
 */
public class MqttUserToken {

    public String mqttAddr;
    /**
     * The annotation ties this field to the key "domain", so renaming the Java field keeps the
     * mapping, but changing the annotation value changes which key fills it.
     */
    @SerializedName("domain")
    public String httpDomain;
    public String prod;
    public String clientId;
    public String username;
    public String password;
    public String publicKey;
    public String globalTopic;
    public String exclusiveTopic;
    /**
     * A long that defaults to 0; this class does not define its unit or compare it against any
     * clock.
     */
    public long   expire;

    public String getClientId() {
        return clientId;
    }

    public String getExclusiveTopic() {
        return exclusiveTopic;
    }

    public long getExpire() {
        return expire;
    }

    public String getGlobalTopic() {
        return globalTopic;
    }

    public String getHttpDomain() {
        return httpDomain;
    }

    public String getMqttAddr() {
        return mqttAddr;
    }

    public String getPassword() {
        return password;
    }

    public String getProd() {
        return prod;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getUsername() {
        return username;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setExclusiveTopic(String exclusiveTopic) {
        this.exclusiveTopic = exclusiveTopic;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setGlobalTopic(String globalTopic) {
        this.globalTopic = globalTopic;
    }

    public void setHttpDomain(String httpDomain) {
        this.httpDomain = httpDomain;
    }

    public void setMqttAddr(String mqttAddr) {
        this.mqttAddr = mqttAddr;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProd(String prod) {
        this.prod = prod;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Builds its text from every field in declaration order, with expire printed unquoted
        // because it is numeric.
        return "MqttUserToken{" + "mqttAddr='" + mqttAddr + '\'' + ", httpDomain='" + httpDomain + '\'' + ", prod='" + prod + '\'' + ", clientId='" + clientId
                + '\'' + ", username='" + username + '\'' + ", password='" + password + '\'' + ", publicKey='" + publicKey + '\'' + ", globalTopic='" + globalTopic
                + '\'' + ", exclusiveTopic='" + exclusiveTopic + '\'' + ", expire=" + expire + '}';
    }
}
