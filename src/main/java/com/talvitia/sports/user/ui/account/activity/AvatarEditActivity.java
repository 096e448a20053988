/*
 * Hosts a tab screen with an AttentionFragment page and a FansFragment page for the given userId.
 * goActivity passes clickType, indexType and userId as extras, and getIntentData reads them back
 * with defaults of 1 and 0. initData builds matching title and fragment lists, binds them to the
 * NoScrollViewPager and the SlidingTabLayout, and picks the starting tab. The AttentionFragment
 * page is added only when ConfigGate allows IdCodes.getCodeN1(); the FansFragment page is always
 * added, so the screen has one or two tabs.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.fragment.AttentionFragment;
import com.talvitia.sports.user.ui.account.fragment.FansFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.ids.ConfigGate;
import app.ids.IdCodes;
import com.talvitia.sports.utils.ScreenUtils;

/**
 * @desc : 关注与粉丝列表页面
 */
@Route(path = "/USER/AvatarEditActivity")
public class AvatarEditActivity extends SystemBarActivity {
    /**
     * The default of 1 also selects the first tab.
     */
    private int clickType = 1;
    private int indexType;
    private String userId;
    private ImageView ivBack;
    private SlidingTabLayout tabAttention;
    private NoScrollViewPager vpAttention;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static void goActivity(Context context, int clickType, int indexType, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, AvatarEditActivity.class);
        intent.putExtra("clickType", clickType);
        intent.putExtra("indexType", indexType);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            clickType = getIntent().getIntExtra("clickType", 1);
            indexType = getIntent().getIntExtra("indexType", 0);
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    protected void initData() {
        // Titles and fragments are paired by index, so both lists are guarded by the same
        // ConfigGate check to keep their order and count equal.
        if (ConfigGate.isAllowed(IdCodes.getCodeN1())) {
            // A different title resource is used when userId equals the signed-in uid converted to
            // text, that is, when the list belongs to the current user.
            titles.add(userId.equals(UserSession.getUid2() + "") ? AppUtils.getString2(R.string.zb6) : AppUtils.getString2(R.string.zbx));
        }
        titles.add(userId.equals(UserSession.getUid2() + "") ? AppUtils.getString2(R.string.zby) : AppUtils.getString2(R.string.zb7));
        if (ConfigGate.isAllowed(IdCodes.getCodeN1())) {
            fragments.add(AttentionFragment.Instance(userId));
        }
        // clickType and indexType are also handed to FansFragment.
        fragments.add(FansFragment.newInstance(userId, clickType, indexType));
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpAttention.setAdapter(adapter);
        tabAttention.setViewPager(vpAttention, titles);
        // clickType 1, or a single tab, selects tab 0; any other value selects tab 1.
        tabAttention.setCurrentTab(clickType == 1 || titles.size() < 2 ? 0 : 1);
        tabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
            }
        });
    }



    @Override
    protected void initImmersionBar() {
        // With a loaded skin, the bars use the fixed color_181920 color; otherwise
        // getNavigationBarColor() is used.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this).l0(false, 0.5f).Q(com.talvitia.sports.baselib.R.color.color_181920).H();
        } else {
            ImmersionBar.with(this).k0(true).Q(getNavigationBarColor()).H();
        }
    }

    @Override
    protected void initView() {
        // View R.id.t is resized to the status-bar height from ScreenUtils and serves as a spacer
        // of that height.
        View view = findView(R.id.t);
        int notchHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = notchHeight;
        view.setLayoutParams(layoutParams);
        ivBack = (ImageView) findViewById(R.id.s9r);//返回键
        tabAttention = findViewById(R.id.sno);
        vpAttention = findViewById(R.id.s9u);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        // The back image finishes the screen directly.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.z50;
    }
}
