/*
 * Gson model with a single integer, cmdType, which is 0 when the key is absent.
 */
package com.talvitia.sports.common.im;

import com.google.gson.annotations.SerializedName;

public class ImCmdMessage {

    /**
     * cmdType
     */
    @SerializedName("cmdType")
    public int cmdType;


}
