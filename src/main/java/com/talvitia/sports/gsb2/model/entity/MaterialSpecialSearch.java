/*
 * Holds a single nickname given at construction. There is no no-argument constructor, so every
 * instance is created with a value, even a null one. Reads go through ValueUtils.nonNullString.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialSpecialSearch {
    private String nickname;

    public MaterialSpecialSearch(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return ValueUtils.nonNullString(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
