/*
 * Shows a list of notifications one at a time in a full-screen, non-cancelable dialog with a
 * transparent background. setData shows the title and HTML content of the first notification,
 * records its id and removes it from the list, and each button tap calls setData again. When the
 * list is empty, the dialog dismisses itself and passes all recorded ids to the ReadIdsListener.
 * The list given to the constructor shrinks as notifications are shown.
 */
package com.talvitia.sports.main.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.talvitia.sports.baselib.data.live.data.entity.Notification;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.main.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationDialog extends BaseDialogFragment {

    private ReadIdsListener listener;
    private List<Notification> notifications;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvButton;

    /**
     * Ids are collected as strings, in the order the notifications were shown.
     */
    private List<String> readIds = new ArrayList<>();

    /**
     * Used by the system when it recreates the fragment. With no list, the dialog closes at once.
     */
    public NotificationDialog() {
    }

    public NotificationDialog(List<Notification> notifications) {
        this.notifications = notifications;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m5;
    }

    @Override
    protected void initDialog() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void initView() {
        setFullScreen(true);
        tvTitle = (TextView) findView(R.id.z1g);
        tvContent = (TextView) findView(R.id.mk);
        tvButton = (TextView) findView(R.id.z1v);
    }

    @Override
    protected void setListener() {
        tvButton.setOnClickListener(v -> {
            setData();
        });
        // performClick shows the first notification immediately, so the dialog never opens with
        // empty text. If the list is null or empty, this call closes the dialog straight away.
        tvButton.performClick();
    }

    @Override
    protected void initData() {

    }

    public void setListener(ReadIdsListener listener) {
        this.listener = listener;
    }

    public interface ReadIdsListener {
        void onNotificationsRead(List<String> readIds);
    }

    private void setData() {
        // When nothing is left, the dialog closes and reports. If no notification was ever shown,
        // the listener receives an empty list.
        if (notifications == null || notifications.isEmpty()) {
            dismiss();
            if (listener != null) {
                listener.onNotificationsRead(readIds);
            }
            return;
        }

        // With two notifications left, the button reads "下一条" (next). After one tap, one is left
        // and it reads "我知道了" (got it). The next tap finds the list empty and closes the dialog.
        tvButton.setText(notifications.size() > 1 ? "下一条" : "我知道了");

        Notification notification = notifications.get(0);
        tvTitle.setText(notification.getTitle());
        // Html.FROM_HTML_MODE_COMPACT and this two-argument fromHtml require API level 24 or
        // higher.
        tvContent.setText(Html.fromHtml(notification.getContent(), Html.FROM_HTML_MODE_COMPACT));
        readIds.add(String.valueOf(notification.getId()));
        notifications.remove(0);
    }
}
