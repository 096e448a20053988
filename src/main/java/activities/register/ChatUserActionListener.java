/*
 * Translates button presses on the user action panel into ChatModerator calls. Each handler
 * ignores a null user and reads that user's current flag to pick the opposite action: unmute
 * versus mute, unban versus ban for device and IP, remove versus grant room admin. Mute, ban and
 * the profile button lead to a confirmation dialog, while the admin toggle calls the view model at
 * once.
 */
package activities.register;

import android.text.SpannableStringBuilder;

import com.talvitia.sports.baselib.data.live.ChatUserInfo;

import com.talvitia.sports.main.widget.UserActionDialog;

class ChatUserActionListener implements UserActionDialog.UserActionListener {
    final ChatModerator moderator;

    ChatUserActionListener(ChatModerator moderator) {
        this.moderator = moderator;
    }

    @Override
    public void onProfileClick(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        // The profile button leads to the kick-out confirmation.
        this.moderator.confirmKickOut(chatUserInfo);
    }

    @Override
    public void onMuteClick(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        if (chatUserInfo.isMute()) {
            this.moderator.confirmUnmute(chatUserInfo);
        } else {
            // A user not under a timed mute first gets the duration picker, which then leads to a
            // confirmation.
            this.moderator.showMuteDurationPicker(chatUserInfo);
        }
    }

    @Override
    public void onBanDeviceClick(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (chatUserInfo.isBanDevice()) {
            ssb.append("是否确定解禁");
            ssb.append(this.moderator.highlightNickname(chatUserInfo.getNickname()));
            ssb.append("设备？");
            // Type codes match showBanConfirm: 1 unbans the device, 2 bans it.
            this.moderator.showBanConfirm(chatUserInfo, 1, ssb);
        } else {
            ssb.append("是否确定禁止");
            ssb.append(this.moderator.highlightNickname(chatUserInfo.getNickname()));
            ssb.append("设备？");
            this.moderator.showBanConfirm(chatUserInfo, 2, ssb);
        }
    }

    @Override
    public void onBanIpClick(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (chatUserInfo.isBanIP()) {
            ssb.append("是否确定解禁");
            ssb.append(this.moderator.highlightNickname(chatUserInfo.getNickname()));
            ssb.append("IP？");
            // Type codes match showBanConfirm: 3 unbans the IP, 4 bans it.
            this.moderator.showBanConfirm(chatUserInfo, 3, ssb);
        } else {
            ssb.append("是否确定禁止");
            ssb.append(this.moderator.highlightNickname(chatUserInfo.getNickname()));
            ssb.append("IP？");
            this.moderator.showBanConfirm(chatUserInfo, 4, ssb);
        }
    }

    @Override
    public void onSetAdminClick(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }

        // The admin role is toggled straight through the view model, with no confirmation dialog.
        if (chatUserInfo.isRoomAdmin()) {
            this.moderator.muteViewModel.unSetRoomAdmin(this.moderator.roomParams.getChatId(), this.moderator.roomParams.getRoomId(), chatUserInfo.getUserId());
        } else {
            this.moderator.muteViewModel.setRoomAdmin(this.moderator.roomParams.getChatId(), this.moderator.roomParams.getRoomId(), chatUserInfo.getUserId());
        }
    }
}
