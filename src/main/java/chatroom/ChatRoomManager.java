package chatroom;

import android.app.Application;

import com.talvitia.sports.common.im.BaseImClient;
import com.talvitia.sports.common.im.ImRoomIdProvider;
import com.talvitia.sports.common.im.ry.RyMessageReceive;

import app.sports.parser.ChatMessageHandler;
import chat.ChatRoomCallback;
import imclient.ImClientFactory;

/**
 * The app's push rooms on the IM service: which client carries them (ImClientFactory), the room
 * ids of this environment, and the handlers of the system rooms (match pushes, anchor messages,
 * IM switch, domain updates, member levels, active-user switches). CacheService logs in and joins
 * the rooms; the score screens pick the list room of the sport they show (setCurrentRoom), and
 * the match pages follow one match (updateRoomStatus). Pushed match messages go to the parsers of
 * ChatMessageHandler.
 */
public class ChatRoomManager {

    private static final ChatRoomManager INSTANCE = new ChatRoomManager();

    public interface OnSelectListener {
        void select(int id);
    }

    public interface OnRefChangeListener {
        void updateRef(int refId, int line, int module, boolean isSelected);
    }

    private volatile boolean enabled = false;
    private volatile boolean loggedIn = false;
    private ImRoomIdProvider roomIds;

    private OnSelectListener onSelectListener = ChatMessageHandler.getInstance();
    private OnRefChangeListener onRefChangeListener = ChatMessageHandler.getInstance();

    private ForwardMessageCallback forwardMessageCallback;
    private AnchorMessageCallback anchorMessageCallback;
    private ChatRoomSwitchCallback chatRoomSwitchCallback;
    private DomainUpdateCallback domainUpdateCallback;
    private EmptyCallback emptyCallback;
    private ActiveUserCallback activeUserCallback;

    public static ChatRoomManager getInstance() {
        return INSTANCE;
    }

    private ChatRoomManager() {
    }

    /**
     * Starts the IM client (the one ImClientFactory holds; imType and appId are the build's IM
     * settings from AppConfigFlags) and routes the system rooms' messages to the callbacks set by
     * CacheService. Later calls do nothing.
     */
    public synchronized void init(int imType, String appId, Application application) {
        if (enabled) return;
        BaseImClient client = getImService();
        client.init(application);
        if (client.getType() == BaseImClient.RongYunIM) {
            RyMessageReceive receive = RyMessageReceive.getInstance();
            receive.init(getChatRoomId(), application);
            receive.registerReceiveMessageListener((MatchMessageCallback) (key, content) -> {
                if (forwardMessageCallback != null) forwardMessageCallback.onMessage(key, content);
            });
            receive.registerReceiveMessageListener((AnchorInfoMessageCallback) (key, content) -> {
                if (anchorMessageCallback != null) anchorMessageCallback.onMessage(key, content);
            });
            receive.registerReceiveMessageListener((ImGraySwitchMessageCallback) (key, content) -> {
                if (chatRoomSwitchCallback != null) chatRoomSwitchCallback.onMessage(key, content);
            });
            receive.registerReceiveMessageListener((DomainUpdateMessageCallback) (key, content) -> {
                if (domainUpdateCallback != null) domainUpdateCallback.onMessage(key, content);
            });
            receive.registerReceiveMessageListener((MemberMessageCallback) (key, content) -> {
                if (emptyCallback != null) emptyCallback.onMessage(key, content);
            });
            receive.registerReceiveMessageListener((ActiveMessageCallback) (key, content) -> {
                if (activeUserCallback != null) activeUserCallback.onMessage(key, content);
            });
            receive.registerRyReceiveMessageListener();
        }
        enabled = true;
    }

    public BaseImClient getImService() {
        return ImClientFactory.getInstance().getThirdImClient();
    }

    private synchronized ImRoomIdProvider roomIds() {
        if (roomIds == null) {
            roomIds = getImService().buildGetPushRoomId();
        }
        return roomIds;
    }

    /**
     * True once init ran; pushed messages then go to the parsers (ImConfig.sendParsedMessage).
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Rooms can be joined once the IM login succeeded.
     */
    public boolean isReady() {
        return enabled && loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void markLoggedIn() {
        loggedIn = true;
    }

    public boolean isConnected() {
        return getImService().isConnected();
    }

    public void disconnect() {
        loggedIn = false;
        getImService().logout();
    }

    public void setForwardMessageCallback(ForwardMessageCallback callback) {
        forwardMessageCallback = callback;
    }

    public void setAnchorMessageCallback(AnchorMessageCallback callback) {
        anchorMessageCallback = callback;
    }

    public void setChatRoomSwitchCallback(ChatRoomSwitchCallback callback) {
        chatRoomSwitchCallback = callback;
    }

    public void setDomainUpdateCallback(DomainUpdateCallback callback) {
        domainUpdateCallback = callback;
    }

    public void setEmptyCallback(EmptyCallback callback) {
        emptyCallback = callback;
    }

    public void setActiveUserCallback(ActiveUserCallback callback) {
        activeUserCallback = callback;
    }

    /**
     * The global push room, joined right after login.
     */
    public String getChatRoomId() {
        return roomIds().getGlobalRoomId();
    }

    /**
     * The IM switch room (ImCmdMessage commands and ImActiveType switches).
     */
    public String getSwitchRoomId() {
        return roomIds().getImGraySwitchRoomId();
    }

    public String getImGraySwitchRoomId() {
        return getSwitchRoomId();
    }

    public String getDomainRoomId() {
        return roomIds().getDomainUpdateRoomId();
    }

    public String getDomainUpdateRoomId() {
        return getDomainRoomId();
    }

    public String getMemberExpRoomId() {
        return roomIds().getMemberLevelRoomId();
    }

    public String getMemberRoomId() {
        return getMemberExpRoomId();
    }

    /**
     * The feature-switch room (active-user switches, forced login, match tabs).
     */
    public String getActiveUserRoomId() {
        return roomIds().getActiveSwitchRoomId();
    }

    public String getActiveRoomId() {
        return getActiveUserRoomId();
    }

    /**
     * The live room of anchor messages.
     */
    public String getAnchorRoomId() {
        return roomIds().getLiveGlobalRoomId();
    }

    /**
     * The live push stream a broadcasting anchor keeps subscribed.
     */
    public String getStreamId() {
        return getAnchorRoomId();
    }

    /**
     * The list room of a score mode: 1 football, 2 basketball, 3 baseball, 5 tennis, 101 CS:GO,
     * 102 LOL, 103 King of Glory, 104 (and any other e-sports mode) DOTA2.
     */
    public String getRoomId(int mode) {
        ImRoomIdProvider ids = roomIds();
        switch (mode) {
            case 1:
                return ids.getFootballListRoomId();
            case 2:
                return ids.getBasketballListRoomId();
            case 3:
                return ids.getBaseballListRoomId();
            case 5:
                return ids.getTennisListRoomId();
            case 101:
                return ids.getESportCSGOListRoomId();
            case 102:
                return ids.getESportLOLListRoomId();
            case 103:
                return ids.getESportKOGListRoomId();
            default:
                return ids.getESportDOTA2ListRoomId();
        }
    }

    /**
     * The score mode now shown; its status messages get a parser.
     */
    public void setCurrentRoom(int mode) {
        if (onSelectListener != null) onSelectListener.select(mode);
    }

    /**
     * A match page follows (selected) or stops following one match's pushed messages.
     */
    public void updateRoomStatus(Long roomId, int matchId, int sportId, boolean selected) {
        if (onRefChangeListener != null) onRefChangeListener.updateRef(matchId, matchId, sportId, selected);
    }

    public void joinRoom(String roomId, ChatRoomCallback callback) {
        getImService().joinChatRoom(roomId, callback);
    }

    public void quitRoom(String roomId, ChatRoomCallback callback) {
        getImService().leaveChatRoom(roomId, callback);
    }

    public void leaveRoom(String roomId, ChatRoomCallback callback) {
        quitRoom(roomId, callback);
    }

    public void subscribe(String streamId, ChatRoomCallback callback) {
        joinRoom(streamId, callback);
    }

    public void unsubscribe(String streamId, ChatRoomCallback callback) {
        quitRoom(streamId, callback);
    }
}
