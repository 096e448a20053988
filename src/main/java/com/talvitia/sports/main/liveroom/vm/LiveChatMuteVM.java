/*
 * Backs a live-room chat moderation panel. It loads the signed-in user's chat role and a target
 * user's chat profile, sends moderation operations and message recalls through LiveApi, and
 * reports the results through LiveData holders. Each request gets an ApiCallback bound to this
 * view model. Success and failure land in one shared holder per kind of result, and a fixed
 * fallback text is used when the server returns no error message. Role checks read chatUserInfo,
 * which stays null until getCurrentChatUserInfo succeeds, and isAnchor depends on setAnchorUserId
 * having been called.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.ChatUserInfo;
import com.talvitia.sports.baselib.entity.StringWheel;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;

import activities.register.ChatModerator;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class LiveChatMuteVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    /**
     * Written only by a successful getCurrentChatUserInfo. While it is null, hasRole, isRoomAdmin
     * and isSuperAdmin return false, and getWhells leaves out the Integer.MAX_VALUE option.
     */
    private ChatUserInfo chatUserInfo;
    //主播用户ID
    private String anchorUserId;

    /**
     * Emits the signed-in user's chat info each time getCurrentChatUserInfo receives non-null
     * data.
     */
    public MutableLiveData<ChatUserInfo> muteUserDate = new MutableLiveData<>();
    /**
     * Carries the target's profile from getTargetUserInfo, with the caller-supplied userId, noble
     * level and wealth URL set on it.
     */
    public LiveDataWrap<ChatUserInfo> targetUserData = new LiveDataWrap<>();
    /**
     * Shared by every moderation call, so one observer sees each outcome: a success text, or an
     * error code plus the server message or a fixed fallback.
     */
    public LiveDataWrap<String> actionData = new LiveDataWrap<>();
    /**
     * On success it holds exactly the uid list that was sent, so observers know which messages the
     * recall covered.
     */
    public LiveDataWrap<List<String>> deleteData = new LiveDataWrap<>();


    public LiveChatMuteVM(@NonNull Application application) {
        super(application);
    }

    public boolean hasRole() {
        return chatUserInfo != null;
    }

    private void deleteMsg(String anchorUserId, String anchorId, final List<String> msgUids, String adminId) {

        // The callback is built before the empty check so that an empty list reports through the
        // same failure path as a server error.
        ApiCallback apiCallback = new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                deleteData.setData(msgUids);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                deleteData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "删除失败" : errorMsg);
            }
        };
        // With nothing to recall, no request is sent. onFailed(-1, "") falls back to the default
        // delete-failure text on deleteData.
        if (msgUids == null || msgUids.isEmpty()) {
            apiCallback.onFailed(-1, "");
            return;
        }

        // Builds a comma-joined id string. For example, ["a1", "b2"] becomes "a1,b2", and the
        // count sent with it is 2. Each uid passes through ValueUtils.nonNullString first.
        String ids = "";
        for (int i = 0; i < msgUids.size(); i++) {
            String msgUid = msgUids.get(i);
            msgUid = ValueUtils.nonNullString(msgUid);
            if (i == 0) {
                ids = msgUid;
            } else {
                ids += "," + msgUid;
            }
        }
        api.recallChatMsg(getUserId(), anchorUserId, anchorId, ids, msgUids.size(), adminId, apiCallback);
    }

    public boolean isLogin() {
        return UserSession.getUserInfo() != null;
    }

    /**
     * Keeps only the messages written by targetUserId and recalls them in one request. That id
     * fills deleteMsg's first parameter.
     */
    public void deleteBatch(String targetUserId, String anchorId, List<ChatMsgBody> deleteMsgList, String adminId) {
        List<String> msgUids = new ArrayList<>();
        if (deleteMsgList != null && !deleteMsgList.isEmpty()) {
            for (ChatMsgBody msg : deleteMsgList) {
                // Skips null entries and any message missing a uid or user id, so malformed items
                // never reach the id string.
                if (msg == null) {
                    continue;
                }
                String userId = msg.getUserId();
                String msgUid = msg.getMsgUid();
                if (TextUtils.isEmpty(msgUid) || TextUtils.isEmpty(userId))
                    continue;
                // The comparison is called on the message's userId, so a null targetUserId matches
                // nothing and the call ends as an empty-list failure.
                if (userId.equals(targetUserId)) {
                    msgUids.add(msgUid);
                }
            }
        }


        deleteMsg(targetUserId, anchorId, msgUids, adminId);
    }

    /**
     * A blank uid yields an empty list, which deleteMsg reports as a failure instead of sending a
     * request.
     */
    public void deleteItem(String targetUserId, String anchorId, String deleteMsgUid, String adminId) {
        List<String> msgUids = new ArrayList<>();
        if (!TextUtils.isEmpty(deleteMsgUid)) {
            msgUids.add(deleteMsgUid);
        }
        deleteMsg(targetUserId, anchorId, msgUids, adminId);
    }

    /**
     * Unlike the other operations, this returns silently with no LiveData update when nobody is
     * signed in.
     */
    public void sendBlockUser(final String targetUserId) {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId))
            return;
        api.addBlockUser(userId, targetUserId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData("封禁成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "封禁失败" : errorMsg);
            }
        });
    }

    /**
     * Sends operation "9", which its comment labels as IP unban. booleanCallback receives true on
     * both success and failure, alongside the actionData update.
     */
    public void sendUnBanIP(String anchorId, String anchorUserId, final String targetUserId, final ChatModerator.BooleanCallback booleanCallback) {
        //解封IP
        api.operateChatUser(anchorId, anchorUserId, "9", getUserId(), targetUserId, "0", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData("解封IP成功");
                booleanCallback.onResult(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                booleanCallback.onResult(true);
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "解封IP失败" : errorMsg);
            }
        });
    }

    /**
     * Same shape as sendUnBanIP, with operation "7", which its comment labels as IP ban.
     */
    public void sendBanIP(String anchorId, String anchorUserId, final String targetUserId, final ChatModerator.BooleanCallback booleanCallback) {
        //封禁IP
        api.operateChatUser(anchorId, anchorUserId, "7", getUserId(), targetUserId, "0", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData("封禁IP成功");
                booleanCallback.onResult(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                booleanCallback.onResult(true);
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "封禁IP失败" : errorMsg);
            }
        });
    }

    /**
     * Same shape as sendUnBanIP, with operation "8", which its comment labels as device unban.
     */
    public void sendUnBanDevice(String anchorId, String anchorUserId, final String targetUserId, final ChatModerator.BooleanCallback booleanCallback) {
        //解封设备
        api.operateChatUser(anchorId, anchorUserId, "8", getUserId(), targetUserId, "0", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData("解封设备成功");
                booleanCallback.onResult(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                booleanCallback.onResult(true);
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "解封设备失败" : errorMsg);
            }
        });
    }

    /**
     * Same shape as sendUnBanIP, with operation "6", which its comment labels as device ban.
     */
    public void sendBanDevice(String anchorId, String anchorUserId, final String targetUserId, final ChatModerator.BooleanCallback booleanCallback) {
        //封禁设备
        api.operateChatUser(anchorId, anchorUserId, "6", getUserId(), targetUserId, "0", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData("封禁设备成功");
                booleanCallback.onResult(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                booleanCallback.onResult(true);
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "封禁设备失败" : errorMsg);
            }
        });
    }

    /**
     * Operation "5" with duration "0". Results go to actionData only.
     */
    public void sendUnmuteUser(String anchorId, String anchorUserId, final String targetUserId) {
        //解禁用户
        api.operateChatUser(anchorId, anchorUserId, "5", getUserId(), targetUserId, "0", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData("解除禁言成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "解禁失败" : errorMsg);
            }
        });
    }

    /**
     * The only operation that passes a caller-chosen duration, timeSpan, in place of "0". Its
     * values are expected to come from the getWhells options.
     */
    public void sendMuteUser(String anchorId, String anchorUserId, final String targetUserId, String timeSpan) {
        //禁言用户
        api.operateChatUser(anchorId, anchorUserId, "4", getUserId(), targetUserId, timeSpan, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData("禁言成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "禁言失败" : errorMsg);
            }
        });
    }

    /**
     * Operation "3". The success text starts with the target's nickname, and nonNullString runs on
     * it so a null nickname does not end up in the text.
     */
    public void sendKickOutRoom(String anchorId, final String anchorUserId, final String targetNick, final String targetUserId) {
        //踢出房间
        api.operateChatUser(anchorId, anchorUserId, "3", getUserId(), targetUserId, "0", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData(ValueUtils.nonNullString(targetNick) + "已被踢出房间");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "踢出失败" : errorMsg);
            }
        });
    }

    /**
     * Operation "2", which its comment labels as removing a room admin.
     */
    public void unSetRoomAdmin(String anchorId, final String anchorUserId, final String targetUserId) {
        //取消房管
        api.operateChatUser(anchorId, anchorUserId, "2", getUserId(), targetUserId, "0", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData("取消房管成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "取消房管失败" : errorMsg);
            }
        });

    }


    /**
     * Operation "1", which its comment labels as appointing a room admin.
     */
    public void setRoomAdmin(String anchorId, final String anchorUserId, final String targetUserId) {
        //设置房管
        api.operateChatUser(anchorId, anchorUserId, "1", getUserId(), targetUserId, "0", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionData.setData("设置房管成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                actionData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "设置房管失败" : errorMsg);
            }
        });
    }

    public boolean isRoomAdmin() {
        return chatUserInfo != null && chatUserInfo.isRoomAdmin();
    }

    public boolean isSuperAdmin() {
        return chatUserInfo != null && chatUserInfo.isSuperAdmin();
    }


    public boolean isAnchor() {
        return isAnchor(getUserId());
    }

    /**
     * Returns false while anchorUserId is unset or empty. A signed-out user's id is "", so it
     * never matches a non-empty anchor id.
     */
    public boolean isAnchor(String userId) {
        return (!TextUtils.isEmpty(anchorUserId) && anchorUserId.equals(userId));
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    /**
     * The returned object is filled in with values the caller already knows, and then published on
     * targetUserData.
     */
    public void getTargetUserInfo(final String targetUserId, final String anchorUserId,
                                  final String targetNoble, final String targetWealthLevelUrl) {
        api.getChatUserInfo(targetUserId, anchorUserId, new ApiCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                if (data != null) {
                    data.setUserId(targetUserId);
                    data.setNobleLevel(targetNoble);
                    data.setWealthLevelUrl(targetWealthLevelUrl);
                    targetUserData.setData(data);
                } else {
                    // onFailed has an empty body, so a null response leaves targetUserData
                    // unchanged and emits nothing.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Sends the signed-in user's id as the first argument and the given id as the second. On
     * success it caches the result in chatUserInfo before publishing it with setValue, so role
     * checks are current when observers react. LiveData requires setValue to run on the main
     * thread.
     */
    public void getCurrentChatUserInfo(String targetUserId) {
        api.getChatUserInfo(getUserId(), targetUserId, new ApiCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                if (data != null) {
                    chatUserInfo = data;
                    muteUserDate.setValue(data);
                }

            }

            // Failures are ignored, so any earlier chatUserInfo is kept.
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Returns "" when there is no session or no uid. Callers treat "" as signed out, and
     * sendBlockUser checks for it explicitly.
     */
    public String getUserId() {
        UserInfo user = UserSession.getUserInfo();
        if (user == null || user.getUid() == null)
            return "";
        // Concatenating with "" turns the uid into a String whatever its declared type.
        return user.getUid() + "";
    }

    /**
     * Builds the mute-duration choices in minutes, as the comment lists: 5, 30, 60, 120, 2880 (2
     * days = 2 × 24 × 60), 4320 and 10080. Super admins get an eighth entry, Integer.MAX_VALUE,
     * for the permanent option. Everyone else gets seven.
     */
    public StringWheel[] getWhells() {
        List<StringWheel> strings = new ArrayList<>();
        //5分钟、30分钟、1小时、2小时、2天、3天、7天、最高权限可开启永久禁言
        StringWheel e0 = new StringWheel(5);
        StringWheel e1 = new StringWheel(30);
        StringWheel e2 = new StringWheel(60);
        StringWheel e3 = new StringWheel(2 * 60);
        StringWheel e4 = new StringWheel(2 * 24 * 60);
        StringWheel e5 = new StringWheel(3 * 24 * 60);
        StringWheel e6 = new StringWheel(7 * 24 * 60);
        StringWheel e7 = new StringWheel(Integer.MAX_VALUE);
        strings.add(e0);
        strings.add(e1);
        strings.add(e2);
        strings.add(e3);
        strings.add(e4);
        strings.add(e5);
        strings.add(e6);
        if (isSuperAdmin()) {
            strings.add(e7);
        }
        return strings.toArray(new StringWheel[strings.size()]);
    }
}
