package com.talvitia.sports.user.data;

/**
 * Event posted on "KEY_UpdateUserInfo" after the user changed a part of the profile. type names
 * the part (1 nickname, 2 mobile, 4 avatar, 6 password, 7 personal description); the matching
 * value travels in its own field, the others are empty.
 */
public class UpdateUserInfo {

    private final int type;
    private final String mobile;
    private final String sex;
    private final String nickName;
    private final String avatar;
    private final String personalDesc;

    public UpdateUserInfo(int type, String mobile, String sex, String nickName, String avatar, String personalDesc) {
        this.type = type;
        this.mobile = mobile;
        this.sex = sex;
        this.nickName = nickName;
        this.avatar = avatar;
        this.personalDesc = personalDesc;
    }

    public int getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }
}
