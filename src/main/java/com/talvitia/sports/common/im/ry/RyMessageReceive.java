/*
 * Receives RongIM messages and routes text messages to callbacks registered by the app. It holds
 * two SDK listeners. One forwards chat text from rooms accepted by ChatRoomFilter as ChatMsgBody
 * objects and records the id of each message it sees. The other compares each text message's
 * target id with room ids from ChatRoomManager and passes the raw text to the match, anchor, gray
 * switch, domain update, member and active callbacks. The ChatMessageCallback overload of
 * registerReceiveMessageListener adds the first listener, registerRyReceiveMessageListener adds
 * the second, and each has its own remove method. Every callback is a single slot, replaced on
 * each register call.
 */
package com.talvitia.sports.common.im.ry;

import android.content.Context;

import app.constants.Constants;
import app.log.Logger;

import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.im.ImMessageConverter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;

import chatroom.ActiveMessageCallback;
import chatroom.AnchorInfoMessageCallback;
import chatroom.ChatMessageCallback;
import chatroom.ChatRoomFilter;
import chatroom.ChatRoomManager;
import chatroom.DomainUpdateMessageCallback;
import chatroom.ImGraySwitchMessageCallback;
import chatroom.MatchMessageCallback;
import chatroom.MemberMessageCallback;

import tracker.EventTracker;

public class RyMessageReceive {

    /**
     * Created when the class loads. Every getInstance caller shares the same callbacks, room id
     * and last message id.
     */
    private static volatile RyMessageReceive mRyMessageReceive = new RyMessageReceive();
    private static final String TAG = "RyMessageReceive";
    private ChatMessageCallback mIReceiveChatMessageCallBack;
    private MatchMessageCallback mIReceiveMatchMessageCallBack;
    private AnchorInfoMessageCallback mIReceiveAnchorInfoMessageCallBack;
    private ImGraySwitchMessageCallback mIReceiveImGraySwitchMessageCallBack;
    private DomainUpdateMessageCallback mIReceiveDomainUpdateMessageCallBack;
    private MemberMessageCallback mIReceiveMemberMessageCallBack;
    private ActiveMessageCallback mActiveMessageCallBack;
    /**
     * Room id whose text messages the chat listener skips. init sets it.
     */
    private String mBraleRiaRoomId;
    private Context mContext;
    /**
     * Id of the last message the chat listener saw, of any content type. It is 0 until the first
     * message arrives.
     */
    private int mLastMessageId;

    public static RyMessageReceive getInstance() {
        if (mRyMessageReceive == null) {
            synchronized (RyMessageReceive.class) {
                if (mRyMessageReceive == null) {
                    mRyMessageReceive = new RyMessageReceive();
                }
            }
        }
        return mRyMessageReceive;
    }

    public void init(String braleRiaRoomId, Context context) {
        // Replaces any earlier room id, so only one room is excluded at a time.
        mBraleRiaRoomId = braleRiaRoomId;
        // Stores the application context rather than the one passed in, so a passed Activity is
        // not held by this singleton.
        mContext = context.getApplicationContext();
    }

    public static boolean checkMessageRoomIdIsMatch(String roomId) {
        // Builds a new RyGetPushRoomId on each call and delegates the test to it. The routing
        // listener uses this to pick match rooms.
        RyGetPushRoomId appGetPushRoomId = new RyGetPushRoomId();
        return appGetPushRoomId.checkRoomIdIsMatch(roomId);
    }

    /**
     * 注册聊天消息回调，并把普通消息监听器加到融云 SDK。
     *
     * @param chatMessageCallBack 聊天消息回调
     */
    public void registerReceiveMessageListener(ChatMessageCallback chatMessageCallBack) {
        // The SDK listener is added before the callback is stored. A message arriving in between
        // finds a null callback and is not forwarded, though it is still logged and its id
        // recorded.
        RongIMClient.addOnReceiveMessageListener(onReceiveMessageListener);
        mIReceiveChatMessageCallBack = chatMessageCallBack;
    }

    public void registerReceiveMessageListener(MatchMessageCallback receiveMessageCallBack) {
        // Only stores the callback. It is read by the routing listener, which
        // registerRyReceiveMessageListener must add for it to be called.
        mIReceiveMatchMessageCallBack = receiveMessageCallBack;
    }

    public void registerReceiveMessageListener(MemberMessageCallback memberMessageCallback) {
        mIReceiveMemberMessageCallBack = memberMessageCallback;
    }

    public void registerReceiveMessageListener(ActiveMessageCallback activeMessageCallBack) {
        mActiveMessageCallBack = activeMessageCallBack;
    }

    public void registerReceiveMessageListener(
            AnchorInfoMessageCallback anchorInfoMessageCallBack) {
        mIReceiveAnchorInfoMessageCallBack = anchorInfoMessageCallBack;
    }

    public void registerReceiveMessageListener(ImGraySwitchMessageCallback imGraySwitchMessageCallBack) {
        mIReceiveImGraySwitchMessageCallBack = imGraySwitchMessageCallBack;
    }

    public void registerReceiveMessageListener(DomainUpdateMessageCallback domainUpdateMessageCallBack) {
        mIReceiveDomainUpdateMessageCallBack = domainUpdateMessageCallBack;
    }

    private void setLastMessageId(int messageId) {
        mLastMessageId = messageId;
    }

    public int getLastMessageId() {
        return mLastMessageId;
    }

    /** 普通消息监听 */
    private OnReceiveMessageWrapperListener onReceiveMessageListener =
            new OnReceiveMessageWrapperListener() {

                @Override
                public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {

                    Logger.logModule(TAG, "聊天室/Receive", "融云收到消息/");

                    if (message.getContent() instanceof TextMessage) {
                        // String.valueOf turns an unset room id into the text null, so the
                        // comparison never throws and, before init, no ordinary target id is
                        // excluded.
                        if (!String.valueOf(mBraleRiaRoomId).equals(message.getTargetId())) {
                            // For example, a text message for room A, where A is not the init room
                            // and ChatRoomFilter accepts A, is tracked, converted and forwarded. A
                            // message for the init room skips this block entirely.
                            if (ChatRoomFilter.getInstance().isChatRoom(message.getTargetId())) {
                                EventTracker.trackMessage(
                                        message.getUId(),
                                        ((TextMessage) message.getContent()).getContent());
                                if (mIReceiveChatMessageCallBack != null) {
                                    ChatMsgBody chatMsgBody =
                                            ImMessageConverter.convertToChatMsg(message);
                                    // A null conversion result is dropped silently. The try only
                                    // guards the building of the log text from chatMsgBody.
                                    if (chatMsgBody != null) {
                                        try {
                                            Logger.logModule(
                                                    TAG,
                                                    "聊天室/Receive",
                                                    "融云收到消息/content=" + chatMsgBody.toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mIReceiveChatMessageCallBack.onMessage(chatMsgBody);
                                    }
                                }
                            }
                        }
                    }

                    // Logs every received message by content type, whether or not it passed the
                    // chat filter above. Unmatched types are not logged.
                    if (message.getContent() instanceof TextMessage) {
                        Logger.debug(
                                TAG,
                                DateUtils2.formatTime(
                                                message.getSentTime(),
                                                new SimpleDateFormat(Constants.dateTimeFormat))
                                        + "-收到文本消息: "
                                        + ((TextMessage) message.getContent()).getContent());
                    } else if (message.getContent() instanceof ImageMessage) {
                        Logger.debug(
                                TAG,
                                "收到图片消息, Uri --> "
                                        + ((ImageMessage) message.getContent()).getThumUri()
                                        + "\n");
                    } else if (message.getContent() instanceof VoiceMessage) {
                        Logger.debug(
                                TAG,
                                "收到语音消息,Uri --> "
                                        + ((VoiceMessage) message.getContent()).getUri());
                        Logger.debug(
                                TAG,
                                "语音消息时长: "
                                        + ((VoiceMessage) message.getContent()).getDuration()
                                        + "\n");
                    } else if (message.getContent() instanceof FileMessage) {
                        Logger.debug(
                                TAG,
                                "服务端 Uri --> "
                                        + ((FileMessage) message.getContent()).getFileUrl()
                                        + "\n");
                    } else if (message.getContent() instanceof CustomizeMessage) {
                        Logger.debug(
                                TAG,
                                "成功发送自定义消息，它的时间戳: "
                                        + ((CustomizeMessage) message.getContent()).getSendTime());
                        Logger.debug(
                                TAG,
                                "自定义消息的内容: "
                                        + ((CustomizeMessage) message.getContent()).getContent()
                                        + "\n");
                    }
                    // Runs for every message, so the last id can belong to an image, voice, file
                    // or custom message, not only chat text.
                    setLastMessageId(message.getMessageId());
                }
            };

    public String getBraleRiaRoomId() {
        return mBraleRiaRoomId;
    }

    /** 按房间 ID 把文本消息分发给比赛、主播、灰度开关、域名更新、会员和活动回调 */
    private OnReceiveMessageWrapperListener onRyReceiveMessageListener =
            new OnReceiveMessageWrapperListener() {

                @Override
                public void onReceivedMessage(
                        Message message, ReceivedProfile receivedProfile) {
                    // Each room check below is separate, without else. A text message whose target
                    // id equals several configured room ids reaches each of their callbacks.
                    if (message != null) {
                        if (message.getContent() instanceof TextMessage) {

                            TextMessage textMessage = (TextMessage) message.getContent();

                            if (mIReceiveMatchMessageCallBack != null) {
                                // The match callback receives the message UId, while all the later
                                // callbacks receive the target room id.
                                if (checkMessageRoomIdIsMatch(message.getTargetId())) {
                                    mIReceiveMatchMessageCallBack.onMessage(
                                            message.getUId(), textMessage.getContent());
                                }
                            }

                            // String.valueOf lets a null room id from ChatRoomManager compare as
                            // the text null instead of throwing.
                            if (String.valueOf(ChatRoomManager.getInstance().getAnchorRoomId())
                                    .equals(message.getTargetId())) {
                                if (mIReceiveAnchorInfoMessageCallBack != null) {
                                    mIReceiveAnchorInfoMessageCallBack.onMessage(
                                            message.getTargetId(), textMessage.getContent());
                                }
                            }

                            if (String.valueOf(ChatRoomManager.getInstance().getImGraySwitchRoomId())
                                    .equals(message.getTargetId())) {
                                if (mIReceiveImGraySwitchMessageCallBack != null) {
                                    mIReceiveImGraySwitchMessageCallBack.onMessage(
                                            message.getTargetId(), textMessage.getContent());
                                }
                            }

                            if (String.valueOf(ChatRoomManager.getInstance().getDomainUpdateRoomId())
                                    .equals(message.getTargetId())) {
                                if (mIReceiveDomainUpdateMessageCallBack != null) {
                                    mIReceiveDomainUpdateMessageCallBack.onMessage(
                                            message.getTargetId(), textMessage.getContent());
                                }
                            }

                            if (String.valueOf(ChatRoomManager.getInstance().getMemberRoomId())
                                    .equals(message.getTargetId())) {
                                if (mIReceiveMemberMessageCallBack != null) {
                                    mIReceiveMemberMessageCallBack.onMessage(
                                            message.getTargetId(), textMessage.getContent());
                                }
                            }

                            if (String.valueOf(ChatRoomManager.getInstance().getActiveRoomId())
                                    .equals(message.getTargetId())) {
                                if (mActiveMessageCallBack != null) {
                                    mActiveMessageCallBack.onMessage(
                                            message.getTargetId(), textMessage.getContent());
                                }
                            }
                        }
                    }
                }
            };

    public void registerRyReceiveMessageListener() {
        // Adds the routing listener. It is independent of the chat listener and is removed only by
        // removeOnRyReceiveMessageListener.
        RongIMClient.addOnReceiveMessageListener(onRyReceiveMessageListener);
    }

    public void removeOnReceiveMessageListener() {
        // Removes only the chat listener. The stored callbacks and the last message id are kept.
        RongIMClient.removeOnReceiveMessageListener(onReceiveMessageListener);
    }

    public void removeOnRyReceiveMessageListener() {
        RongIMClient.removeOnReceiveMessageListener(onRyReceiveMessageListener);
    }

    private RyMessageReceive() {}
}
