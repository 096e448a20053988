package config;

import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;
import com.talvitia.sports.common.utils.MmkvStore;

import app.context.AppHolder;

/**
 * The chat tabs of a live room. The private chat switch and its page address come from the room's
 * private-chat answer, which PCLiveVM stores ("show_private_chat", "privateLink"); the public chat
 * and the match panel have no switch.
 */
public class ChatUrlProvider {

    public static boolean isChatEnabled() {
        return true;
    }

    public static boolean isMatchDetailEnabled() {
        return true;
    }

    public static boolean isPrivateChatEnabled() {
        return MmkvStore.getBooleanOrDefault("show_private_chat", false);
    }

    /** The private chat page of the current room. */
    public static String getUrl() {
        return MmkvStore.getStringOrDefault("privateLink", "");
    }

    /** The private chat page the private chat tab opens. */
    public static String getPrivateChatId() {
        return getUrl();
    }

    /** Counts a visit to a live room. */
    public static void trackEnter() {
        UmengUtil.pageEvent1(AppHolder.getContext(), "直播间");
    }
}
