package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EmojiData {

    @SerializedName("data")
    private List<String> data;

    public EmojiData() {
    }

    /**
     * One page of emoji codes.
     */
    public EmojiData(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
