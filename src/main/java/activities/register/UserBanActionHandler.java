/*
 * Turns ban-dialog actions into toggle requests on the controller's view model. Each action sends
 * the unban request if the target's matching flag is set, and otherwise the ban request. Each
 * request passes the room's chat id, the room id and the target's user id. A null user sends
 * nothing.
 */
package activities.register;

import com.talvitia.sports.baselib.data.live.ChatUserInfo;
import com.talvitia.sports.main.widget.UserBanDialog;

class UserBanActionHandler implements UserBanDialog.BanActionListener {
		/**
		 * Read for its package-visible roomParams and muteViewModel, so this class must stay in
		 * the controller's package.
		 */
		final LiveChatController controller;

		@Override
		public void onBanIp(ChatUserInfo user) {
			if (user == null)
				return;
			if (user.isBanIP()) {
				controller.muteViewModel.sendUnBanIP(controller.roomParams.getChatId(), controller.roomParams.getRoomId(), user.getUserId(), null);
			} else {
				controller.muteViewModel.sendBanIP(controller.roomParams.getChatId(), controller.roomParams.getRoomId(), user.getUserId(), null);
			}
		}

		@Override
		public void onBanDevice(ChatUserInfo user) {
			if (user == null)
				return;
			if (user.isBanDevice()) {
				controller.muteViewModel.sendUnBanDevice(controller.roomParams.getChatId(), controller.roomParams.getRoomId(), user.getUserId(), null);
			} else {
				controller.muteViewModel.sendBanDevice(controller.roomParams.getChatId(), controller.roomParams.getRoomId(), user.getUserId(), null);
			}
		}

		UserBanActionHandler(LiveChatController controller) {
			this.controller = controller;
		}
	}
