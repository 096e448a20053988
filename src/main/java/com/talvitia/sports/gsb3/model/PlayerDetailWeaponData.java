/*
 * Holds one weapon's kill statistics for a player-detail list row. The multi-type adapter reads
 * getItemType to pick the layout, and itemType is 1 unless the int constructor sets it.
 */
package com.talvitia.sports.gsb3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayerDetailWeaponData implements MultiItemEntity {

    public int itemType = 1;

    public String weaponId;
    public String weaponName;
    public String weaponLogo;
    public String killCount;
    public String killRate;

    public PlayerDetailWeaponData() {
    }

    public PlayerDetailWeaponData(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
