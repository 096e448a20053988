package com.talvitia.sports.main.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.main.R;
import com.talvitia.sports7.svgalib.SVGAImageView;
import com.talvitia.sports7.svgalib.b_2;

import app.config.AppConstants;
import app.context.AppHolder;

import fb.e_2;
import fb.q_2;

/**
 * Dialog with the live activity title, an animation loaded from "zj1.svga", a close button, and an
 * enter button that forwards to the listener.
 */
public class LiveActivitiesWindow extends BaseDialogFragment {

    private EnterAnchorListener listener;
    private SVGAImageView giftAnimIv;
    private b_2 svgaParser;

    @Override
    protected int getLayoutId() {
        return R.layout.g1;
    }


    @Override
    protected void initView() {
        TextView tvEnterAnchor = (TextView)findView(R.id.zjy);
        ImageView ivCloseWindow = (ImageView)findView(R.id.zj7);
        giftAnimIv = (SVGAImageView)findView(R.id.zjr);
        ivCloseWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveActivitiesWindow.this.dismiss();
            }
        });
        tvEnterAnchor.setOnClickListener(v -> {
            // With no listener set, the enter button does nothing. It never dismisses the dialog
            // itself.
            if (null != listener) {
                listener.onEnterAnchor();
            }
        });

        TextView liveTitle = (TextView)findView(R.id.zjx);
        liveTitle.setText(AppConstants.LIVE_ACTIVITY_TITLE);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        // loadSvgImg runs last, after the parser field is assigned. It returns early if that field
        // is null.
        svgaParser = b_2.d.b();
        b_2.d.b().v(AppHolder.getContext());
        loadSvgImg();
    }

    public void setEnterAnchorListener(EnterAnchorListener listener) {
        this.listener = listener;
    }

    public interface EnterAnchorListener {
        void onEnterAnchor();
    }

    private void loadSvgImg() {
        if(svgaParser == null) {
            return;
        }
        try {
            // Load failures are dropped: onError is empty and exceptions are only printed. The
            // dialog then shows without the animation.
            svgaParser.n("zj1.svga", new b_2.c_2() {
                @Override
                public void a(q_2 videoItem) {
                    e_2 drawable = new e_2(videoItem);
                    // The result arrives through a callback, so the view field is checked before
                    // use.
                    if(giftAnimIv == null) {
                        return;
                    }
                    giftAnimIv.setImageDrawable(drawable);
                    giftAnimIv.k();
                }

                @Override
                public void onError() {

                }
            });
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }
}
