/*
 * Public-field data holder with an actType string and a headMap string map; toString prints both
 * of these fields.
 */
package app.upload;

import java.util.Map;

public class UcHuichuanLegacyUpload {
    public String actType;

    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "UcHuichuanUpBean{" +
                ", actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
