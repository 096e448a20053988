/*
 * Wraps one area entry with its index letter and a flag that tells whether it opens a run of
 * entries sharing that letter.
 */
package com.talvitia.sports.user.ui.areacode;

import com.talvitia.sports.baselib.data.UserAreaNo;

public class AreaCodeItem extends ItemWrapper<UserAreaNo> {

    private boolean firstInGroup;
    private String code;

    AreaCodeItem(UserAreaNo item, String code, boolean first) {
        super(item);
        this.code = code;
        firstInGroup = first;
    }

    public String getCode() {
        return code;
    }

}
