/*
 * Shows the user's wealth level page: the avatar, the current and next level images, a text about
 * the experience needed to reach the next level, and a progress bar. It also shows a fixed
 * three-column grid of ways to earn experience. initView binds the views and sets the bar to its
 * minimal 8% state. initData then fills the header from the session's wealth data and builds the
 * list. The progress animation is started at once when showAni is true. Otherwise it is kept in
 * the animator field until setUserVisibleHint reports the fragment visible.
 */
package com.talvitia.sports.user.ui.account.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.UserWealth;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UserWealthItem;
import com.talvitia.sports.user.ui.account.activity.UFeedActivity;
import com.talvitia.sports.user.ui.account.adapter.WalletDescAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import typeface.TypefaceUtils;

/**
 * 我的财富页
 */
public class WalletFragment extends BaseFragment {

    private WalletDescAdapter adapter;
    private ImageView ivIcon;
    private ImageView ivLevel;
    private TextView tvLevel;
    private TextView tvLevelUp;
    private ImageView ivNextLevel;
    private RelativeLayout rlProgress;
    private TextView tvProgress;
    private ImageView ivWenli;
    private RelativeLayout rlAnimation;
    private ImageView ivGif;
    private TextView tvDesc;
    private View vDescLayout;
    private ValueAnimator animator;
    private ImageView showDesc;
    /**
     * Read from the arguments in getIntentData; it decides whether the animation starts
     * immediately or waits for visibility.
     */
    private boolean showAni = false;

    public WalletFragment() {
    }

    public static Fragment newInstance(boolean showAni) {
        Fragment fragment = new WalletFragment();
        Bundle args = new Bundle();
        args.putBoolean("showAni", showAni);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 赋值控件
     */
    private void initHeader() {
        // Both user info and wealth come from the session; either may be null, and each null case
        // is handled separately.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            ImageLoader.loadDefaultPlaceholder(mContext, userInfo.getImg(), ivIcon);
        }
        // 用户钱包数据
        UserWealth wealth = UserSession.getUserWealth();
        ImageLoader.loadResourceId(mContext, R.drawable.z7x, ivGif);
        if (wealth != null) {
            ImageLoader.loadImage(mContext, wealth.getWealthLevelImg(), ivLevel);
            ImageLoader.loadImage(mContext, wealth.getNextWealthLevelImg(), ivNextLevel);
            // The experience difference is divided by 100 and truncated to one decimal place. For
            // example, 12345 becomes 123.45, which is shown as "123.4". If BigDecimal fails, the
            // untruncated float is used.
            float next = (float) wealth.getNextWealthLevelDifferExperience() / 100;

            String nextStr;
            try {
                BigDecimal decimal = new BigDecimal(Float.toString(next));
                nextStr = decimal.setScale(1, BigDecimal.ROUND_DOWN).floatValue() + "";
            } catch (Exception e) {
                nextStr = "" + (float) wealth.getNextWealthLevelDifferExperience() / 100;
            }
            String s = "还需要" + nextStr + "财富经验值达到" + (wealth.getWealthLevel() + 1) + "级";
            // Level 0 uses a separate encouragement message and hides the progress bar entirely.
            if (wealth.getWealthLevel() == 0) {
                //财富值为0
                s = "您目前财富经验值为0.0，再有" + nextStr + "财富经验值就能获得直播间特有的财富等级及标识，等你哦！";
                rlProgress.setVisibility(View.GONE);
            } else {
                rlProgress.setVisibility(View.VISIBLE);
                // Above 10% the bar animates up to the percentage. At 10% or below, only the
                // number is shown and the bar keeps its 8% starting width from initView.
                if (wealth.getExperiencePercentage() > 10) {
                    rlAnimation.setBackgroundResource(R.drawable.lbn);
                    setAnimation(wealth.getExperiencePercentage());
                } else {
                    tvProgress.setText((int) wealth.getExperiencePercentage() + "%");
                    ImageLoader.loadResourceId(mContext, R.drawable.z76, ivGif);
                }
            }
            tvLevel.setText("V" + wealth.getWealthLevel());
            tvLevelUp.setText(s);
        } else {
            rlProgress.setVisibility(View.GONE);
            ImageLoader.loadResourceId(mContext, R.drawable.z76, ivGif);
        }
    }

    private void initWealthList() {
        List<UserWealthItem> list = new ArrayList<>();
        list.add(new UserWealthItem("赠送礼物", "狂刷礼物 飙升经验", R.drawable.zi3));
        list.add(new UserWealthItem("充值球钻", "充值不停 快感不止", R.drawable.zdx));
        list.add(new UserWealthItem("购买贵族", "贵族尊享 经验加倍", R.drawable.z3n));
        list.add(new UserWealthItem("贵族礼物", "球钻礼物 增值经验", R.drawable.z37));
        list.add(new UserWealthItem("购买定制礼物", "贵族专属 无与伦比", R.drawable.z3o));
        list.add(new UserWealthItem("赠送定制礼物", "拉风炫酷 闪亮登场", R.drawable.zih));
        adapter.setNewData(list);
    }


    /**
     * Animates from 0 to mpv percent over mpv/100 × 2500 ms; for example, 40% runs for 1000 ms.
     * Each frame updates the label and the bar width.
     */
    private void setAnimation(float mpv) {
        animator = ValueAnimator.ofFloat(0, mpv).setDuration((int) (mpv / 100 * 2500));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames are skipped unless the context is a UFeedActivity that is neither
                // finishing nor destroyed, so views are not touched after teardown.
                if (!(mContext instanceof UFeedActivity) || ((UFeedActivity) mContext).isFinishing() || ((UFeedActivity) mContext).isDestroyed()) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                tvProgress.setText((int) value + "%");
                setProgressView((int) value);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (!(mContext instanceof UFeedActivity) || ((UFeedActivity) mContext).isFinishing() || ((UFeedActivity) mContext).isDestroyed()) {
                    return;
                }
                ImageLoader.loadResourceId(mContext, R.drawable.z76, ivGif);
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }
        });

        // The field is cleared once the animation starts, so setUserVisibleHint cannot start it a
        // second time.
        if (showAni) {
            animator.start();
            animator = null;
        }
    }

    /**
     * Values below 10 are drawn as an 8% bar with the other background and the texture hidden, so
     * a small bar still shows. The width is that percentage of dp_194; for example, 50 gives half
     * of dp_194.
     */
    private void setProgressView(int value) {
        if (value < 10) {
            value = 8;
            rlAnimation.setBackgroundResource(R.drawable.lbf);
            ivWenli.setVisibility(View.INVISIBLE);
        } else {
            rlAnimation.setBackgroundResource(R.drawable.lbn);
            ivWenli.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnimation.getLayoutParams();
        layoutParams.width = (int) (getResources().getDimension(R.dimen.dp_194) * ((float) value / 100));
        rlAnimation.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zdm;
    }

    @Override
    public void initVM() {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            showAni = getArguments().getBoolean("showAni", false);
        }
    }

    /**
     * Exceptions from filling the header or the list are printed, so the page still shows with its
     * initial state.
     */
    @Override
    protected void initData() {
        try {
            initHeader();
            initWealthList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        showDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vDescLayout is set first because both lines read tvDesc's current visibility.
                // Setting tvDesc first would flip the layout the wrong way.
                vDescLayout.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvDesc.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Tapping the description layout only closes it; it never opens it.
        vDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvDesc.getVisibility() == View.VISIBLE) {
                    tvDesc.setVisibility(View.GONE);
                    vDescLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        showDesc = findViewById(R.id.s9c);
        tvProgress = findViewById(R.id.n4);
        tvProgress.setTypeface(TypefaceUtils.getTypeface());
        ivIcon = findViewById(R.id.s9m);
        ivLevel = findViewById(R.id.u1);
        ivGif = findViewById(R.id.s98);
        tvLevel = findViewById(R.id.s9e);
        ivNextLevel = findViewById(R.id.s9a);
        tvLevelUp = findViewById(R.id.s94);
        rlProgress = findViewById(R.id.s9p);
        ivWenli = findViewById(R.id.s90);
        rlAnimation = findViewById(R.id.s9s);
        tvDesc = findViewById(R.id.s9d);
        vDescLayout = findViewById(R.id.s9h);

        RecyclerView recyclerView = findViewById(R.id.s95);
        // A three-column grid with vertical scrolling turned off.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new WalletDescAdapter(new ArrayList<UserWealthItem>());
        recyclerView.setAdapter(adapter);
        ImageLoader.loadResourceId(mContext, R.drawable.z76, ivGif);
        // Starting state: an 8% bar, the matching background and a "0%" label, before any wealth
        // data is applied.
        setProgressView(8);
        rlAnimation.setBackgroundResource(R.drawable.lbf);
        tvProgress.setText("0%");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The deferred animation starts on the first visible call after setAnimation, and is then
        // cleared so it runs once.
        if (!showAni && isVisibleToUser && animator != null) {
            animator.start();
            animator = null;
        }
    }
}
