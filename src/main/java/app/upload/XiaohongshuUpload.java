/*
 * Public-field holder with convType, secondaryName and a headMap string map; toString prints only
 * convType and headMap.
 */
package app.upload;

import java.util.Map;

/**
 * 上报
 */
public class XiaohongshuUpload{
    public String convType;
    public String secondaryName;

    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "XiaoHongShuUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
