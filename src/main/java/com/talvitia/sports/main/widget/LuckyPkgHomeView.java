/*
 * Shows the current package queue state: a countdown, a waiting panel, a grab button in the last
 * seconds, or an empty hint when nothing is queued. updateCountdown is called from outside with
 * the remaining milliseconds, the package and a state code; it chooses which panel to show and
 * stores the package that a later grab click sends as action 8. Clicking grab also plays a stamp:
 * a LuckPkgStampAnimView animation plus an SVGA asset that is parsed once from assets and then
 * reused. Other clicks forward codes 0, 1 and 2 to the listener, and the block-popup text opens a
 * FullScreenDialog that is created once and reused.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkg;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.LuckyPkgVM;
import com.talvitia.sports7.svgalib.SVGACallback;
import com.talvitia.sports7.svgalib.SVGADrawable;
import com.talvitia.sports7.svgalib.SVGAImageView;
import com.talvitia.sports7.svgalib.SVGAVideoEntity;
import com.talvitia.sports7.svgalib.SvgaAssetParser;

import app.config.AppConstants;

import app.log.Logger;


import activities.register.LuckyPkgController;

/**
 * 球钻-home
 */
public class LuckyPkgHomeView extends FrameLayout {

    /**
     * Receives codes 0 (close), 1 (queue link), 2 (countdown icon) and 8 (grab); it may be null.
     */
    private LuckyPkgController.LuckyPkgActionListener listener;

    /**
     * Created on the first click of blockToggle and reused after that.
     */
    private FullScreenDialog blockDialog;

    private ImageView countdownIcon;// 倒计时显示

    private ViewGroup readyPanel;// 倒计时面板

    private TextView emptyHint;// 倒计时为空时显示的文本

    private TextView countdownText;// 倒计时

    private TextView queueLink;// 查看队列，跳转查看列表

    private ImageView closeIcon;// 关闭

    private ViewGroup waitingPanel;// r包面板

    private ViewGroup grabButton;// 集齐按钮

    private TextView countdownHint;// 集齐倒计时文字

    private TextView blockToggle;// 屏蔽领取弹窗

    private LuckPkgStampAnimView stampAnim;// 盖章动画

    private SVGAImageView stampView;

    /**
     * Stays null until the first parse of the stamp asset completes; playStamp uses null to decide
     * whether to parse or to play straight away.
     */
    private SVGADrawable stampDrawable;// svg 图片

    private SvgaAssetParser svgaParser;

    /**
     * Set by each updateCountdown call and read by the grab click to fill in the package id.
     */
    private LuckyPkg currentPkg;// 当前红包

    public LuckyPkgHomeView(@NonNull Context context) {
        super(context);
        initViews(context);
        bindListeners();
    }

    private void bindListeners() {

        countdownIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(2);
                }
            }
        });

        queueLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(1);
                }
            }
        });

        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(0);
                }
            }
        });

        blockToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blockDialog == null) {
                    // Lazy creation avoids building the dialog until the user first asks for it.
                    blockDialog = new FullScreenDialog(getContext());
                }

                // Guards against showing the same dialog twice on repeated taps.
                if (blockDialog.isShowing()) {
                    return;
                }

                blockDialog.show();
            }
        });

        grabButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (currentPkg != null) {
                        LuckyPkgParams params = new LuckyPkgParams();
                        params.setLuckyPkgId(currentPkg.getId());
                        // With no current package, action 8 is still sent, but with null params
                        // instead of an id.
                        listener.onActionWithParams(8, params);
                    } else {
                        listener.onActionWithParams(8, null);
                    }
                }
                // Runs even when no listener is set, so the stamp plays on every click.
                playStamp();
            }
        });

    }

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.gb, this);
        countdownIcon = rootView.findViewById(R.id.z00);
        readyPanel = rootView.findViewById(R.id.z0e);
        emptyHint = rootView.findViewById(R.id.z0k);
        countdownText = rootView.findViewById(R.id.z04);
        queueLink = rootView.findViewById(R.id.z0r);
        closeIcon = rootView.findViewById(R.id.lp);
        waitingPanel = rootView.findViewById(R.id.r);
        grabButton = rootView.findViewById(R.id.z0c);
        countdownHint = rootView.findViewById(R.id.z03);
        blockToggle = rootView.findViewById(R.id.z0u);
        stampAnim = findViewById(R.id.z0d);
        stampView = findViewById(R.id.z05);

        // The parser is taken from a shared holder rather than created per view.
        svgaParser = SvgaAssetParser.Holder.getShared();

        TextView tipView = rootView.findViewById(R.id.z0a);
        tipView.setText("下一个" + AppConstants.COIN_UNIT + "即将来袭");
        emptyHint.setText("现在还没有" + AppConstants.COIN_UNIT + "\n来做第一个发" + AppConstants.COIN_UNIT + "的壕吧！");
        queueLink.setText("查看" + AppConstants.COIN_UNIT + "队列 >>");
        blockToggle.setText("屏蔽领取" + AppConstants.COIN_UNIT + "弹窗?");

    }

    //播放盖章动画
    private void startStampAnimation() {
        //播放印章动画
        stampAnim.playStampAnim();

        // An SVGA stamp already in progress is left to finish rather than restarted.
        if (stampView.isAnimating()) {
            return;
        }

        //set image
        stampView.setImageDrawable(stampDrawable);
        //set visible
        stampView.setVisibility(View.VISIBLE);
        // Stopping first resets the SVGA to its start before startAnimation plays it again.
        stampView.stopAnimation();

        //set callback
        stampView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (stampView != null) {
                    // The stamp is hidden with INVISIBLE after each run, keeping its layout space,
                    // until the next play makes it visible.
                    stampView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        stampView.startAnimation();
    }

    //第一次播放时解析数据,后续复用
    public void playStamp() {
        if (svgaParser == null) {
            return;
        }

        // The first call parses asynchronously and starts the animation from the callback. Every
        // later call finds the cached drawable and plays at once.
        if (stampDrawable == null) {
            try {
                //需要先将zjm.svga解码
                svgaParser.parseFromAssets("zjm.svga", new SvgaAssetParser.ParseCallback() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        stampDrawable = new SVGADrawable(videoItem);
                        startStampAnimation();
                    }

                    @Override
                    public void onError() {
                        Logger.v("rp stamp svg play error");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Logger.v("decode rp stamp svg assets error: " + e.getMessage());
            }
            // Returns here because the animation starts in onComplete; on a parse error nothing
            // plays and the drawable stays null, so the next click tries the parse again.
            return;
        }

        startStampAnimation();

    }

    /**
     * 更新倒计时
     */
    public void updateCountdown(long millis, LuckyPkg luckyPkg, int state) {
        String timeValue = LuckyPkgVM.formatTime(millis);
        // An empty formatted string leaves the previous countdown text in place.
        if (!TextUtils.isEmpty(timeValue)) {
            countdownText.setText(timeValue); // 更新时间
        }

        // Both views are reset to their default here, and the branches below may override them.
        readyPanel.setVisibility(View.VISIBLE);
        emptyHint.setVisibility(View.GONE);
        // The branch order matters. Under one second with state 1, the empty hint replaces the
        // countdown. Any other value under 11000 shows the grab button: 7500 gives "7秒开" and 10999
        // gives "10秒开". Above that, the waiting panel shows.
        if (millis < 1000 && state == 1) {
            readyPanel.setVisibility(View.GONE);
            emptyHint.setVisibility(View.VISIBLE);
            queueLink.setVisibility(View.GONE);
            countdownIcon.setSelected(false);
        } else if (millis < 11000) {
            //10秒 集齐r包
            countdownHint.setText((millis / 1000) + "秒开");
            grabButton.setVisibility(View.VISIBLE);
            waitingPanel.setVisibility(View.GONE);
            queueLink.setVisibility(View.VISIBLE);
            countdownIcon.setSelected(true);
        } else {
            grabButton.setVisibility(View.GONE);
            waitingPanel.setVisibility(View.VISIBLE);
            queueLink.setVisibility(View.VISIBLE);
            countdownIcon.setSelected(false);
        }

        // Stored after the UI update, so the next grab click sends this package's id.
        currentPkg = luckyPkg;
    }

    public void setReadyState(boolean enabled) {
        // Makes the whole view visible; enabled then chooses between the countdown panel with the
        // queue link and the empty hint without it.
        setVisibility(View.VISIBLE);

        if (enabled) {
            readyPanel.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.GONE);
            queueLink.setVisibility(View.VISIBLE);
        } else {
            readyPanel.setVisibility(View.GONE);
            emptyHint.setVisibility(View.VISIBLE);
            queueLink.setVisibility(View.GONE);
        }
    }

    public void setTipVisibility(int visibility) {
        // The null check lets this be called even when the toggle view is unset.
        if (blockToggle != null) {
            blockToggle.setVisibility(visibility);
        }
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        bindListeners();
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindListeners();
    }

    public void setOnViewClickListener(LuckyPkgController.LuckyPkgActionListener listener) {
        this.listener = listener;
    }
}
