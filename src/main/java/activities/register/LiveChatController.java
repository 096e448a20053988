/*
 * Handles chat moderation in a live room. Message taps and long-presses from the chat view become
 * requests on a LiveChatMuteVM. The view model's LiveData results come back through observers that
 * update the mute state, show toasts, open dialogs or pass deleted messages to the
 * MuteStateListener. Role checks for super admin, room admin and anchor read the current user's
 * chat info. When no role is loaded yet, a tap or press only asks for that info, so the user has
 * to try again once it arrives.
 */
package activities.register;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.ChatUserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.dialog.GiftChoiceDialog;
import com.talvitia.sports.common.widget.dialog.SingleButtonDialog;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.liveroom.vm.LiveChatMuteVM;
import com.talvitia.sports.main.widget.UserActionDialog;
import com.talvitia.sports.main.widget.UserBanDialog;

import app.provider.NavigationService;
import app.view.LiveRoomView;
import app.view.MuteStateListener;
import resource.Resource;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.List;

public class LiveChatController implements LiveRoomView {
    /**
     * Kept so that a second dialog is not opened while one is showing, and so that onDestroy can
     * dismiss it.
     */
    private UserBanDialog actionDialog;
    private GiftChoiceDialog deleteDialog;
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * roomParams and muteViewModel are package-visible because UserBanActionHandler reads the chat
     * id, the room id and the view model through the controller.
     */
    LiveRoomParams roomParams;
    LiveChatMuteVM muteViewModel;
    private MuteStateListener callback;
    private boolean muted;

    public LiveChatController(FragmentActivity activity, LifecycleOwner owner, LiveRoomParams params, MuteStateListener callback) {
        this.activity = activity;
        this.lifecycleOwner = owner;
        // A missing params object is replaced by an empty one, so later getRoomId and getChatId
        // calls have an object to read from.
        if (params == null) {
            params = new LiveRoomParams();
        }
        this.roomParams = params;
        muteViewModel = AppUtils.getViewModel(activity, LiveChatMuteVM.class);
        muteViewModel.setAnchorUserId(params.getAnchorUserId());
        this.callback = callback;
        init();
        // Observers are registered after callback and params are set, because the values they
        // receive use both.
        observeViewModel();
    }

    private void observeViewModel() {
        muteViewModel.muteUserDate.observe(lifecycleOwner, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo info) {
                if (info != null) {
                    // Any of the three mute flags counts as muted. A permanent mute also opens the
                    // locked-account dialog, which ends by closing the room.
                    setMuted(info.isMute() || info.isMuteForever() || info.isMuteGlobal());
                    if (info.isMuteForever())
                        showAccountLockedDialog();
                }
            }
        });
        muteViewModel.actionData.observe(lifecycleOwner, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isSuccess()) {
                    ToastUtils.show(resource.getData());
                } else {
                    ToastUtils.show(resource.getMessage());
                }
            }
        });
        muteViewModel.deleteData.observe(lifecycleOwner, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> resource) {
                // A successful delete passes the returned list to the listener, and a failure only
                // shows the message.
                if (resource.isSuccess()) {
                    if (callback != null) {
                        callback.onMuted(resource.getData());
                    }
                } else {
                    ToastUtils.show(resource.getMessage());
                }
            }
        });
        // Filled by getTargetUserInfo, which onMessageClicked calls only for super admins.
        muteViewModel.targetUserData.observe(lifecycleOwner, resource -> {
            showUserActionDialog(resource);
        });
    }

    /**
     * Targets that are muted permanently, muted globally or kicked out are never actionable. A
     * super admin or the anchor may act on anyone who is not a super admin. A room admin may act
     * only on plain users, meaning not a super admin, not the anchor and not another room admin.
     * For example, a room admin checking another room admin gets false, while the anchor checking
     * that same user gets true.
     */
    private boolean canMuteUser(ChatUserInfo info) {
        if (info == null)
            return false;
        if (info.isMuteForever()) {
            return false;
        }
        if (info.isMuteGlobal()) {
            return false;
        }
        if (info.isKickOut()) {
            return false;
        }
        if (muteViewModel.isSuperAdmin() || muteViewModel.isRoomAdmin() || muteViewModel.isAnchor()) {
            if (muteViewModel.isSuperAdmin()) {
                if (!info.isSuperAdmin()) {
                    return true;
                }
            }

            if (muteViewModel.isAnchor()) {
                if (!info.isSuperAdmin()) {
                    return true;
                }
            }

            if (muteViewModel.isRoomAdmin()) {
                if (!info.isSuperAdmin() && !muteViewModel.isAnchor(info.getUserId()) && !info.isRoomAdmin()) {
                    return true;
                }
            }
        }
        return false;
    }


    private void showUserActionDialog(Resource resource) {
        // A failed lookup shows nothing. On success the data is cast to ChatUserInfo.
        if (resource.isSuccess()) {
            ChatUserInfo chatUserInfo = (ChatUserInfo) resource.getData();
            if (!canMuteUser(chatUserInfo))
                return;

            if (actionDialog != null && actionDialog.isShowing())
                return;

            // Super admin is checked first, so a user who is both super admin and anchor gets
            // MODE_USER. Any other allowed user gets MODE_NONE.
            int mode = UserActionDialog.MODE_NONE;
            if (muteViewModel.isSuperAdmin()) {
                mode = UserActionDialog.MODE_USER;
            } else if (muteViewModel.isAnchor()) {
                mode = UserActionDialog.MODE_ROOM_ADMIN;
            }
            actionDialog = new UserBanDialog(activity, chatUserInfo, mode);
            actionDialog.setOnActionListener(new UserBanActionHandler(this));
            actionDialog.show();
        }
    }

    private void onAccountLockedConfirmed(SingleButtonDialog dialog) {
        if (dialog != null)
            dialog.dismiss();
        // The provider found by its route is given the activity and the lifecycle owner before
        // release() runs. The room activity is closed after that.
        NavigationService service = (NavigationService) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
        service.init(activity);
        service.setLifecycleOwner(lifecycleOwner);
        service.release();
        if (activity != null) {
            activity.finish();
        }

    }

    private void showAccountLockedDialog() {
        SingleButtonDialog dialog = new SingleButtonDialog(activity, "该账号已被锁定");
        // The listener holds the dialog so that the confirm handler can dismiss it before leaving.
        dialog.setListener(() -> onAccountLockedConfirmed(dialog));
        dialog.show();
    }

    @Override
    public void onMessageLongPress(ChatMsgBody chatMsgBody, List<ChatMsgBody> sameMsgList) {
        // An empty sameMsgList stops the long press, even though only the batch option uses it.
        if (chatMsgBody == null || sameMsgList == null || sameMsgList.isEmpty())
            return;
        if (!muteViewModel.isLogin())
            return;
        String userId = chatMsgBody.getUserId();
        String msgUid = chatMsgBody.getMsgUid();
        String sendTime = chatMsgBody.getSendTime() + "";
        if (TextUtils.isEmpty(userId))
            return;
        // Without a loaded role, the press only requests the current user's chat info.
        if (!muteViewModel.hasRole()) {
            muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
            return;
        }
        if (deleteDialog != null && deleteDialog.isShowing())
            return;

        // Only super admins get the delete menu. Choice 0 deletes the single message by its
        // msgUid, choice 1 deletes the messages in sameMsgList, and other indexes do nothing.
        if (muteViewModel.isSuperAdmin()) {
            deleteDialog = new GiftChoiceDialog(activity);
            deleteDialog.setListener(new GiftChoiceDialog.SelectListener() {
                @Override
                public void onSelected(int which) {
                    if (which == 0) {
                        if (muteViewModel != null) {
                            muteViewModel.deleteItem(userId, roomParams.getChatId(), msgUid, sendTime);
                        }
                    } else if (which == 1) {
                        if (muteViewModel != null) {
                            muteViewModel.deleteBatch(userId, roomParams.getChatId(), sameMsgList, sendTime);
                        }
                    }
                }
            });
            deleteDialog.show();
        }
    }

    @Override
    public void onMessageClicked(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null)
            return;
        if (!muteViewModel.isLogin())
            return;

        String userId = chatMsgBody.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Clicking one's own message never starts a lookup.
        if (userId.equals(muteViewModel.getUserId())) {
            return;
        }
        if (!muteViewModel.hasRole()) {
            muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
            return;
        }
        if (muteViewModel.isSuperAdmin()) {
            muteViewModel.getTargetUserInfo(userId, roomParams.getRoomId(), chatMsgBody.getNobleLevel(), chatMsgBody.getWealthImgUrl());
        }
    }

    @Override
    public void onLoginStateChanged(boolean login) {
        // Only a login reloads the current user's info. A logout changes nothing here.
        if (login)
            muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed so they are not left on a destroyed activity's window.
        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }


    @Override
    public void refreshCurrentUser() {
        muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
    }


    public void setMuted(boolean muted) {
        this.muted = muted;
        // The listener is told on every call, even when the value is unchanged.
        if (callback !=null){
            callback.onMuteStateChanged(muted);
        }
    }


    private void init() {
    }
}
