/*
 * Floating lucky packet button that shows a countdown, can be closed by the user and plays an SVGA
 * opening animation. setTime drives it: when the remaining time reaches three whole seconds it
 * calls playOpenAnim. That method decodes the asset once, caches the drawable and plays it in
 * place of the static icon until it finishes. Clicks on the filter view go to the listener set by
 * setOnViewClickListener, while the close view hides the container and records that it was closed.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.LuckyPkgVM;
import com.talvitia.sports7.svgalib.SVGAImageView;
import com.talvitia.sports7.svgalib.SvgaParser;

import app.log.Logger;

import com.talvitia.sports7.svgalib.SVGACallback;
import com.talvitia.sports7.svgalib.SVGADrawable;
import com.talvitia.sports7.svgalib.SVGAVideoEntity;

public class LuckyPkgButton extends RelativeLayout {

    private TextView timeView;
    private ImageView closeView;
    private ViewGroup container;
    private ImageView iconView;
    private View filterView;
    private SvgaParser svgaParser;
    private ClickListener clickListener;
    /**
     * Decoded on the first playOpenAnim and reused for later plays.
     */
    private SVGADrawable svgaDrawable;
    private SVGAImageView svgaView;
    /**
     * Set only by the close view, and setRpVisibility can show the container again without
     * clearing it.
     */
    private boolean closed;
    private Context context;

    public LuckyPkgButton(Context context) {
        this(context, null);
    }

    public LuckyPkgButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyPkgButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closed = true;
                container.setVisibility(GONE);
            }
        });

        filterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.uq, this, true);
        timeView = findViewById(R.id.z4p);
        closeView = findViewById(R.id.z4t);
        container = findViewById(R.id.z41);
        iconView = findViewById(R.id.z4q);
        filterView = findViewById(R.id.view);
        svgaView = findViewById(R.id.z4m);
        svgaParser = SvgaParser.Companion.getInstance();
    }

    /**
     * Calling stopAnimation before startAnimation makes a repeated call restart from the beginning
     * instead of overlapping, and the finish callback swaps the icon back in.
     */
    private void playSvga() {
        svgaView.setImageDrawable(svgaDrawable);
        svgaView.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
        svgaView.stopAnimation();
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                if (svgaView != null) {
                    svgaView.setVisibility(GONE);
                    iconView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        svgaView.startAnimation();
    }

    public void playOpenAnim() {
        if (svgaParser == null) {
            return;
        }
        // Decoding is asynchronous. If it fails, the error is logged and nothing plays, and the
        // next call tries again because svgaDrawable stays null.
        if (svgaDrawable == null) {
            try {
                svgaParser.decodeFromAssets("zjq.svga", new SvgaParser.ParseCallback() {
                    @Override
                    public void onParseCompleted(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaDrawable = drawable;
                        playSvga();
                    }

                    @Override
                    public void onError() {
                        Logger.warnTagged("rp open svg play error");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warnTagged("decode rp open svg assets error: " + e.getMessage());
            }
        } else {
            playSvga();
        }
    }

    public void setTime(long ms) {
        // Integer division floors to whole seconds. Any ms from 3000 to 3999 gives 3, so every
        // update inside that second replays the animation, and anything under 1000 gives 0 or less
        // and hides the time.
        long s = ms / 1000;
        // 剩余3秒时播放开启动画
        if (s == 3) {
            playOpenAnim();
        }
        timeView.setVisibility(s > 0 ? VISIBLE : GONE);

        // The label comes from LuckyPkgVM.formatTime and is passed through nonNullString before
        // display.
        String formatTime = LuckyPkgVM.formatTime(ms);
        formatTime = ValueUtils.nonNullString(formatTime);
        timeView.setText(formatTime);
    }

    public View getFilterView() {
        return filterView;
    }

    /**
     * Replaces any earlier listener, and null is allowed because clicks check for it.
     */
    public void setOnViewClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setRpVisibility(int visibility) {
        container.setVisibility(visibility);
    }

    public boolean isClosed() {
        return closed;
    }

    public interface ClickListener {
        void onClick(View v);
    }

}
