/*
 * Public-field data holder with a convType string and a headMap string map; toString prints both
 * fields.
 */
package app.upload;

import java.util.Map;

public class SouHuUpload{
    public String convType;

    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "SouHuUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
