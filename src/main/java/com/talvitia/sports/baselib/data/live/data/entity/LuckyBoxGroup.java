package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LuckyBoxGroup {

    @SerializedName("boxes")
    private List<LuckyBox> boxes;
    @SerializedName("enableCount")
    private int enableCount;
    @SerializedName("next")
    private LuckyBox next;
    @SerializedName("opentCount")
    private int opentCount;
    @SerializedName("current")
    private LuckyBox current;

    public LuckyBoxGroup() {
    }

    public List<LuckyBox> getBoxes() {
        return boxes;
    }

    public int getEnableCount() {
        return enableCount;
    }

    public LuckyBox getNext() {
        return next;
    }

    public int getOpentCount() {
        return opentCount;
    }

    public void setBoxes(List<LuckyBox> boxes) {
        this.boxes = boxes;
    }

    public void setCurrent(LuckyBox current) {
        this.current = current;
    }

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }

    public void setNext(LuckyBox next) {
        this.next = next;
    }

    public void setOpentCount(int opentCount) {
        this.opentCount = opentCount;
    }
}
