/*
 * Shows a chat user's avatar and nickname in a centered, full-width dialog. In ban mode it also
 * offers two toggle buttons that report device or IP actions to a BanActionListener. Views are
 * looked up and bound only in onCreate, after the content view is set, using the user and mode
 * given to the constructor. A button tap passes the user to the listener and closes the dialog.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.ChatUserInfo;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

public class UserBanDialog extends Dialog {
    /**
     * This field is not final, so the check uses whatever value it holds at bind time. Any other
     * mode leaves both buttons with their layout defaults and no click handlers.
     */
    public static int MODE_BAN = 1;
    private Context context;
    private ChatUserInfo userInfo;
    private BanActionListener actionListener;
    private int mode;

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView deviceButton;
    private TextView ipButton;

    public UserBanDialog(@NonNull Context context, ChatUserInfo userInfo, int mode) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.userInfo = userInfo;
        this.mode = mode;
    }

    private void initViews() {
        avatarView = (ImageView) findViewById(R.id.zj4);
        findViewById(R.id.lp).setOnClickListener(this::onCancelClick);
        nicknameView = (TextView) findViewById(R.id.yx);
        deviceButton = (TextView) findViewById(R.id.zje);
        ipButton = (TextView) findViewById(R.id.zja);

        bindUser(userInfo);
    }

    private void bindUser(ChatUserInfo user) {
        // A null user leaves the avatar, nickname and buttons unbound.
        if (user == null) return;

        // Any exception during binding is printed and the rest of the binding is skipped, which
        // leaves the dialog partly filled.
        try {
            nicknameView.setText(TextTruncateUtils.truncate(user.getNickname(), 7));
            ImageLoader.loadImage(context, user.getHeadImgUrl(), avatarView);
            if (mode == MODE_BAN) {
                deviceButton.setBackgroundResource(R.drawable.tw);
                // The labels follow the user's current ban flags, so the same button offers to
                // lift a ban that is already set.
                deviceButton.setText(user.isBanDevice() ? "解禁设备" : "禁设备");
                ipButton.setBackgroundResource(R.drawable.tw);
                ipButton.setText(user.isBanIP() ? "解禁IP" : "禁IP");
                deviceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener the tap does nothing and the dialog stays open. The
                        // listener is read at click time, so it can be set after the dialog is
                        // shown.
                        if (actionListener != null) {
                            actionListener.onBanDevice(user);
                            dismiss();
                        }
                    }
                });
                ipButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onBanIp(user);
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
        setContentView(R.layout.ga);
        try {
            // The Back key can close the dialog, but touching outside it cannot. The window is
            // centered and forced to full width.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void setOnActionListener(BanActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface BanActionListener {
        void onBanDevice(ChatUserInfo user);

        void onBanIp(ChatUserInfo user);
    }
}
