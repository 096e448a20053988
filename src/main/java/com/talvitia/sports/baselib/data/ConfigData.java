/*
 * Holds one configuration entry read by Gson. Every field, including id, sort and status, is kept
 * as a String, and the descrition field reads the JSON key spelled the same way.
 */
package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

public class ConfigData {
    @SerializedName("configKey")
    public String configKey;
    @SerializedName("descrition")
    public String descrition;
    @SerializedName("groupKey")
    public String groupKey;
    @SerializedName("id")
    public String id;
    @SerializedName("sort")
    public String sort;
    @SerializedName("status")
    public String status;
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;
}
