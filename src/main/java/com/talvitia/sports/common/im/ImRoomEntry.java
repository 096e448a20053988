/*
 * Value object pairing a room id with a show type, stored in ImSwitchManager's HashSet. The
 * getters normalise empty or "null" values, turning the room id into "" and the show type into
 * "1". equals and hashCode both compare the raw fields, so they stay consistent with each other.
 */
package com.talvitia.sports.common.im;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ImRoomEntry {

    /**
     * 聊天室id
     */
    @SerializedName("roomId")
    private String roomId;

    @SerializedName("showImType")
    private String showImType;


    public ImRoomEntry(String roomId, String showImType) {
        this.roomId = roomId;
        this.showImType = showImType;
    }

    public String getRoomId() {
        // The comparison ignores case, so "NULL" also returns "".
        if (TextUtils.isEmpty(roomId) || "null".equalsIgnoreCase(roomId)) {
            return "";
        }
        return roomId;
    }

    public String getShowImType() {
        if (TextUtils.isEmpty(showImType) || "null".equalsIgnoreCase(showImType)) {
            return "1";
        }
        return showImType;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null || getClass() != obj.getClass()) {
            result = false;
        } else {
            ImRoomEntry that = (ImRoomEntry) obj;
            if (!Objects.equals(roomId, that.roomId) || !Objects.equals(showImType, that.showImType)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId, showImType);
    }
}
