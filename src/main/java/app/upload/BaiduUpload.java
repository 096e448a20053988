/*
 * Public-field data holder with convType, a headMap string map and one key string; toString prints
 * all three fields.
 */
package app.upload;

import java.util.Map;

public class BaiduUpload {
    public String convType;

    public Map<String, String> headMap;

    public String baiduKey;

    @Override
    public String toString() {
        return "BaiduUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                ", baiduKey='" + baiduKey + '\'' +
                '}';
    }
}
