/*
 * Public-field holder with convType, company and a headMap string map; toString prints all three
 * fields.
 */
package app.upload;

import java.util.Map;

public class WeiboUpload {
    public String convType;
    public String company;

    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "WeiboUpBean{" +
                "convType='" + convType + '\'' +
                ", company='" + company + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
