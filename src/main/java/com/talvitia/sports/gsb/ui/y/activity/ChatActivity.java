/*
 * Shows points-ranking tabs for one sport, picked by the routed sport_type. "football" gets six
 * FootRankFragment pages and any other value gets two BaseketballRankFragment pages. The root view
 * comes from view binding in viewBindRootView, which is why getLayoutId returns 0. initView
 * injects sport_type through ARouter before reading it, then sets the header text, images and
 * colours for that sport. It then builds a pager whose tab titles are linked through the binding.
 * Each page change triggers a vibration.
 */
package com.talvitia.sports.gsb.ui.y.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.databinding.Zp9Binding;
import com.talvitia.sports.gsb.ui.y.fragment.BaseketballRankFragment;
import com.talvitia.sports.gsb.ui.y.fragment.FootRankFragment;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/SCORE/ChatActivity")
public class ChatActivity extends BaseRefreshActivity {


    /**
     * Never changed here, so the pager always opens on its first page.
     */
    private int tabIndex = 0;
    /**
     * Defaults to "", so the equals checks cannot fail on null when no value is routed, and ""
     * falls into the non-football branch.
     */
    @Autowired
    public String sport_type = "";
    private Zp9Binding mMRootbind;

    @Override
    protected boolean openAsyncLoadLayout() {
        return false;
    }

    @Override
    public View viewBindRootView() {
        // The binding must be set here, because initView and getPlaceholderView dereference it.
        mMRootbind = Zp9Binding.inflate(getLayouInflater());
        return mMRootbind.getRoot();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Injection has to come before the sport_type checks below, or sport_type stays "".
        ARouter.getInstance().inject(this);

        mMRootbind.sth.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
            }
        });

        // These layout params are changed in place. Football gets a match-parent width, and other
        // sports get 100dp centred, with gravity set only in that branch.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMRootbind.std.getLayoutParams();
        if (sport_type.equals("football")) {
            mMRootbind.wd.setText("足球积分排行榜");
            mMRootbind.fr.setImageResource(R.mipmap.o);
            mMRootbind.wd.setTextColor(Color.parseColor("#ffffff"));
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mMRootbind.zwc.setBackgroundColor(Color.parseColor("#242433"));
            mMRootbind.zwc.setImageResource(R.drawable.zjy);
        } else {
            mMRootbind.zwc.setBackgroundColor(Color.parseColor("#363459"));
            mMRootbind.zwc.setImageResource(R.drawable.zj9);
            mMRootbind.wd.setText("篮球积分排行榜");
            layoutParams.width = DisplayUtils.dipToPx(100.0F);
            layoutParams.gravity = Gravity.CENTER;
            mMRootbind.fr.setImageResource(R.mipmap.i);
            mMRootbind.wd.setTextColor(Color.parseColor("#505B71"));
        }

        initViewPager();

        mMRootbind.fr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.finish();
            }
        });
    }

    //初始化viewpager
    private void initViewPager() {
        // Titles and fragments are appended in pairs, so index i of each list describes the same
        // tab. The size check below relies on that pairing.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (sport_type.equals("football")) {
            titles.add("英超");
            fragments.add(FootRankFragment.newInstance("9"));
            titles.add("意甲");
            fragments.add(FootRankFragment.newInstance("3"));
            titles.add("西甲");
            fragments.add(FootRankFragment.newInstance("3"));
            titles.add("德甲");
            fragments.add(FootRankFragment.newInstance("15"));
            titles.add("法甲");
            fragments.add(FootRankFragment.newInstance("20"));
            titles.add("中超");
            fragments.add(FootRankFragment.newInstance("227"));
        } else {
            titles.add("NBA");
            fragments.add(BaseketballRankFragment.newInstance("580"));
            titles.add("CBA");
            fragments.add(BaseketballRankFragment.newInstance("673"));
        }

        if (titles.size() == fragments.size()) {
            mMRootbind.sth.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
            // The offscreen limit equals the page count, six for football and two otherwise, so no
            // page is torn down while swiping.
            mMRootbind.sth.setOffscreenPageLimit(fragments.size());
            /*****************关联******************/
            mMRootbind.std.setViewPager(mMRootbind.sth, titles);
            // Selects the first page, since tabIndex stays 0.
            mMRootbind.sth.setCurrentItem(tabIndex);
        }
    }


    @Override
    protected void initImmersionBar() {
        // The loaded-skin branch and the default branch configure the immersion bar differently.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.r0(this).l0(false, 0.5f)
                    .i0(com.talvitia.sports.gsb.R.color.transparent)
                    .Q(com.talvitia.sports.baselib.R.color.transparent)
                    .H();
        } else {
            ImmersionBar.r0(this)
                    .i0(getStatusBarColor())
                    .i0(com.talvitia.sports.gsb.R.color.transparent)
                    .Q(com.talvitia.sports.baselib.R.color.transparent)
                    .H();
        }
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is inflated through viewBindRootView.
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The placeholder is taken from the binding, so it is only available after
        // viewBindRootView has run.
        return mMRootbind.st3;
    }
}
