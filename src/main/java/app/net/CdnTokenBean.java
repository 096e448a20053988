/*
 * Gson-mapped holder of a cdn address and a token, which can also be built directly through the
 * constructor.
 */
package app.net;

import com.google.gson.annotations.SerializedName;

/**
 * CDN token
 */
public class CdnTokenBean {
    @SerializedName(value = "cdn")
    private String cdn;
    @SerializedName(value = "token")
    private String token;
    /**
     * Filled only by deserialization. The constructor leaves it false, and no getter reads it.
     */
    @SerializedName(value = "openFlag")
    private boolean openFlag;

    public CdnTokenBean(String cdn, String token) {
        this.cdn = cdn;
        this.token = token;
    }

    public String getCdn() {
        return cdn;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "ItemListBean{" +
                "cdn='" + cdn + '\'' +
                ", openFlag=" + openFlag +
                ", token='" + token + '\'' +
                '}';
    }
}
