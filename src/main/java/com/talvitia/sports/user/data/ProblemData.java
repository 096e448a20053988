/*
 * Gson model of a titled problem holding a list of title-and-description items, read back exactly
 * as stored.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProblemData {

    @SerializedName("problemTitle")
    private String problemTitle;
    @SerializedName("itemData")
    private List<ItemData> itemData;


    public ProblemData(String problemTitle, List<ItemData> itemData) {
        this.problemTitle = problemTitle;
        this.itemData = itemData;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object; it
     * is null if the JSON had no itemData key.
     */
    public List<ItemData> getItemData() {
        return itemData;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public void setItemData(List<ItemData> itemData) {
        this.itemData = itemData;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    /**
     * Being static, an item can exist without any ProblemData; the annotations fix the JSON keys
     * title and desc even if the fields are renamed.
     */
    public static class ItemData {

        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;


        public ItemData(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
