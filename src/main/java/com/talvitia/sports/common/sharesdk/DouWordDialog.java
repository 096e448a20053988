/*
 * Dialog that shows the text passed to setContentStr and copies it to the clipboard as soon as its
 * data is set up, so the copy button and the close button both just dismiss it.
 */
package com.talvitia.sports.common.sharesdk;

import android.widget.ImageButton;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.utils.ClipboardUtils;

public class DouWordDialog extends BaseDialogFragment {
    private String contentStr;
    private ImageButton imt_close;
    private TextView contentTv;
    private TextView copyBtn;

    @Override
    protected void initData() {
        // The text is read only here, once, so setContentStr must be called before the dialog sets
        // up its data.
        contentTv.setText(contentStr);
        ClipboardUtils.copyToClipboard(getHostActivity(), contentStr);

    }

    @Override
    protected void initView() {

        contentTv = (TextView) findView(R.id.pd);
        copyBtn = (TextView) findView(R.id.ph);
        imt_close = (ImageButton) findView(R.id.p3);

    }


    @Override
    protected void setListener() {

        copyBtn.setOnClickListener(view -> {
            isShowing();
            dismiss();
        });

        imt_close.setOnClickListener(view -> {

            isShowing();
            dismiss();

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.s3;
    }

    /**
     * Package-private and returns this, so callers can chain it before showing the dialog.
     */
    DouWordDialog setContentStr(String contentStr) {
        this.contentStr = contentStr;
        return this;
    }
}
