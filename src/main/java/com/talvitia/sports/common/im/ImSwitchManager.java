/*
 * Process-wide singleton holding chat switch state: the active and gray active type strings, an
 * enabled flag, and a set of ImRoomEntry values. addRoom normalises the show type before
 * inserting. findRoom and removeRoom scan the set linearly and match on the normalised room id.
 */
package com.talvitia.sports.common.im;

import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.ValueUtils;
import app.log.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ImSwitchManager {

    /**
     * Volatile is needed for the double-checked locking in getInstance to publish a fully
     * constructed instance.
     */
    private volatile static ImSwitchManager instance = null;

    private String grayActiveType = "0";

    private String activeType = "1";

    /**
     * Entries are equal only when both room id and show type match, so one room added with two
     * show types is held twice. findRoom then returns whichever entry iteration reaches first, and
     * removeRoom deletes one entry per call.
     */
    private Set<ImRoomEntry> rooms = new HashSet<>();

    private boolean enabled = false;


    public static ImSwitchManager getInstance() {
        if (instance == null) {
            synchronized (ImSwitchManager.class) {
                if (instance == null) {
                    instance = new ImSwitchManager();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or "null" show type becomes "1" before insertion, and an empty room id is ignored;
     * adding an equal pair again leaves the set unchanged.
     */
    public void addRoom(String room, String showImType) {
        if (TextUtils.isEmpty(showImType) || "null".equalsIgnoreCase(showImType)) showImType = "1";
        if (!TextUtils.isEmpty(room)) {
            ImRoomEntry imRoomEntry = new ImRoomEntry(room, showImType);
            rooms.add(imRoomEntry);
        }
    }

    public ImRoomEntry findRoom(String room) {
        for (ImRoomEntry entry : rooms) {
            if (entry.getRoomId().equals(room)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Stops at the first match and removes that entry after the loop, once iteration is finished,
     * so the iterator is never used after the set changes.
     */
    public void removeRoom(String room) {
        if (TextUtils.isEmpty(room)) return;
        ImRoomEntry imRoomEntry = null;
        Iterator<ImRoomEntry> iterator = rooms.iterator();
        while (iterator.hasNext()) {
            ImRoomEntry entry = iterator.next();
            if (entry.getRoomId().equals(room)) {
                imRoomEntry = entry;
                break;
            }
        }
        if (imRoomEntry != null) {
            rooms.remove(imRoomEntry);
        }


    }

    /**
     * Stores the value as given, including null, and logs it through ValueUtils.nonNullString;
     * getActiveType later maps a null to "".
     */
    public void setActiveType(String activeType) {
        this.activeType = activeType;
        Logger.warnTagged2("聊天室/switch", "聊天室切换/activeType=" + ValueUtils.nonNullString(activeType));
    }

    public void setGrayActiveType(String grayActiveType) {
        this.grayActiveType = grayActiveType;
        Logger.warnTagged2("聊天室/switch", "聊天室切换/grayActiveType=" + ValueUtils.nonNullString(grayActiveType));
    }

    public String getActiveType() {
        return activeType == null ? "" : activeType;
    }

    public String getGrayActiveType() {
        return grayActiveType == null ? "" : grayActiveType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
