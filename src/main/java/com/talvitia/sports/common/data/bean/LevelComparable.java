package com.talvitia.sports.common.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the recommend page (banner, hot match, sub banner, hot anchor) that is ordered by its
 * level, lowest first.
 */
public interface LevelComparable extends MultiItemEntity {

    int getLevel();
}
