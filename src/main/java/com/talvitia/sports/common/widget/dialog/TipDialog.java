/*
 * Non-cancelable tip dialog with a single button whose tap is forwarded to a click listener
 * supplied by the caller. The content view is found in onCreate, so setContent only takes effect
 * once the dialog has been created.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;

public class TipDialog extends Dialog{

    private TextView sureButton;

    private TextView contentView;

    private View.OnClickListener clickListener;


    private void initViews(){
        sureButton = (TextView) findViewById(R.id.q7);
        contentView = (TextView) findViewById(R.id.ye);

        // The tap is passed on without dismissing, so the listener must close the dialog.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Ignored before onCreate, while contentView is still null, and for null or empty text, which
     * keeps the layout's text.
     */
    public void setContent(String content){
        if (contentView!=null && !TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.se);

        try {
            setCanceledOnTouchOutside(false);
            // Back and outside taps are both disabled.
            setCancelable(false);

            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes an Activity as its context.
     */
    public TipDialog(@NonNull Activity context) {
        super(context, R.style.common_dialog);
    }

    public void setSureOrCancelListener( View.OnClickListener clickListener){
        this.clickListener=clickListener;
    }
}
