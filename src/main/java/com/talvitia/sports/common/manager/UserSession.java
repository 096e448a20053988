/*
 * Keeps the signed-in user's state in static fields and local stores. The UserInfo object is
 * cached in memory and lazily read back from a JSON string in SpUtils. The token goes to
 * TokenStore, and id, name, tk, invite link, avatar, area code, phone, anchor and wealth live as
 * separate MmkvStore entries. Login status depends only on whether a UserInfo can be obtained, so
 * saveUserInfo signs a user in and clearUserSession signs them out.
 */
package com.talvitia.sports.common.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.data.UserAnchor;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.UserWealth;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.common.utils.TokenStore;

/**
 * 用户信息与登录状态
 */
public class UserSession {

    /**
     * In memory only: it is not persisted and starts false in each process.
     */
    private static boolean sessionExpired;
    private static UserInfo userInfo;

    public static String getAreaCode() {

        String areaCode = MmkvStore.getString("SP_COMMON_AREA_CODE");

        // Falls back to "86" when no area code is stored, including after clearUserSession removes
        // it.
        return TextUtils.isEmpty(areaCode) ? "86" : areaCode;
    }


    public static String getToken() {
        // A token still held in TokenStore is not returned when no UserInfo is stored.
        if (isLoggedIn()) {
            return TokenStore.getInstance().getToken();
        }
        return "";
    }

    public static long getUid() {
        UserInfo info = getUserInfo();
        if (info != null && info.getUid() != null) {
            return info.getUid();
        }
        // 0 stands for both no user and no uid.
        return 0;
    }

    public static long getUid2() {
        return getUid();
    }

    public static String getUidOrDeviceId() {
        String uid = null;
        if (getUserInfo() != null) {
            uid = getUserInfo().getUid() + "";
        }

        // uid is empty only when no UserInfo exists, because concatenation with "" always yields
        // text. So the device id is used just for guests.
        if (TextUtils.isEmpty(uid)) {
            uid = AppUtils.getDeviceId32();

        }
        return uid;
    }

    @Nullable
    public static UserInfo getUserInfo() {

        // A missing or unparsable JSON leaves the cache null, so the next call reads and parses
        // the store again.
        if (userInfo == null) {

            String json = SpUtils.getString("SP_COMMON_USER_INFO", "");
            try {
                if (!TextUtils.isEmpty(json)) {
                    userInfo = new Gson().fromJson(json, UserInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return userInfo;
    }

    public static void clearUserSession() {

        userInfo = null;
        // Phone number and anchor entries are not removed here, so they outlive a logout. The
        // token is emptied through TokenStore.
        SpUtils.remove2("SP_COMMON_USER_INFO");

        MmkvStore.remove("SP_COMMON_USER_ID");
        MmkvStore.remove("SP_COMMON_USERNAME");
        MmkvStore.remove("SP_COMMON_TOKEN");
        MmkvStore.remove("SP_COMMON_TK");
        MmkvStore.remove("SP_COMMON_INVITE_URL");
        MmkvStore.remove("SP_COMMON_AVATAR_URL");
        MmkvStore.remove("SP_COMMON_USER_WEALTH");
        MmkvStore.remove("SP_COMMON_AREA_CODE");
        MmkvStore.remove("SP_ShowRecharge");

        TokenStore.getInstance().saveToken("");


    }

    public static void setInviteUrl(String inviteUrl) {
        if (TextUtils.isEmpty(inviteUrl)) {
            MmkvStore.remove("SP_COMMON_INVITE_URL");
        } else {
            MmkvStore.putString("SP_COMMON_INVITE_URL", inviteUrl);
        }
    }

    public static void setPhoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MmkvStore.remove("SP_COMMON_PHONE_NUM");
        } else {
            MmkvStore.putString("SP_COMMON_PHONE_NUM", phone);
        }
    }


    public static void setTk(String tk) {
        if (TextUtils.isEmpty(tk)) {
            MmkvStore.remove("SP_COMMON_TK");
        } else {
            MmkvStore.putString("SP_COMMON_TK", tk);
        }
    }


    public static void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            TokenStore.getInstance().saveToken(token);
        } else {
            TokenStore.getInstance().saveToken(token);
        }
    }

    public static void setUserAnchor(UserAnchor userAnchor) {
        if (userAnchor == null) {
            MmkvStore.remove("SP_COMMON_USER_ANCHOR");
        } else {
            MmkvStore.putParcelable("SP_COMMON_USER_ANCHOR", userAnchor);
        }
    }

    /**
     * 写入本地缓存
     */
    public static void saveUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        // The memory cache is updated before the stores, so isLoggedIn is true at once.
        userInfo = info;

        SpUtils.putValue("SP_COMMON_USER_INFO", new Gson().toJson(info));

        MmkvStore.putLong("SP_COMMON_USER_ID", info.getUid());
        MmkvStore.putString("SP_COMMON_USERNAME", info.getUserName());
        // Empty optional fields are skipped rather than cleared, so values from an earlier save
        // stay stored.
        if (!TextUtils.isEmpty(info.getToken())) {
            UserSession.setToken(info.getToken());
        }
        if (!TextUtils.isEmpty(info.getTk())) {
            MmkvStore.putString("SP_COMMON_TK", info.getTk());
        }
        if (!TextUtils.isEmpty(info.getInviteUrl())) {
            MmkvStore.putString("SP_COMMON_INVITE_URL", info.getInviteUrl());
        }
        if (!TextUtils.isEmpty(info.getImg())) {
            MmkvStore.putString("SP_COMMON_AVATAR_URL", info.getImg());
        }
        if (!TextUtils.isEmpty(info.getAreaNo())) {
            MmkvStore.putString("SP_COMMON_AREA_CODE", info.getAreaNo());
        }
        if (!TextUtils.isEmpty(info.getMobile())) {
            MmkvStore.putString("SP_COMMON_PHONE_NUM", info.getMobile());
        }
    }

    public static void setUserWealth(UserWealth userWealth) {
        if (userWealth == null) {
            MmkvStore.remove("SP_COMMON_USER_WEALTH");
        } else {
            MmkvStore.putParcelable("SP_COMMON_USER_WEALTH", userWealth);
        }
    }

    public static String getInviteUrl() {
        return MmkvStore.getString("SP_COMMON_INVITE_URL");
    }

    public static String getPhoneNum() {
        return MmkvStore.getString("SP_COMMON_PHONE_NUM");
    }

    public static String getTk() {
        return MmkvStore.getString("SP_COMMON_TK");
    }

    public static UserAnchor getUserAnchor() {
        return MmkvStore.getParcelable("SP_COMMON_USER_ANCHOR", UserAnchor.class);
    }

    public static UserWealth getUserWealth() {
        return MmkvStore.getParcelable("SP_COMMON_USER_WEALTH", UserWealth.class);
    }

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    public static boolean isSessionExpired() {
        return sessionExpired;
    }

    public static boolean isNewUser() {
        // A user counts as new only when getIsNewUser() equals 1.
        return getUserInfo() != null && 1 == getUserInfo().getIsNewUser();
    }

    public static void setSessionExpired(boolean sessionExpired) {
        UserSession.sessionExpired = sessionExpired;
    }
}
