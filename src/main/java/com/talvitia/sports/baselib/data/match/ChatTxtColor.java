package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ChatTxtColor {

    @SerializedName("list")
    private List<ColorList> list;

    public ChatTxtColor() {
    }

    public List<ColorList> getList() {
        return list;
    }

    public static class ColorList {
        @SerializedName("groupKey")
        private int groupKey;
        @SerializedName("nobility")
        private String nobility;
        @SerializedName("status")
        private String status;
        @SerializedName("value")
        private String value;
        @SerializedName("click")
        private boolean click;

        public int getGroupKey() {
            return groupKey;
        }

        public String getNobility() {
            return nobility;
        }

        public String getStatus() {
            return status;
        }

        public String getValue() {
            return value;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
