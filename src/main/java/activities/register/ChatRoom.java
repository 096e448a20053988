/*
 * Wraps one chat room session for a live page: it joins and leaves the room named by chatId
 * through the shared ResponseCallback instance, turns outgoing ChatMsgBody objects into JSON
 * before sending, and forwards incoming room messages to one listener. The bus observers
 * registered in the constructor are bound to the given LifecycleOwner, so a login-success or
 * rejoin event calls enterRoom again. Incoming messages are filtered by session id and allowed
 * type. Join results are moved onto the UI thread of the fragment's activity and reach
 * roomCallback only while that activity is alive, and joinCount counts successes since the last
 * enterRoom.
 */
package activities.register;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.callback.SendMsgCallback;
import com.talvitia.sports.baselib.entity.MsgType;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.im.ImChatMessage;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.main.liveroom.fragment.LiveChatFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConfigApi;
import app.log.Logger;
import chat.ChatRoomCallback;
import chat.ResponseCallback;
import chat.SendMessageCallback;

import java.util.Date;

public class ChatRoom {
    private ChatRoomCallback roomCallback;
    private MessageListener messageListener;
    private String chatId;
    /**
     * Reset to 0 at the start of every enterRoom and incremented on each successful join, so
     * hasJoined and isJoinedOnce reflect only the latest entry attempt.
     */
    private int joinCount;
    private LifecycleOwner owner;
    private LiveChatFragment fragment;
    private long lastEnterTime;

    /**
     * Receives only messages that passed the session and type filters in observeEvents; one
     * listener is held, and a later setMessageListener replaces it.
     */
    public interface MessageListener {
        void onMessage(ChatMsgBody msg);
    }

    public ChatRoom(LiveChatFragment fragment, LifecycleOwner owner, String chatId) {
        super();
        this.owner = owner;
        this.fragment = fragment;
        this.chatId = ValueUtils.nonNullString(chatId);
        // Observers are registered immediately and are tied to owner, so they stop delivering once
        // that lifecycle is destroyed.
        observeEvents();

    }

    /**
     * Subscribes to three bus keys: login completion, incoming chat messages and rejoin requests.
     * Both login success and any rejoin post call enterRoom, so a room may be entered several
     * times over the object's life.
     */
    private void observeEvents() {
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Only the LOGIN_SUCCESS state triggers a join; any other state is ignored.
                if (state == ResponseCallback.LOGIN_SUCCESS) {
                    enterRoom();
                }
            }
        });

        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(owner, new Observer<ChatMsgBody>() {
            @Override
            public void onChanged(ChatMsgBody msg) {
                if (msg == null) {
                    return;
                }

                //判断消息是否为当前聊天室消息
                if (!TextUtils.isEmpty(chatId) && !chatId.equalsIgnoreCase(msg.getSessionId())) {
                    return;
                }

                // A null type list turns type filtering off; otherwise the message type must be in
                // the list. Messages that pass are dropped without notice if no listener is set.
                if (MsgType.toArray() == null || MsgType.toArray().contains(msg.getMsgType())) {
                    if (messageListener != null) {
                        messageListener.onMessage(msg);
                    }
                }
            }
        });
        LiveEventBus.get("KEY_IMRejoinChatRoomObserver",
                        Boolean.class)
                .observe(owner, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean refresh) {
                        // The Boolean payload is not read; any post on this key re-enters the
                        // room.
                        enterRoom();
                    }
                });
    }

    /**
     * Copies the message fields into an ImChatMessage and serializes it with Gson; the JSON is
     * wrapped with ValueUtils.nonNullString before it is returned.
     */
    private String buildMessageJson(ChatMsgBody msg) {
        ImChatMessage imChatMessage = new ImChatMessage();
        imChatMessage.content = msg.getContent();
        imChatMessage.type = msg.getMsgType();

        // A type 1 message that carries a nickname keeps it; in every other case the current
        // session user's nickname is used, or an empty string when no user info is available. For
        // example, a type 2 message always goes out under the logged-in user's name.
        if (msg.getMsgType() == 1 && !TextUtils.isEmpty(msg.getNickName())) {
            imChatMessage.nickname = msg.getNickName();
        } else {
            UserInfo userInfo = UserSession.getUserInfo();
            imChatMessage.nickname = userInfo != null ? ValueUtils.nonNullString(userInfo.getNickName()) : "";
        }

        imChatMessage.contentColor = msg.getContentColor();
        imChatMessage.nobleLevel = msg.getNobleLevel();
        imChatMessage.wealthLevel = msg.getWealthLevel();
        imChatMessage.leftUrl = msg.getLeftUrl();
        imChatMessage.centerUrl = msg.getCenterUrl();
        imChatMessage.rightUrl = msg.getRightUrl();
        imChatMessage.colorBarrageBotColor = msg.getColorBarrageBotColor();
        imChatMessage.colorBarrageLogoUrl = msg.getColorBarrageLogoUrl();
        imChatMessage.headUrl = msg.getHeadUrl();
        imChatMessage.wealthImgUrl = msg.getWealthImgUrl();
        imChatMessage.mountUrl = msg.getMountUrl();
        imChatMessage.mountName = msg.getMountName();
        imChatMessage.identity = msg.getIdentity();
        imChatMessage.userId = msg.getUserId();
        imChatMessage.sign = msg.getSign();
        imChatMessage.pushTime = msg.getPushTime();
        imChatMessage.isLink = msg.getIsLink();
        imChatMessage.linkUserId = msg.getLinkUserId();
        imChatMessage.linkNickName = msg.getLinkNickName();
        Gson gson = new Gson();
        String json = gson.toJson(imChatMessage);
        return ValueUtils.nonNullString(json);
    }

    /**
     * Starts a join for chatId with the fixed count 50, after resetting joinCount. Both callbacks
     * hand their work to the activity's UI thread through runOnUiThread; if the fragment has no
     * activity when a callback arrives, the result is dropped without logging.
     */
    public void enterRoom() {
        joinCount = 0;
        Logger.warnTagged2("聊天室/enter", "开始进入聊天室/chatId=" + ValueUtils.nonNullString(chatId) +
                "defCount=50");
        ResponseCallback.getInstance().joinChatRoom(ValueUtils.nonNullString(chatId), 50, new ChatRoomCallback() {
            @Override
            public void onFailed(int code) {
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.warnTagged2("聊天室/enter", "进入聊天室失败code=" + code);
                        // These two failure codes also post a null UserInfo on the relogin key
                        // before the usual failure handling; roomCallback is still told below if
                        // the activity is alive.
                        if (code == -4 || code == 30001) {
                            LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).post(null);
                        }

                        // The activity is checked again because it may have been destroyed or
                        // begun finishing between scheduling and running this Runnable; in that
                        // case roomCallback is not told.
                        if (fragment == null || fragment.getActivity() == null ||
                                fragment.getActivity().isDestroyed()
                                || fragment.getActivity().isFinishing()) {
                            return;
                        }
                        if (roomCallback != null) {
                            roomCallback.onFailed(code);
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.warnTagged2("聊天室/enter", "进入聊天室成功");
                        lastEnterTime = new Date().getTime();
                        lastEnterTime = AppConfigApi.getTimeOffset();
                        // joinCount goes up before the liveness check, so a success still counts
                        // for hasJoined even when roomCallback is not notified.
                        joinCount++;
                        if (fragment == null || fragment.getActivity() == null ||
                                fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
                            return;
                        }
                        if (roomCallback != null) {
                            roomCallback.onSuccess();
                        }
                    }
                });
            }
        });
    }


    /**
     * Asks to quit the room; both outcomes are only logged and joinCount is left unchanged, so
     * hasJoined keeps its last value after leaving.
     */
    public void leaveRoom() {
        Logger.warnTagged2("聊天室/leave", "开始离开聊天室" +
                "chatId=" + ValueUtils.nonNullString(chatId));

        ResponseCallback.getInstance().quitChatRoom(ValueUtils.nonNullString(chatId), new ChatRoomCallback() {
            @Override
            public void onFailed(int code) {
                Logger.warnTagged2("聊天室/leave",
                        "开始离开聊天室失败code=" + code);
            }

            @Override
            public void onSuccess() {
                Logger.warnTagged2("聊天室/leave", "离开聊天室成功");
            }
        });
    }

    /**
     * A null message is ignored without touching callback. Otherwise the JSON is built first and
     * callback.onSending runs before the request. The same msg instance is later updated in place
     * with the server's id, sender, message UID and server time before onSuccess, or passed to
     * onFailed with the code and a fixed text.
     */
    public void sendMessage(ChatMsgBody msg, SendMsgCallback callback) {
        if (msg == null) {
            return;
        }

        String json = buildMessageJson(msg);
        callback.onSending(msg);

        Logger.warnTagged2("聊天室/send", "开始发送消息" +
                "chatId=" + ValueUtils.nonNullString(chatId));

        ResponseCallback.getInstance().sendMessage(ValueUtils.nonNullString(chatId),
                json, new SendMessageCallback() {
                    @Override
                    public void onSuccess(long id, String sendUserId, String messageUId,
                                          long serverTime) {
                        Logger.warnTagged2("聊天室/send", "发送消息成功");
                        msg.setId(id);
                        // The sender id returned by the server is written to both userId and
                        // fromAccount.
                        msg.setUserId(sendUserId);
                        msg.setFromAccount(sendUserId);
                        msg.setMsgUid(messageUId);
                        msg.setSendTime(serverTime);
                        callback.onSuccess(msg);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.warnTagged2("聊天室/send", "发送消息失败code=" + code);
                        callback.onFailed(msg, code, "发送消息失败");
                    }
                });
    }

    //是否进入成功
    public boolean hasJoined() {
        // True after at least one successful join since the last enterRoom call.
        return joinCount > 0;
    }

    //是否单次进入成功
    public boolean isJoinedOnce() {
        // True only when exactly one success has arrived since the last enterRoom; a count of 2
        // makes this false while hasJoined stays true.
        return joinCount == 1;
    }

    //进入信息监听回调
    public void setRoomCallback(ChatRoomCallback callback) {
        // Replaces any earlier callback; with null, join results are no longer reported.
        this.roomCallback = callback;
    }

    //消息监听
    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }
}
