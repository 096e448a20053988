/*
 * Runs the moderation flow for a live-room chat: a tap on a chat user or message leads to role
 * checks, then to an action panel or a message menu, then to confirmation dialogs that issue
 * requests through LiveChatMuteVM. Results come back through LiveData observers registered in the
 * constructor, which show toasts, report mute state and deleted messages to the MuteStateListener,
 * and open the action panel once a target user's info arrives. The view model holds the current
 * user's roles, so the role checks here read it rather than local state. When the view model
 * reports a permanent mute, a locked-account dialog is shown, and its button finishes the
 * activity.
 */
package activities.register;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.ChatUserInfo;
import com.talvitia.sports.baselib.entity.StringWheel;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.WheelPickerDialog;
import com.talvitia.sports.common.widget.dialog.GiftChoiceDialog;
import com.talvitia.sports.common.widget.dialog.MessageDialog;
import com.talvitia.sports.common.widget.dialog.SingleButtonDialog;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.vm.LiveChatMuteVM;
import com.talvitia.sports.main.widget.UserActionDialog;

import app.provider.NavigationService;

import app.view.MuteStateListener;

import span.SpanUtils;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.List;

public class ChatModerator {

    /**
     * Kept so that a second tap while the panel is still open does not stack another panel, and so
     * that dismissDialogs can close it.
     */
    private UserActionDialog actionPanel;
    private MuteStateListener muteListener;
    /**
     * Last value passed to notifyMuteChanged; read back through isMuted.
     */
    private boolean muted;
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * Package-private, like muteViewModel, so ChatUserActionListener can read the chat and room
     * ids and call the view model directly.
     */
    LiveRoomParams roomParams;
    LiveChatMuteVM muteViewModel;
    private GiftChoiceDialog menuDialog;

    public ChatModerator(FragmentActivity fragmentActivity, LifecycleOwner lifecycleOwner, LiveRoomParams liveRoomParams, MuteStateListener muteStateListener) {
        this.activity = fragmentActivity;
        this.lifecycleOwner = lifecycleOwner;
        // A null argument is replaced by a default LiveRoomParams, so later roomParams getters
        // never dereference null.
        liveRoomParams = liveRoomParams == null ? new LiveRoomParams() : liveRoomParams;
        this.roomParams = liveRoomParams;
        this.muteViewModel = AppUtils.getViewModel(fragmentActivity, LiveChatMuteVM.class);
        // The anchor id is set before any observer is registered, because isAnchor and canModerate
        // depend on it.
        this.muteViewModel.setAnchorUserId(liveRoomParams.getAnchorUserId());
        this.muteListener = muteStateListener;
        this.setup();
        // Observers are registered here against lifecycleOwner, so each new instance adds its own
        // set of observers.
        this.observeData();
    }

    /**
     * Permanent mute goes through sendBlockUser with only the user id, unlike timed mutes, which
     * also send the chat and room ids.
     */
    private void confirmPermanentMute(ChatUserInfo chatUserInfo) {
        String userNickName = chatUserInfo.getNickname();
        String userId = chatUserInfo.getUserId();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("是否确定永久禁止");
        ssb.append(highlightNickname(userNickName));
        ssb.append("发言?");
        MessageDialog msgDialog = new MessageDialog(this.activity, ssb);
        msgDialog.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (msgDialog != null) {
                    msgDialog.dismiss();
                }
                muteViewModel.sendBlockUser(userId);
            }

            @Override
            public void cancel() {
                if (msgDialog != null) {
                    msgDialog.dismiss();
                }
            }
        });
        msgDialog.show();
    }

    /**
     * type selects the request made on confirm: 1 unbans the device, 2 bans the device, 3 unbans
     * the IP and 4 bans the IP. Any other value sets no listener, but the dialog is still shown.
     */
    final void showBanConfirm(final ChatUserInfo userInfo, final int type, SpannableStringBuilder msg) {
        final MessageDialog gameDialog = new MessageDialog(this.activity, msg);
        switch (type) {
            case 1:
                gameDialog.setListener(new MessageDialog.ButtonListener() {
                    @Override
                    public void cancel() {
                        if (gameDialog != null) {
                            gameDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        muteViewModel.sendUnBanDevice(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), new BooleanCallback() {
                            @Override
                            public void onResult(boolean state) {
                                // The dialog closes only when the request reports success; on
                                // false it stays open, so the moderator can retry or cancel.
                                if (state) {
                                    gameDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case 2:
                gameDialog.setListener(new MessageDialog.ButtonListener() {
                    @Override
                    public void cancel() {
                        if (gameDialog != null) {
                            gameDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        muteViewModel.sendBanDevice(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), new BooleanCallback() {
                            @Override
                            public void onResult(boolean state) {
                                if (state) {
                                    gameDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case 3:
                gameDialog.setListener(new MessageDialog.ButtonListener() {
                    @Override
                    public void cancel() {
                        if (gameDialog != null) {
                            gameDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        muteViewModel.sendUnBanIP(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), new BooleanCallback() {
                            @Override
                            public void onResult(boolean state) {
                                if (state) {
                                    gameDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case 4:
                gameDialog.setListener(new MessageDialog.ButtonListener() {
                    @Override
                    public void cancel() {
                        if (gameDialog != null) {
                            gameDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        muteViewModel.sendBanIP(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), new BooleanCallback() {
                            @Override
                            public void onResult(boolean state) {
                                if (state) {
                                    gameDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
        }
        gameDialog.show();
    }

    /**
     * Kick-out sends the nickname as well as the user id, along with the chat and room ids.
     */
    final void confirmKickOut(ChatUserInfo chatUserInfo) {
        String kickName = chatUserInfo.getNickname();
        String kickUserId = chatUserInfo.getUserId();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("把");
        ssb.append(highlightNickname(kickName));
        ssb.append("踢出直播间吗？");
        MessageDialog msgDialog = new MessageDialog(this.activity, ssb);

        msgDialog.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (msgDialog != null) {
                    msgDialog.dismiss();
                }
                muteViewModel.sendKickOutRoom(roomParams.getChatId(), roomParams.getRoomId(), kickName, kickUserId);
            }

            @Override
            public void cancel() {
                if (msgDialog != null) {
                    msgDialog.dismiss();
                }
            }
        });

        msgDialog.show();
    }

    /**
     * Has a single button, whose only action is navigateToUserInfo, which finishes the activity.
     */
    private void showAccountLocked() {
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(activity, "该账号已被锁定");
        ChatModerator chatModerator = this;
        singleButtonDialog.setListener(() -> {
            chatModerator.navigateToUserInfo(singleButtonDialog);
        });
        singleButtonDialog.show();
    }

    /**
     * duration is the picker's value and is sent as its decimal string, e.g. 30 becomes "30".
     */
    private void confirmMute(ChatUserInfo chatUserInfo, int duration) {
        String userNickname = chatUserInfo.getNickname();
        String userId = chatUserInfo.getUserId();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("确定禁言");
        ssb.append(highlightNickname(userNickname));
        ssb.append("？");
        MessageDialog msgDialog = new MessageDialog(this.activity, ssb);
        msgDialog.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (msgDialog != null) {
                    msgDialog.dismiss();
                }
                muteViewModel.sendMuteUser(roomParams.getChatId(), roomParams.getRoomId(), userId, duration + "");
            }

            @Override
            public void cancel() {
                if (msgDialog != null) {
                    msgDialog.dismiss();
                }
            }
        });
        msgDialog.show();
    }

    final void confirmUnmute(ChatUserInfo chatUserInfo) {
        String unmuteUserName = chatUserInfo.getNickname();
        String unmuteUserId = chatUserInfo.getUserId();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("是否确定解除");
        ssb.append(highlightNickname(unmuteUserName));
        ssb.append("禁言?");
        MessageDialog msgDialog = new MessageDialog(this.activity, ssb);
        msgDialog.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (msgDialog != null) {
                    msgDialog.dismiss();
                }
                muteViewModel.sendUnmuteUser(roomParams.getChatId(), roomParams.getRoomId(), unmuteUserId);
            }

            @Override
            public void cancel() {
                if (msgDialog != null) {
                    msgDialog.dismiss();
                }
            }
        });

        msgDialog.show();
    }

    /**
     * Options come from muteViewModel.getWhells(). Integer.MAX_VALUE marks the permanent option,
     * which goes to confirmPermanentMute; any other value goes to confirmMute as a duration.
     */
    final void showMuteDurationPicker(final ChatUserInfo userInfo) {
        final WheelPickerDialog<StringWheel> picker = new WheelPickerDialog<>(activity);
        picker.setDialogWidth((int) AppUtils.getDimension2(R.dimen.dp_217));
        picker.setItemSpace((int) AppUtils.getDimension2(R.dimen.dp_20));
        picker.setTextSize(AppUtils.getDimension2(R.dimen.sp_17));
        picker.show();
        picker.setData(muteViewModel.getWhells());
        picker.setTitle("请选择禁言时间");

        SpannableString canceld = SpanUtils.coloredText("取消",
                Color.parseColor("#a5a5a5"));
        picker.setCancelButton(canceld, new WheelPickerDialog.OnWheelSelectListener<StringWheel>() {
            @Override
            public boolean onButtonClick(View view, StringWheel stringWheel) {
                if (picker != null) {
                    picker.dismiss();
                }
                return false;
            }
        });
        SpannableString confirm = SpanUtils.coloredText("确定",
                Color.parseColor("#cb9a66"));
        picker.setConfirmButton(confirm,
                new WheelPickerDialog.OnWheelSelectListener<StringWheel>() {
                    @Override
                    public boolean onButtonClick(View view, StringWheel stringWheel) {
                        if (picker != null) {
                            picker.dismiss();
                        }
                        // Example: if the wheel item's value is Integer.MAX_VALUE, sendBlockUser
                        // runs after the next confirmation; if it is 60, sendMuteUser receives
                        // "60".
                        if (stringWheel.getText() == Integer.MAX_VALUE) {
                            confirmPermanentMute(userInfo);
                        } else {
                            confirmMute(userInfo, stringWheel.getText());
                        }
                        return false;
                    }
                });

    }

    private void observeData() {
        muteViewModel.muteUserDate.observe(lifecycleOwner, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo chatUserInfo) {
                if (chatUserInfo != null) {
                    // A user counts as muted if any one of the three flags is set: timed mute,
                    // permanent mute or global mute.
                    notifyMuteChanged(chatUserInfo.isMute() || chatUserInfo.isMuteForever() || chatUserInfo.isMuteGlobal());
                    if (chatUserInfo.isMuteForever()) {
                        showAccountLocked();
                    }
                }
            }
        });
        // Shows one toast per action result: the success payload as text, or the error message.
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

        // On success, the list from the view model goes to the listener's onMuted. Nothing is
        // passed on failure, only the toast.
        muteViewModel.deleteData.observe(lifecycleOwner, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> resource) {
                if (resource.isSuccess()) {
                    if (muteListener != null) {
                        muteListener.onMuted(resource.getData());
                    }
                } else {
                    ToastUtils.show(resource.getMessage());
                }
            }
        });

        ChatModerator chatModerator = this;
        // A target user's info, requested by onChatUserClicked, arrives here and may open the
        // action panel.
        this.muteViewModel.targetUserData.observe(this.lifecycleOwner, resource -> chatModerator.onTargetUserLoaded(resource));
    }

    /**
     * Returns false for null, permanently muted, globally muted or kicked-out targets. Otherwise a
     * super admin or anchor may act on anyone but a super admin. A room admin may act only on a
     * target that is neither a super admin, nor the anchor, nor another room admin. Example: a
     * room admin tapping another room admin gets false, while the anchor tapping that same user
     * gets true.
     */
    private boolean canModerate(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return false;
        }
        if (chatUserInfo.isMuteForever()) {
            return false;
        }

        if (chatUserInfo.isMuteGlobal()) {
            return false;
        }

        if (chatUserInfo.isKickOut()) {
            return false;
        }

        // Users with none of the three roles fall through to false.
        if (muteViewModel.isSuperAdmin() || muteViewModel.isRoomAdmin() || muteViewModel.isAnchor()) {
            if (muteViewModel.isSuperAdmin() && !chatUserInfo.isSuperAdmin()) {
                return true;
            }

            if (muteViewModel.isAnchor() && !chatUserInfo.isSuperAdmin()) {
                return true;
            }

            if (muteViewModel.isRoomAdmin() && !chatUserInfo.isSuperAdmin() && !muteViewModel.isAnchor(chatUserInfo.getUserId()) && !chatUserInfo.isRoomAdmin()) {
                return true;
            }

        }

        return false;
    }

    /**
     * ClickableSpan by default paints link colour with an underline. Overriding updateDrawState
     * keeps the nickname in the same colour as the coloured span, without underline. The click
     * handler does nothing, so the name is only styled.
     */
    final SpannableString highlightNickname(final String content) {
        int color = Color.parseColor("#2679F4");
        SpannableString ss = SpanUtils.coloredText(content, color);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                super.updateDrawState(tp);
                if (tp != null) {
                    tp.setColor(color);
                    tp.setUnderlineText(false);
                }
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        }, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Runs on each targetUserData emission. Failed loads, targets outside canModerate, and
     * emissions while a panel is already showing are ignored.
     */
    private void onTargetUserLoaded(Resource<ChatUserInfo> resource) {
        if (!resource.isSuccess()) {
            return;
        }

        ChatUserInfo chatUserInfo = resource.getData();
        if (!canModerate(chatUserInfo)) {
            return;
        }

        if (actionPanel != null && actionPanel.isShowing()) {
            return;
        }

        // A super admin gets MODE_USER, and an anchor who is not a super admin gets
        // MODE_ROOM_ADMIN. A room admin alone keeps MODE_NONE.
        int mode = UserActionDialog.MODE_NONE;
        if (muteViewModel.isSuperAdmin()) {
            mode = UserActionDialog.MODE_USER;
        } else {
            if (muteViewModel.isAnchor()) {
                mode = UserActionDialog.MODE_ROOM_ADMIN;
            }
        }

        actionPanel = new UserActionDialog(this.activity, chatUserInfo, mode);
        // The panel's buttons are handled by ChatUserActionListener, which calls back into this
        // instance.
        actionPanel.setOnActionListener(new ChatUserActionListener(this));
        actionPanel.show();
    }

    /**
     * Closes the dialog, gets the service registered at the router path, casts it to
     * NavigationService, and runs init, setLifecycleOwner and release in that order. It then
     * finishes the activity.
     */
    private void navigateToUserInfo(SingleButtonDialog singleButtonDialog) {
        if (singleButtonDialog != null) {
            singleButtonDialog.dismiss();
        }
        Object serviceInstance = ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
        NavigationService navigationService = (NavigationService) serviceInstance;
        navigationService.init(this.activity);
        navigationService.setLifecycleOwner(this.lifecycleOwner);
        navigationService.release();
        if (this.activity != null) {
            this.activity.finish();
        }
    }

    /**
     * Ignored when the body is null, the viewer is logged out, the user id is empty, or the id is
     * the viewer's own.
     */
    public void onChatUserClicked(ChatMsgBody body) {
        if ((body != null) && muteViewModel.isLogin()) {
            String userId = body.getUserId();
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            if (userId.equals(muteViewModel.getUserId())) {
                return;
            }


            // When the viewer's roles are not yet known, only the fetch is started and this tap is
            // dropped; a later tap finds the roles loaded.
            if (!muteViewModel.hasRole()) {
                // 获取当前用户权限.
                muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
                return;
            }

            // 普通用户不能操作.
            if (muteViewModel.isSuperAdmin() || muteViewModel.isRoomAdmin() || muteViewModel.isAnchor()) {
                // The answer arrives through targetUserData at onTargetUserLoaded, so no panel
                // opens here.
                muteViewModel.getTargetUserInfo(userId, roomParams.getRoomId(), body.getNobleLevel(), body.getWealthImgUrl());
            }
        }
    }

    /**
     * Closes whichever of the action panel and message menu is showing; dialogs opened from them
     * are not tracked here.
     */
    public void dismissDialogs() {
        if (this.actionPanel != null && this.actionPanel.isShowing()) {
            this.actionPanel.dismiss();
        }

        if (this.menuDialog != null && this.menuDialog.isShowing()) {
            this.menuDialog.dismiss();
        }
    }

    /**
     * Updates the cached flag first, so isMuted already matches when the listener runs.
     */
    public void notifyMuteChanged(final boolean isMuted) {
        this.muted = isMuted;
        if (this.muteListener != null) {
            this.muteListener.onMuteStateChanged(isMuted);
        }
    }

    /**
     * Needs a non-null message and a non-empty list. It follows the same login, empty-id and
     * role-fetch rules as onChatUserClicked, but skips the check against the viewer's own id.
     */
    public void showMessageMenu(ChatMsgBody chatMsgBody, final List<ChatMsgBody> chatMsgBodyList) {
        if (chatMsgBody == null || chatMsgBodyList == null || chatMsgBodyList.isEmpty()) {
            return;
        }

        if (muteViewModel.isLogin()) {
            final String userId = chatMsgBody.getUserId();
            final String msgUid = chatMsgBody.getMsgUid();
            // The send time is passed on as its string form, e.g. 1700 becomes "1700".
            final String sendTime = chatMsgBody.getSendTime() + "";
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            if (!muteViewModel.hasRole()) {
                // 获取当前用户权限.
                muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
                return;
            }

            if (this.menuDialog != null && this.menuDialog.isShowing()) {
                return;
            }

            // 普通用户不能操作.
            if (muteViewModel.isSuperAdmin() || muteViewModel.isAnchor()) {
                menuDialog = new GiftChoiceDialog(this.activity);
                menuDialog.setListener(new GiftChoiceDialog.SelectListener() {
                    @Override
                    public void onSelected(int position) {
                        // Position 0 deletes the single message by its uid. Position 1 deletes in
                        // batch, passing the whole message list. Other positions do nothing.
                        if (position == 0) {
                            if (muteViewModel != null) {
                                muteViewModel.deleteItem(userId, roomParams.getChatId(), msgUid, sendTime);
                            }
                        } else if (position == 1) {
                            if (muteViewModel != null) {
                                muteViewModel.deleteBatch(userId, roomParams.getChatId(), chatMsgBodyList, sendTime);
                            }
                        }
                    }
                });

                menuDialog.show();
            }
        }
    }

    private void setup() {
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Reports whether a ban or unban request succeeded; showBanConfirm uses it to decide whether
     * to close its dialog.
     */
    public interface BooleanCallback {
        void onResult(boolean state);

    }

    /**
     * Re-fetches the viewer's chat info only when the flag is true; a false value does nothing.
     */
    public void refreshCurrentUserIf(boolean isMuted) {
        if (isMuted) {
            muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
        }
    }

    public void refreshCurrentUser() {
        muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
    }

    public void onAccountLocked() {
        showAccountLocked();
    }
}
