package com.talvitia.sports.circle.model.entity;

import entity.ScoreListItem;

/**
 * Always reports item type 0, whatever its content.
 */
public class CircleDetailMultiItemBean implements ScoreListItem {

    @Override
    public int getItemType() {
        return 0;
    }
}
