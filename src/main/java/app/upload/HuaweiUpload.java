/*
 * Public-field holder with convType, headMap and three strings: appId, clientId and clientSecret.
 * toString prints every field, with headMap last.
 */
package app.upload;

import java.util.Map;

public class HuaweiUpload {
    public String convType;

    public Map<String, String> headMap;

    public String appId;
    public String clientId;
    public String clientSecret;

    @Override
    public String toString() {
        return "HuaweiUpBean{" +
                "convType='" + convType + '\'' +
                ", appId='" + appId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", clientSecret='" + clientSecret + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
