/*
 * Shows a title bar, a view pager and a bottom strip of two tabs, and keeps exactly one of the two
 * tabs marked selected. initView looks up the views and selects the first tab. bindEvent wires the
 * title bar and every tab child to that selection. Title bar actions 1 and 2 close the screen, and
 * action 4 selects the second tab.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.talvitia.sports.common.base.CommonFragmentAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.CommonViewPager;
import com.talvitia.sports.user.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class EditProfileActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private CommonViewPager containerVp;
    private LinearLayout ll_bottom_tab;
    
    private final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * 选中指定位置的底部tab，并取消另一个tab的选中状态
     */
    private void changeBottomTabSelect(int selectPos) {
        ll_bottom_tab.getChildAt(selectPos).setSelected(true);
        ll_bottom_tab.getChildAt(Math.abs(selectPos - 1)).setSelected(false);
    }

    private void initViewPager(List<Fragment> fragmentList) {
        containerVp.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Setting the offscreen limit to the list size keeps every page's fragment attached once
        // created, instead of recreating pages as they scroll out of view.
        containerVp.setOffscreenPageLimit(fragmentList.size());
        containerVp.setCanScroll(false);//不允许拖动
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((v, action, extra) -> {
            if (action == 2 || action == 1) {
                finish();
            }else if (action==4){
                changeBottomTabSelect(1);
            }
        });
        for (int i = 0; i < ll_bottom_tab.getChildCount(); i++) {
            // The loop index is copied into a final local because the click lambda captures it;
            // each tab then selects its own position.
            final int pos = i;
            ll_bottom_tab.getChildAt(i).setOnClickListener(view -> {
                changeBottomTabSelect(pos);
            });
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.r0(this).l0(true, 0.2f).i0(R.color.white).Q(R.color.white).H();
    }

    @Override
    public int getLayoutId() {
        return R.layout.z5v;
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        containerVp = findViewById(R.id.z);
        ll_bottom_tab = findViewById(R.id.sy8);
        // The screen opens with the first tab selected and the second cleared.
        changeBottomTabSelect(0);
    }

    @Override
    protected void initData() {
        
    }
    
}
