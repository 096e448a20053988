/*
 * Shared shape of convType plus headMap. headMap starts as an empty HashMap, so it is non-null
 * unless something reassigns it.
 */
package app.upload;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报
 */
public class GenericUpload {
    public String convType;
    /**
     * 头部信息
     */
    @SerializedName(value = "headMap")
    public Map<String, String> headMap = new HashMap<>();
}
