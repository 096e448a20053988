/*
 * Gson-mapped body holding a header map, source and package strings, client and advertiser ids,
 * and a list of DataItem records. Every SerializedName equals its field name, so the JSON keys
 * match the Java names. Callers fill it through setters, but some fields have only getters or only
 * setters.
 */
package app.upload;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VivoUpload {

    /**
     * Starts as an empty map, so getHeadMap returns non-null unless setHeadMap or the JSON assigns
     * null. When the JSON omits the key, Gson keeps the empty map because the class has a default
     * constructor that runs this initializer.
     */
    @SerializedName(value = "headMap")
    private Map<String, String> headMap = new HashMap<>();
    /**
     * srcType and pkgName have setters but no getters, so outside code can write them but only
     * toString shows them back.
     */
    @SerializedName(value = "srcType")
    private String srcType;
    @SerializedName(value = "pkgName")
    private String pkgName;
    @SerializedName(value = "srcId")
    private String srcId;
    /**
     * Null until setDataList or deserialization assigns it. getDataList returns that same list
     * object.
     */
    @SerializedName(value = "dataList")
    private List<DataItem> dataList;
    @SerializedName(value = "clientId")
    private String clientId;
    @SerializedName(value = "advertiserId")
    private String advertiserId;

    public String getAdvertiserId() {
        return advertiserId;
    }

    public String getClientId() {
        return clientId;
    }

    public List<DataItem> getDataList() {
        return dataList;
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setAdvertiserId(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDataList(List<DataItem> dataList) {
        this.dataList = dataList;
    }

    public void setHeadMap(Map<String, String> headMap) {
        this.headMap = headMap;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    /**
     * One entry of dataList. cvParam, dlrSrc and cvCustom have no setters, so only deserialization
     * fills them; the other four fields can be set either through setters or from JSON.
     */
    public static class DataItem {
        @SerializedName(value = "cvParam")
        private String cvParam;
        @SerializedName(value = "cvTime")
        private String cvTime;
        @SerializedName(value = "cvType")
        private String cvType;
        @SerializedName(value = "userId")
        private String userId;
        @SerializedName(value = "dlrSrc")
        private String dlrSrc;
        @SerializedName(value = "userIdType")
        private String userIdType;
        @SerializedName(value = "cvCustom")
        private String cvCustom;

        public void setCvTime(String cvTime) {
            this.cvTime = cvTime;
        }

        public void setCvType(String cvType) {
            this.cvType = cvType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserIdType(String userIdType) {
            this.userIdType = userIdType;
        }

        /**
         * Prints all seven fields, with null ones shown as the text null.
         */
        @Override
        public String toString() {
            return "DataItem{" +
                    "cvParam='" + cvParam + '\'' +
                    ", cvTime='" + cvTime + '\'' +
                    ", cvType='" + cvType + '\'' +
                    ", userId='" + userId + '\'' +
                    ", dlrSrc='" + dlrSrc + '\'' +
                    ", userIdType='" + userIdType + '\'' +
                    ", cvCustom='" + cvCustom + '\'' +
                    '}';
        }
    }

    /**
     * Prints every top-level field; dataList is rendered through each DataItem's own toString.
     */
    @Override
    public String toString() {
        return "VivoUpBean{" +
                "headMap=" + headMap +
                ", srcType='" + srcType + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", srcId='" + srcId + '\'' +
                ", dataList=" + dataList +
                ", clientId='" + clientId + '\'' +
                ", advertiserId='" + advertiserId + '\'' +
                '}';
    }
}
