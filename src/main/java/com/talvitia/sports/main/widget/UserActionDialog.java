/*
 * Bottom sheet that shows a chat user's avatar, nickname and noble and wealth badges, plus action
 * buttons, and reports button taps to a UserActionListener. The mode given to the constructor
 * picks the button set in bindUser. MODE_USER shows mute, ban-device and ban-IP buttons.
 * MODE_ROOM_ADMIN hides mute and reuses the other two buttons for mute and room-admin toggles. Any
 * other value, including MODE_NONE, shows only mute. Views are bound once, from onCreate through
 * initViews, and each action calls its listener and then dismisses; with no listener set, action
 * taps do nothing.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.ChatUserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;
import com.talvitia.sports.utils.PendingIntHolder;

import app.executor.NobilityUtils;

public class UserActionDialog extends Dialog {

    /**
     * These values are compared with mode in bindUser. MODE_NONE is 0 through default
     * initialization.
     */
    public static int MODE_NONE;
    public static int MODE_USER = 1;
    public static int MODE_ROOM_ADMIN = 2;
    private ChatUserInfo userInfo;
    private Context context;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView detailView;
    private ViewGroup adminGroup;
    private ImageView nobleBadge;
    private ImageView wealthBadge;
    private TextView muteButton;
    private TextView banDeviceButton;
    private TextView banIpButton;
    private UserActionListener actionListener;
    private int mode;

    public UserActionDialog(@NonNull Context context, ChatUserInfo user, int mode) {
        super(context, R.style.LiveGiftDialog);
        this.context = context;
        this.userInfo = user;
        this.mode = mode;
    }

    /**
     * Parses the level text as an int. A result of 0 or less gives null, which hides the badge in
     * bindUser, and a positive value gives the icon that NobilityUtils maps it to.
     */
    private Drawable getNobleDrawable(String level) {
        int levelValue = ParseUtils.parseInt(level);

        if (levelValue > 0) {
            int drawableRes = NobilityUtils.getNobleIconRes(levelValue);

            return AppUtils.getDrawable(drawableRes);
        }
        return null;
    }

    private void initViews() {
        avatarView = findViewById(R.id.zj4);
        findViewById(R.id.lp).setOnClickListener(this::onBackgroundClick);
        nicknameView = findViewById(R.id.yx);
        nobleBadge = findViewById(R.id.ub);
        muteButton = findViewById(R.id.zjs);
        banDeviceButton = findViewById(R.id.zje);
        banIpButton = findViewById(R.id.zja);
        wealthBadge = findViewById(R.id.u1);
        detailView = findViewById(R.id.zj8);
        adminGroup = findViewById(R.id.zj0);
        View overLay = findViewById(R.id.yt);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The overlay fills the dialog, with its top margin set to PendingIntHolder's stored value
        // minus 2. Taps on it dismiss the dialog.
        layoutParams.setMargins(0, PendingIntHolder.getPendingInt() - 2, 0, 0);
        overLay.setLayoutParams(layoutParams);
        overLay.setOnClickListener(this::onOverlayClick);
        // This cancel view's id comes from the baselib R class, not from this module's R.
        findViewById(com.talvitia.sports.baselib.R.id.yp).setOnClickListener(this::onCancelClick);
        // Binding runs last because bindUser writes to every view field looked up above.
        bindUser(userInfo);
    }

    /**
     * A null user leaves the views as the layout defines them, with no action handlers. Inside the
     * try, an exception stops the binding at that point and is printed.
     */
    private void bindUser(final ChatUserInfo user) {
        if (user == null) {
            return;
        }
        try {
            // A noble level of "5" hides the profile link. A null noble level shows it, like any
            // other level.
            if ("5".equals(user.getNobleLevel())) {
                detailView.setVisibility(View.GONE);
            } else {
                detailView.setVisibility(View.VISIBLE);
            }

            // The nickname is shortened by TextTruncateUtils with a limit of 7 and an ellipsis.
            nicknameView.setText(TextTruncateUtils.truncateWithEllipsis(user.getNickname(), 7));

            ImageLoader.loadDefaultPlaceholder(context, user.getHeadImgUrl(), avatarView);
            Drawable drawable = getNobleDrawable(user.getNobleLevel());
            if (drawable == null) {
                nobleBadge.setVisibility(View.GONE);
            } else {
                nobleBadge.setVisibility(View.VISIBLE);
                nobleBadge.setImageDrawable(drawable);
            }

            // A wealth badge is shown only when a URL is present; a null or empty URL hides it.
            if (TextUtils.isEmpty(user.getWealthLevelUrl())) {
                wealthBadge.setVisibility(View.GONE);
            } else {
                wealthBadge.setVisibility(View.VISIBLE);
                ImageLoader.loadDefaultPlaceholder(context, user.getWealthLevelUrl(), wealthBadge);
            }
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onProfileClick(user);
                        dismiss();
                    }
                }
            });
            // Labels follow the user's current state, and the same callback runs either way.
            // Example: a muted user's button reads 解除禁言, and tapping it still calls onMuteClick.
            if (mode == MODE_USER) {
                muteButton.setVisibility(View.VISIBLE);
                adminGroup.setVisibility(View.VISIBLE);
                muteButton.setBackgroundResource(R.drawable.fq);
                muteButton.setText(user.isMute() ? "解除禁言" : "禁发言");
                banDeviceButton.setBackgroundResource(R.drawable.fq);
                banDeviceButton.setText(user.isBanDevice() ? "解禁设备" : "禁设备");
                banIpButton.setBackgroundResource(R.drawable.fq);
                banIpButton.setText(user.isBanIP() ? "解禁IP" : "禁IP");

                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onMuteClick(user);
                            dismiss();
                        }
                    }
                });
                banDeviceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onBanDeviceClick(user);
                            dismiss();
                        }
                    }
                });
                banIpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onBanIpClick(user);
                            dismiss();
                        }
                    }
                });
            } else if (mode == MODE_ROOM_ADMIN) {
                muteButton.setVisibility(View.GONE);
                muteButton.setBackgroundResource(R.drawable.fq);
                adminGroup.setVisibility(View.VISIBLE);
                banDeviceButton.setBackgroundResource(R.drawable.fq);
                banDeviceButton.setText(user.isMute() ? "解除禁言" : "禁发言");
                banIpButton.setBackgroundResource(R.drawable.fq);
                banIpButton.setText(user.isRoomAdmin() ? "取消房管" : "设为房管");

                banDeviceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onMuteClick(user);
                            dismiss();
                        }
                    }
                });
                banIpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onSetAdminClick(user);
                            dismiss();
                        }
                    }
                });
            } else {
                muteButton.setVisibility(View.VISIBLE);
                adminGroup.setVisibility(View.GONE);
                muteButton.setText(user.isMute() ? "解除禁言" : "禁发言");

                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onMuteClick(user);
                            dismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rr);

        try {
            // Back cancels the dialog, but outside taps do not; the background, overlay and cancel
            // views each dismiss explicitly.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(layoutParams);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void onOverlayClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setOnActionListener(UserActionListener listener) {
        actionListener = listener;
    }

    /**
     * Each method receives the bound ChatUserInfo and is called before the dialog dismisses.
     */
    public interface UserActionListener {

        public void onMuteClick(ChatUserInfo userInfo);

        public void onProfileClick(ChatUserInfo userInfo);

        public void onBanDeviceClick(ChatUserInfo userInfo);

        public void onBanIpClick(ChatUserInfo userInfo);

        public void onSetAdminClick(ChatUserInfo userInfo);
    }
}
