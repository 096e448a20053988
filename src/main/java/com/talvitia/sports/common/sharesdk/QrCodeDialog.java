/*
 * Dialog that renders shareUrl as a QR code bitmap sized to its ImageView, and closes from its
 * button.
 */
package com.talvitia.sports.common.sharesdk;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeDialog extends BaseDialogFragment {

    private ImageView qrCodeIv;
    private ImageButton mButton;
    private String shareUrl;


    @Override
    protected void initView() {
        qrCodeIv = (ImageView) findView(R.id.pk);
        mButton = (ImageButton) findView(R.id.p3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sk;
    }

    @Override
    protected void initData() {
        // Posting defers creation until after layout; called directly, the view's width and height
        // could still be 0.
        qrCodeIv.post(() -> {
            qrCodeIv.setImageBitmap(CodeUtils.createImage(shareUrl, qrCodeIv.getWidth(), qrCodeIv.getHeight(), null));

        });
    }

    @Override
    protected void setListener() {

        mButton.setOnClickListener(view -> {

            // Dismisses only while the dialog is showing.
            if (isShowing()) {

                dismiss();
            }
        });
    }

    /**
     * Must be called before the dialog sets up its data, since the URL is read only once there.
     */
    QrCodeDialog setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }
}
