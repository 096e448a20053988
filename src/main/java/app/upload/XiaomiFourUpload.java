/*
 * Public-field holder with four strings (channelType, eventType, carrierId and capitalId), plus
 * headMap, secretKey and appKey.
 */
package app.upload;

import java.util.Map;

public class XiaomiFourUpload {
    public String channelType;
    public String eventType;
    public String carrierId;
    public String capitalId;

    public Map<String, String> headMap;

    public String secretKey;

    public String appKey;

    /**
     * Prints every field except appKey, with secretKey placed before headMap.
     */
    @Override
    public String toString() {
        return "XiaomiFourUpBean{" +
                "channelType='" + channelType + '\'' +
                ", eventType='" + eventType + '\'' +
                ", carrierId='" + carrierId + '\'' +
                ", capitalId='" + capitalId + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
