/*
 * Public-field holder with appId, appName, actType and a headMap string map. toString prints all
 * four fields in declaration order.
 */
package app.upload;

import java.util.Map;

public class YoukuUpload {
    public String appId;
    public String appName;
    public String actType;

    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "YouKuBean{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
