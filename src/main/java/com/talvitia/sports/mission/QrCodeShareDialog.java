/*
 * A full-screen dialog that draws a QR code for a string, copies that string to the clipboard, and
 * saves the image to storage after a long press and a confirmation. setQrContent should be called
 * before the dialog is shown, since code generation and copying both read qrContent. onCreate sets
 * the window, then calls initViews, bindListeners and generateQrCodeLater in that order. If any
 * step throws, the error is printed and the remaining steps are skipped. The posted task stores
 * qrBitmap, which saveQrImage later writes on a background thread, and the result is reported in a
 * consumer.
 */
package com.talvitia.sports.mission;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;

import image.ImageSaver;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class QrCodeShareDialog extends Dialog {
    private ImageView copyLinkButton;
    private ImageView closeButton;
    private MessageDialog saveDialog;
    private ImageView qrImageView;
    private String qrContent;
    private Bitmap qrBitmap;
    /**
     * Copies qrContent as plain text and shows a custom toast layout.
     */
    private void copyLinkToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(qrContent);
        ToastUtils.showCustom(getContext(), "链接已复制成功\n去微信分享给好友吧～", R.layout.n5, 0);
    }

    private void initViews() {
        qrImageView = (ImageView) findViewById(R.id.p7);
        copyLinkButton = (ImageView) findViewById(R.id.n2);
        closeButton = (ImageView) findViewById(R.id.nj);

        // Created once here. bindListeners attaches its buttons, so initViews must run first.
        saveDialog = new MessageDialog(getContext(), "保存图片", "是否保存二维码?");
    }

    private void createQrCode() {
        // Sized to the view's measured width and height, which are only set after layout.
        qrBitmap = CodeUtils.createImage(qrContent, qrImageView.getWidth(), qrImageView.getHeight(), null);
        qrImageView.setImageBitmap(qrBitmap);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sn);
        try {
            // A tap outside the dialog dismisses it.
            setCanceledOnTouchOutside(true);

            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            // Fills the whole window, and the content is centered.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);

            initViews();
            bindListeners();
            generateQrCodeLater();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public QrCodeShareDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    // The view size is only known after layout, so the code is drawn in a posted task.
    private void generateQrCodeLater() {
        qrImageView.post(() -> {
            this.createQrCode();
        });
    }

    /**
     * Writes qrBitmap off the main thread. An empty string, returned for a missing bitmap or an
     * exception, is reported as a save failure.
     */
    public void saveQrImage() {
        RxAsyncHelper.runAsync(new SubThreadTask<String>() {
            @Override
            public String onSubThread() {
                try {
                    // Null when saving is requested before the posted draw task has run.
                    if (qrBitmap == null) {
                        return "";
                    }
                    return ImageSaver.saveBitmap("dq", qrBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }, new ResultConsumer<String>() {
            @Override
            public void accept(@NonNull String str) {

                if (TextUtils.isEmpty(str)) {
                    ToastUtils.show("保存失败");
                } else {
                    ToastUtils.show("保存成功");

                    // The media scan broadcast for the saved file lets other apps find the new
                    // image.
                    Uri fromFile = Uri.fromFile(new File(str));
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
                    QrCodeShareDialog.this.getContext().sendBroadcast(intent);
                }

            }
        });
    }

    private void bindListeners() {
        saveDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                // The save starts asynchronously and both dialogs close right away, so the result
                // toast appears after they are gone.
                QrCodeShareDialog.this.saveQrImage();
                if (saveDialog != null) {
                    saveDialog.dismiss();
                    QrCodeShareDialog.this.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }
            }
        });
        findViewById(R.id.py).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // The button labels are set after show, each time the dialog opens.
                saveDialog.show();
                saveDialog.setConfirmText("保存");
                saveDialog.setCancelText("取消");
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        copyLinkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                QrCodeShareDialog.this.copyLinkToClipboard();
            }
        });
        // The close button only dismisses the dialog. A save already in progress still finishes
        // and shows its toast.
        closeButton.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onMultiClick(View view) {
                QrCodeShareDialog.this.dismiss();
            }
        });
    }

    /**
     * Read at draw time and at copy time. Changing it after the code is drawn does not redraw the
     * image.
     */
    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }
}
