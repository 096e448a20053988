/*
 * A dialog fragment that shows a live-activity title, plays an SVGA animation from the assets, and
 * offers a close button and an enter button. initView wires the views. initData then takes the
 * shared SVGA parser, initializes it with the app context and starts decoding. The decode callback
 * sets the drawable on the view found in initView and starts playback. The enter button calls the
 * listener set through setEnterAnchorListener, if there is one.
 */
package com.talvitia.sports.main.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.main.R;
import com.talvitia.sports7.svgalib.SVGADrawable;
import com.talvitia.sports7.svgalib.SVGAImageView;
import com.talvitia.sports7.svgalib.SVGAParser;
import com.talvitia.sports7.svgalib.SVGAVideoEntity;

import app.config.AppConstants;
import app.context.AppHolder;


public class LiveActivitiesWindow extends BaseDialogFragment {

    private EnterAnchorListener listener;
    private SVGAImageView giftAnimIv;
    private SVGAParser svgaParser;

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
        // This handler does not dismiss the window. If no listener has been set, a tap does
        // nothing.
        tvEnterAnchor.setOnClickListener(v -> {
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
        svgaParser = SVGAParser.Companion.shareParser();
        // shareParser returns the same instance stored in svgaParser above, so this initializes
        // that parser before loadSvgImg decodes with it.
        SVGAParser.Companion.shareParser().init(AppHolder.getContext());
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
            svgaParser.decodeFromAssets("zj1.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    // Decoding completes in a callback, so the view reference is checked before it
                    // is used.
                    if(giftAnimIv == null) {
                        return;
                    }
                    giftAnimIv.setImageDrawable(drawable);
                    giftAnimIv.startAnimation();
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
