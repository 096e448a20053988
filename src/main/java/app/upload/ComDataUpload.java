/*
 * Public-field holder with actType and a headMap string map. A subclass adds a certificate name,
 * and toString prints both fields.
 */
package app.upload;

import java.util.Map;

/**
 * 上报
 */
public class ComDataUpload {
    public String actType;

    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "ComDataUpBean{" +
                "actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
