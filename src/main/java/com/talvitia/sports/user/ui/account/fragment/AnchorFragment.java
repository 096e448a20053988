/*
 * Shows the current user's anchor-level page: avatar, current and next level badges, a text on the
 * experience still needed, an animated progress bar, and a fixed three-item grid of ways to gain
 * experience. initView finds the views, creates the grid adapter and resets the bar to its
 * minimum. initData then fills the header and the grid, so it needs initView to have run first.
 * bindEvent toggles the description overlay. The bar's width is a fraction of the dp_214
 * dimension, and values under 10 use a fixed short width and a different background.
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

import com.talvitia.sports.baselib.data.UserAnchor;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UserWealthItem;
import com.talvitia.sports.user.ui.account.activity.UFeedActivity;
import com.talvitia.sports.user.ui.account.adapter.WalletDescAdapter;

import java.util.ArrayList;

import typeface.TypefaceUtils;

public class AnchorFragment extends BaseFragment {

    private TextView tvLevel;
    private ImageView ivIcon;
    private ImageView ivLevel;

    private TextView tvDesc;
    private ImageView ivGif;
    private TextView tvLevelUp;
    private ImageView ivNextLevel;

    private ImageView ivWenli;

    private RelativeLayout rlProgress;
    private RelativeLayout rlAnimation;
    private TextView tvProgress;
    private WalletDescAdapter adapter;

    private View vDescLayout;
    private ImageView showDesc;

    public static Fragment newInstance() {
        Fragment fragment = new AnchorFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z5t;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void initVM() {
    }

    @Override
    protected void initData() {
        // Any exception is printed and the remaining step is skipped, so a failure in initHeader
        // leaves the grid empty.
        try{
            initHeader();
            initWealthList();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initHeader() {
        UserInfo userInfo =UserSession.getUserInfo();
        if (userInfo!=null){
            ImageLoader.loadDefaultPlaceholder(mContext,userInfo.getImg(),ivIcon);
        }
        UserAnchor anchor = UserSession.getUserAnchor();
        // This GIF is replaced with z76 in every branch below, except when the animation runs;
        // then the replacement happens at the animation's end.
        ImageLoader.loadResourceId(mContext,R.drawable.z7x,ivGif);
        if (anchor!=null){
            ImageLoader.loadImage(mContext,anchor.getAnchorLevelImg(),ivLevel);
            ImageLoader.loadImage(mContext,anchor.getNextAnchorLevelImg(),ivNextLevel);
            // Example: at level 3 with 500 experience still needed, the text names 500 and level
            // 4.
            String desc ="还需要"+anchor.getNextAnchorLevelDifferExperience()+"经验值达到"+(anchor.getAnchorLevel()+1)+"级";
            if (anchor.getAnchorLevel()==0){
                desc= "您目前直播经验值为0，再有"+anchor.getNextAnchorLevelDifferExperience()+"直播经验值就能获得主播特有的主播等级及标识，等你哦！";
                rlProgress.setVisibility(View.GONE);
            }else{
                rlProgress.setVisibility(View.VISIBLE);
                // Example: 45% animates over 1125 ms. At 7% the text is set directly and the bar
                // keeps the 8% width from initView.
                if (anchor.getExperiencePercentage()>10){
                    // setProgressView resets this background on every animation frame, so frames
                    // below 10 switch it to lbf until the value reaches 10.
                    rlAnimation.setBackgroundResource(R.drawable.lbn);
                    setAnimation(anchor.getExperiencePercentage());
                }else{
                    tvProgress.setText(((int)anchor.getExperiencePercentage())+"%");
                    ImageLoader.loadResourceId(mContext,R.drawable.z76,ivGif);
                }
            }
            tvLevel.setText("V"+anchor.getAnchorLevel());
            tvLevelUp.setText(desc);
        }else{
            // With no anchor data, the level and description texts keep their layout defaults.
            rlProgress.setVisibility(View.GONE);
            ImageLoader.loadResourceId(mContext,R.drawable.z76,ivGif);
        }
    }

    private void initWealthList() {
        ArrayList<UserWealthItem> weaItem=new ArrayList<>();
        weaItem.add(new UserWealthItem("粉丝礼物","多多收礼 快快升级",R.drawable.zi3));
        weaItem.add(new UserWealthItem("直播时间","常播多播 增加经验",R.drawable.zic));
        weaItem.add(new UserWealthItem("贵族用户","用户贵族 升级提速",R.drawable.z3n));
        // setNewData replaces the adapter's empty list from initView with these three items.
        adapter.setNewData(weaItem);
    }

    @Override
    protected void bindEvent() {
        showDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lines read tvDesc's visibility before it changes, so the overlay and the
                // text flip together. Moving the tvDesc line first would send them opposite ways.
                vDescLayout.setVisibility(tvDesc.getVisibility() == View.VISIBLE? View.GONE:View.VISIBLE);
                tvDesc.setVisibility(tvDesc.getVisibility() == View.VISIBLE? View.GONE:View.VISIBLE);
            }
        });

        vDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay only hides it; opening is left to showDesc.
                if(tvDesc.getVisibility() == View.VISIBLE){
                    tvDesc.setVisibility(View.GONE);
                    vDescLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        vDescLayout = findViewById(R.id.s9h);
        showDesc = findViewById(R.id.s9c);
        tvProgress = findViewById(R.id.n4);
        tvProgress.setTypeface(TypefaceUtils.getTypeface());
        ivIcon = findViewById(R.id.s9m);
        ivLevel = findViewById(R.id.u1);
        tvDesc = findViewById(R.id.s9d);
        ivGif = findViewById(R.id.s98);
        tvLevel = findViewById(R.id.s9e);
        ivNextLevel = findViewById(R.id.s9a);
        tvLevelUp = findViewById(R.id.s94);
        rlProgress = findViewById(R.id.s9p);
        ivWenli = findViewById(R.id.s90);
        rlAnimation = findViewById(R.id.s9s);
        RecyclerView rvWealthItem = findViewById(R.id.s95);
        // Three columns, with vertical scrolling turned off so the grid does not scroll on its own
        // inside the page.
        rvWealthItem.setLayoutManager(new GridLayoutManager(mContext,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is created here because initWealthList fills it later.
        rvWealthItem.setAdapter(adapter = new WalletDescAdapter(new ArrayList<>()));

        ImageLoader.loadResourceId(mContext,R.drawable.z76,ivGif);
        // Starts at the minimum state: 8% width, lbf background, hidden texture and "0%".
        setProgressView(8);
        rlAnimation.setBackgroundResource(R.drawable.lbf);
        tvProgress.setText("0%");
    }


    private void setAnimation(float percentile) {
        int minimumScore = 0;
        // The duration scales with the target, so the bar moves at one speed. Example: 40 gives
        // 1000 ms and 100 gives 2500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(minimumScore, percentile).setDuration((int) (percentile / 100 * 2500));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames update only while the host is a UFeedActivity that is not finishing or
                // destroyed. Under any other host the bar stays at its initial state.
                if (mContext instanceof UFeedActivity) {
                    if ((!((UFeedActivity) mContext).isFinishing() && !((UFeedActivity) mContext).isDestroyed())) {
                        float value = (float) animation.getAnimatedValue();
                        tvProgress.setText(((int) value) + "%");
                        setProgressView(value);
                    }
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (mContext instanceof UFeedActivity) {
                    if ((!((UFeedActivity) mContext).isFinishing() && !((UFeedActivity) mContext).isDestroyed())) {
                        // After the bar stops, the progress GIF is swapped to z76, the same image
                        // the non-animated branches load.
                        ImageLoader.loadResourceId(mContext, R.drawable.z76, ivGif);
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }
        });
        valueAnimator.start();
    }

    /**
     * Values below 10 are clamped to 8, the texture is hidden and lbf is used; from 10 up the
     * texture shows on lbn. Width is dp_214 in pixels times progress/100. Example: if dp_214
     * resolves to 600 px, 50 gives 300 px and 5 gives 48 px.
     */
    private void setProgressView(float progess) {
        if (progess < 10) {
            progess = 8;
            ivWenli.setVisibility(View.INVISIBLE);
            rlAnimation.setBackgroundResource(R.drawable.lbf);
        } else {
            ivWenli.setVisibility(View.VISIBLE);
            rlAnimation.setBackgroundResource(R.drawable.lbn);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnimation.getLayoutParams();
        layoutParams.width = (int) (getResources().getDimension(R.dimen.dp_214) * (progess / 100));
        rlAnimation.setLayoutParams(layoutParams);
    }


}
