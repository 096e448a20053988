/*
 * Time entry in the same mixed list as MatchItemWholeBean rows, holding a display string and the
 * time it stands for. Its item type is 1, so the adapter gives it its own layout.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchTimeBean implements MultiItemEntity {
    public Long matchTime;
    public String value;

    public MatchTimeBean(String str, Long l) {
        this.value = str;
        this.matchTime = l;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public Long getMatchTime() {
        return this.matchTime;
    }

    public String getValue() {
        return this.value;
    }

    public void setMatchTime(Long l) {
        this.matchTime = l;
    }

    public void setValue(String str) {
        this.value = str;
    }
}
