/*
 * Centered, full-width dialog that shows a fixed tip text from AppConstants, plays an SVGA
 * animation decoded from the bundled asset zj1.svga as soon as its views are bound, and reports
 * its two buttons to a SvgaDialogListener. Neither button dismisses the dialog, so closing it is
 * left to whoever handles the callbacks. Taps outside the dialog are ignored.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.context.AppHolder;
import com.talvitia.sports.main.R;
import com.talvitia.sports7.svgalib.SVGAImageView;
import com.talvitia.sports7.svgalib.SVGAParser;

import app.config.AppConstants;

import com.talvitia.sports7.svgalib.SVGADrawable;
import com.talvitia.sports7.svgalib.SVGAVideoEntity;

public class SvgaAnimDialog extends Dialog {

    private View cancelButton;
    private View confirmButton;
    private SVGAImageView svgaImage;

    private SVGAParser svgaParser;
    /**
     * Optional; with no listener both buttons do nothing.
     */
    private SvgaDialogListener listener;

    public SvgaAnimDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        cancelButton = findViewById(R.id.zj7);
        confirmButton = findViewById(R.id.zjy);
        svgaImage = findViewById(R.id.zjr);

        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);

        ((TextView) findViewById(R.id.zjx)).setText(AppConstants.DIALOG_TIP_TEXT);

        SVGAParser.Companion companion = SVGAParser.Companion;
        svgaParser = companion.shareParser();
        // The parser is initialized here, before playSvga below starts decoding.
        companion.shareParser().init(AppHolder.getContext());

        // Called from onCreate through initViews, so the animation starts when the dialog is first
        // shown.
        playSvga();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }


    private void playSvga() {
        if (svgaParser == null) {
            return;
        }
        try {
            // A parse error is ignored, leaving the image view empty.
            svgaParser.decodeFromAssets("zj1.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    if (svgaImage == null) {
                        return;
                    }
                    svgaImage.setImageDrawable(drawable);
                    svgaImage.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ro);
        try {
            setCanceledOnTouchOutside(false);

            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            // If anything above throws, the exception is printed and initViews is skipped, so no
            // clicks are wired and the animation never starts.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(SvgaDialogListener listener) {
        this.listener = listener;
    }

    public interface SvgaDialogListener {
        void onConfirm();

        void cancel();
    }
}
