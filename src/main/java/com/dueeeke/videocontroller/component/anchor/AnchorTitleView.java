/*
 * Builds the player's top bar from one inflated layout: a title, an anchor block with avatar,
 * name, follow switch and a count text, a definition label, and more and share buttons. attach
 * must run before onPlayerStateChanged, since that method reads the ControlWrapper without a
 * check. attach also registers a weakly held observer that copies each definition change into the
 * definition label. The player sets the bar's visibility through onPlayStateChanged,
 * onLockStateChanged, show and hide, and onPlayerStateChanged switches between the state-11
 * layout, which shows the anchor blocks, and the compact layout. The host fills in content and
 * wires clicks through the getters that return inner views.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videocontroller.MarqueeTextView;
import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.observable.VideoObserver;

import java.lang.ref.WeakReference;

/**
 * 播放器顶部标题栏
 */
public class AnchorTitleView extends FrameLayout implements IControlComponent {

    /**
     * 返回按钮
     */
    private ImageView back;

    /**
     * 更多按钮
     */
    private ImageView ivMore;

    /**
     * 容器
     */
    private RelativeLayout mTitleContainer;

    /**
     * Shown only in player state 11 and hidden in every other player state, always switched
     * together with hotLl.
     */
    private ViewGroup layoutCenter;

    /**
     * 横屏的布局
     */
    private ViewGroup layoutLandscape;

    /**
     * 横屏播放顶部主播布局
     */
    private ViewGroup hotLl;

    /**
     * 标题
     */
    private MarqueeTextView mTitle;

    /**
     * Selectable follow block. Its selected state drives tvFollow and ivFollow through the
     * listener set in the constructor, and it also decides whether an avatar click toggles the
     * block or only shows it.
     */
    private SelectLinearLayout layoutFollow;

    /**
     * Shown and hidden together with layoutFollow by the avatar click. The host sets its text
     * through getAnchorNameView.
     */
    private TextView tvName;

    /**
     * Switches between the Had_Attention and Attention labels each time the follow selection
     * changes.
     */
    private TextView tvFollow;

    /**
     * Visible only while the follow block is unselected.
     */
    private ImageView ivFollow;

    /**
     * Returned by getFollowCountView. Nothing in this class writes its text.
     */
    private TextView tvOnlineNun;

    /**
     * Avatar. It toggles the follow block when tapped, and the follow listener also clicks it from
     * code right after a selection.
     */
    private ImageView ivAnchor;

    private ImageView ivShareScreen;

    /**
     * Definition container, returned through getResolutionFl so the host can wire it up.
     */
    private FrameLayout resolutionFl;
    /**
     * Written only by WeakObserver; a null definition shows as empty text.
     */
    private TextView resolutionTv;

    private View.OnClickListener listener;

    /**
     * Null until attach runs. onPlayerStateChanged dereferences it directly, and setText's catch
     * absorbs the failure when it is null.
     */
    private ControlWrapper mControlWrapper;

    /**
     * Never null, because setTitle maps null to an empty string, so setText can call length()
     * without a check.
     */
    private String title = "";

    /**
     * Read on every onPlayerStateChanged to set ivMore's visibility, so a value set through
     * isShow(Boolean) outlasts layout switches.
     */
    private Boolean isShow = true;

    /**
     * Starts hidden until a play state or lock change shows it. Every view looked up here is used
     * later without a null check, so each id must exist in the inflated layout.
     */
    public AnchorTitleView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // findViewById on this can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.cn, this, true);

        mTitleContainer = findViewById(R.id.fn);

        layoutCenter = (ViewGroup) findViewById(R.id.w4);
        layoutLandscape = (ViewGroup) findViewById(R.id.wc);
        hotLl = (ViewGroup) findViewById(R.id.wh);
        tvName = (TextView) findViewById(R.id.uw);
        ivAnchor = (ImageView) findViewById(R.id.rn);
        ivFollow = (ImageView) findViewById(R.id.mm);
        tvFollow = (TextView) findViewById(R.id.eo);
        tvOnlineNun = (TextView) findViewById(R.id.w1);
        layoutFollow = (SelectLinearLayout) findViewById(R.id.t8);
        // Selecting follow sets the followed label, hides the icon and then clicks the avatar.
        // Because the block is now selected, that click takes the toggle branch, so a visible
        // follow block and name are hidden right after following.
        layoutFollow.setListener(new SelectLinearLayout.onSeclectedListener() {
            @Override
            public void onSelected(boolean selected) {
                if (selected) {
                    tvFollow.setText(PlayerConstant.Had_Attention);
                    ivFollow.setVisibility(View.GONE);
                    ivAnchor.performClick();
                } else {
                    tvFollow.setText(PlayerConstant.Attention);
                    ivFollow.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts unselected, so early avatar taps take the show-only branch.
        layoutFollow.setSelected(false);
        layoutLandscape.setVisibility(GONE);
        resolutionFl = (FrameLayout) findViewById(R.id.wm);
        resolutionTv = (TextView) findViewById(R.id.wp);

        ivMore = (ImageView) findViewById(R.id.w3);
        ivShareScreen = (ImageView) findViewById(R.id.w5);

        back = findViewById(R.id.fr);
        // INVISIBLE keeps the back button's space in the layout while hiding it.
        back.setVisibility(INVISIBLE);

        mTitle = (MarqueeTextView) findViewById(R.id.wd);

        // 点击头像, 隐藏或显示关注按钮
        ivAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected: each tap flips the follow block and the name between VISIBLE and GONE.
                // Unselected: a tap only makes them visible and never hides them, so after
                // unfollowing, repeated taps leave them shown.
                int visibility = layoutFollow.getVisibility();
                if (layoutFollow.isSelected()) {
                    if (visibility == View.VISIBLE) {
                        layoutFollow.setVisibility(View.GONE);
                        tvName.setVisibility(View.GONE);
                    } else {
                        layoutFollow.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (visibility != View.VISIBLE) {
                        layoutFollow.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 设置控制器视图与播放器双向绑定
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Kept for onPlayerStateChanged and setText. Because the observer holds this view only
        // through a WeakReference, the wrapper's registration does not keep the view alive.
        mControlWrapper = controlWrapper;

        // 设置监听清晰度改变
        controlWrapper.registerObsever(new WeakObserver(new WeakReference<>(this)));
    }

    /**
     * Passes definition changes from the player's observable to resolutionTv. Once the view has
     * been garbage collected, anchorRef.get() returns null and the update is skipped.
     */
    private static class WeakObserver extends VideoObserver {
        private WeakReference<AnchorTitleView> anchorRef;

        public WeakObserver(WeakReference<AnchorTitleView> anchorRef) {
            this.anchorRef = anchorRef;
        }

        @Override
        public void onDefinitionChange(String definition) {
            AnchorTitleView anchorView = anchorRef.get();
            if (anchorView != null && anchorView.resolutionTv != null) {
                anchorView.resolutionTv.setText(definition == null ? "" : definition);
            }
        }
    }

    /**
     * @return 返回当前控制器视图
     */
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * 播放状态改变时
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 1, 2, 3 and 5 show the bar and 0 and 8 hide it; any other value leaves
        // visibility unchanged.
        switch (playState) {
            case 0:
                setVisibility(GONE);
                break;
            case -1:
            case 1:
            case 2:
            case 3:
            case 5:
                setVisibility(VISIBLE);
                break;
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * 播放器状态改变时
     * 横竖屏切换处理
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        // Any player state re-shows the bar while the controller is showing, but nothing here
        // hides it when the controller is not showing.
        if (mControlWrapper.isShowing()) {
            setVisibility(VISIBLE);
        }
        // Only state 11 shows the anchor blocks (hotLl, layoutCenter). Both branches keep
        // layoutLandscape hidden and set ivMore from the isShow flag.
        switch (playerState) {
            // 全屏态
            case 11:
                ivMore.setVisibility(isShow ? VISIBLE : GONE);
                mTitle.setNeedFocus(true);
                layoutLandscape.setVisibility(GONE);
                hotLl.setVisibility(VISIBLE);
                layoutCenter.setVisibility(VISIBLE);
                // Truncation is re-run because the full-screen result that setText checks may
                // differ after the state change.
                setText();
                break;
            // 其他状态
            default:
                ivMore.setVisibility(isShow ? VISIBLE : GONE);
                mTitle.setNeedFocus(true);
                // Only the default branch sets END ellipsizing; state 11 keeps whatever ellipsize
                // an earlier pass left.
                mTitle.setEllipsize(TextUtils.TruncateAt.END);
                layoutLandscape.setVisibility(GONE);
                hotLl.setVisibility(GONE);
                layoutCenter.setVisibility(GONE);
                setText();
                break;
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        setText();
    }

    /**
     * Outside full screen, a title longer than 10 characters is cut to its first 10 plus "...": a
     * 12-character title shows as 13 characters, while a 10-character title shows whole. In full
     * screen the whole title is used. Any exception, such as a null wrapper before attach, is
     * swallowed and leaves the previous text.
     */
    private void setText() {
        try {
            if (title.length() > 10 && !mControlWrapper.isFullScreen()) {
                mTitle.setText(title.substring(0, 10) + "...");
            } else {
                mTitle.setText(title);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 锁定状态改变时
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the whole bar and unlocking shows it, whatever the current play state.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 根据屏幕方向调整标题容器的边距
     */
    @Override
    public void adjustView(int orientation, int extra) {
        // Both landscape orientations pad left and right by dp_26 converted to pixels, and
        // portrait clears all padding. Any other orientation leaves the padding as it was.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mTitleContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            int p = (int) getResources().getDimension(R.dimen.dp_26);
            mTitleContainer.setPadding(p, 0, p, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            int p = (int) getResources().getDimension(R.dimen.dp_26);
            mTitleContainer.setPadding(p, 0, p, 0);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // ignore
    }

    @Override
    public void hide(Animation mHideAnim) {
        // Acts only when the bar is visible and an animation is given, so a null animation leaves
        // the bar shown. The view is set GONE first and the animation then runs on it.
        if (getVisibility() == VISIBLE) {
            if (mHideAnim != null) {
                setVisibility(GONE);
                startAnimation(mHideAnim);
            }
        }
    }

    @Override
    public void show(Animation mShowAnim) {
        // Acts only from GONE, so an INVISIBLE bar stays as it is; the animation is optional.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (mShowAnim != null) {
                startAnimation(mShowAnim);
            }
        }
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * These getters give the host the inner views. This class sets only their visibility, never
     * their text or image.
     */
    public TextView getAnchorNameView() {
        return tvName;
    }

    public TextView getFollowCountView() {
        return tvOnlineNun;
    }

    public ImageView getIvAnchor() {
        return ivAnchor;
    }

    public View getFollowView() {
        return layoutFollow;
    }

    public FrameLayout getResolutionFl() {
        return resolutionFl;
    }

    /**
     * Returns this for chaining. A null argument throws on unboxing. The next onPlayerStateChanged
     * keeps ivMore as this flag sets it.
     */
    public AnchorTitleView isShow(Boolean show) {
        isShow = show;
        if (isShow) {
            ivMore.setVisibility(VISIBLE);
        } else {
            ivMore.setVisibility(GONE);
        }
        return this;
    }

    public ImageView getShareSreenView() {
        return ivShareScreen;
    }

    public ImageView getMoreView() {
        return ivMore;
    }

    /**
     * Same setup as the one-argument constructor, with XML attributes passed to FrameLayout. The
     * three constructors repeat the same body, so any change must be made in each.
     */
    public AnchorTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.cn, this, true);

        mTitleContainer = findViewById(R.id.fn);

        layoutCenter = (ViewGroup) findViewById(R.id.w4);
        layoutLandscape = (ViewGroup) findViewById(R.id.wc);
        hotLl = (ViewGroup) findViewById(R.id.wh);
        tvName = (TextView) findViewById(R.id.uw);
        ivAnchor = (ImageView) findViewById(R.id.rn);
        ivFollow = (ImageView) findViewById(R.id.mm);
        tvFollow = (TextView) findViewById(R.id.eo);
        tvOnlineNun = (TextView) findViewById(R.id.w1);
        layoutFollow = (SelectLinearLayout) findViewById(R.id.t8);
        layoutFollow.setListener(new SelectLinearLayout.onSeclectedListener() {
            @Override
            public void onSelected(boolean selected) {
                if (selected) {
                    tvFollow.setText(PlayerConstant.Had_Attention);
                    ivFollow.setVisibility(View.GONE);
                    ivAnchor.performClick();
                } else {
                    tvFollow.setText(PlayerConstant.Attention);
                    ivFollow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutFollow.setSelected(false);
        layoutLandscape.setVisibility(GONE);
        resolutionFl = (FrameLayout) findViewById(R.id.wm);
        resolutionTv = (TextView) findViewById(R.id.wp);

        ivMore = (ImageView) findViewById(R.id.w3);
        ivShareScreen = (ImageView) findViewById(R.id.w5);

        back = findViewById(R.id.fr);
        back.setVisibility(INVISIBLE);

        mTitle = (MarqueeTextView) findViewById(R.id.wd);

        // 点击头像, 隐藏或显示关注按钮
        ivAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visibility = layoutFollow.getVisibility();
                if (layoutFollow.isSelected()) {
                    if (visibility == View.VISIBLE) {
                        layoutFollow.setVisibility(View.GONE);
                        tvName.setVisibility(View.GONE);
                    } else {
                        layoutFollow.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (visibility != View.VISIBLE) {
                        layoutFollow.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Third copy of the same setup, adding defStyleAttr for FrameLayout.
     */
    public AnchorTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.cn, this, true);

        mTitleContainer = findViewById(R.id.fn);

        layoutCenter = (ViewGroup) findViewById(R.id.w4);
        layoutLandscape = (ViewGroup) findViewById(R.id.wc);
        hotLl = (ViewGroup) findViewById(R.id.wh);
        tvName = (TextView) findViewById(R.id.uw);
        ivAnchor = (ImageView) findViewById(R.id.rn);
        ivFollow = (ImageView) findViewById(R.id.mm);
        tvFollow = (TextView) findViewById(R.id.eo);
        tvOnlineNun = (TextView) findViewById(R.id.w1);
        layoutFollow = (SelectLinearLayout) findViewById(R.id.t8);
        layoutFollow.setListener(new SelectLinearLayout.onSeclectedListener() {
            @Override
            public void onSelected(boolean selected) {
                if (selected) {
                    tvFollow.setText(PlayerConstant.Had_Attention);
                    ivFollow.setVisibility(View.GONE);
                    ivAnchor.performClick();
                } else {
                    tvFollow.setText(PlayerConstant.Attention);
                    ivFollow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutFollow.setSelected(false);
        layoutLandscape.setVisibility(GONE);
        resolutionFl = (FrameLayout) findViewById(R.id.wm);
        resolutionTv = (TextView) findViewById(R.id.wp);

        ivMore = (ImageView) findViewById(R.id.w3);
        ivShareScreen = (ImageView) findViewById(R.id.w5);

        back = findViewById(R.id.fr);
        back.setVisibility(INVISIBLE);

        mTitle = (MarqueeTextView) findViewById(R.id.wd);

        // 点击头像, 隐藏或显示关注按钮
        ivAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visibility = layoutFollow.getVisibility();
                if (layoutFollow.isSelected()) {
                    if (visibility == View.VISIBLE) {
                        layoutFollow.setVisibility(View.GONE);
                        tvName.setVisibility(View.GONE);
                    } else {
                        layoutFollow.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (visibility != View.VISIBLE) {
                        layoutFollow.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Both window callbacks only delegate to FrameLayout.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
