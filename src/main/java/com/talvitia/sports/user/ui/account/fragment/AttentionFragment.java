/*
 * Hosts two tabs over a ViewPager: an AttentionListFragment of type 2 and an AttentionNoneFragment
 * of type 4, both for the uid taken from the arguments. initView finds the tab strip and pager
 * that initData then fills, and the titles and fragments lists are built in matching order.
 */
package com.talvitia.sports.user.ui.account.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * des:关注列表父容器
 */
public class AttentionFragment extends BaseFragment {
    private String uid;

    private SlidingTabLayout tabAttentionList;
    private ViewPager vpAttentionList;

    /**
     * Parallel to fragments: the title at index i labels the page at index i, so both lists must
     * keep the same length and order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static Fragment Instance(String uid) {
        Fragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            uid = getArguments().getString("userId");
        }
    }

    @Override
    protected void initView() {
        tabAttentionList = findViewById(R.id.sxb);
        vpAttentionList = findViewById(R.id.sx1);
    }

    @Override
    protected void initData() {
        titles.add(AppUtils.getString2(R.string.z1v));
        titles.add(AppUtils.getString2(R.string.zqj));
        // Each child gets its own type code but the same uid.
        fragments.add(AttentionListFragment.Instance(2, uid));
        fragments.add(AttentionNoneFragment.Instance(4, uid));
        CommonFragmentStateAdapter commonFragmentStateAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        vpAttentionList.setAdapter(commonFragmentStateAdapter);
        tabAttentionList.setViewPager(vpAttentionList, titles);
        // TouchVibrationManager is attached to the tab strip after its pages are set.
        TouchVibrationManager.INSTANCE.attachFeedback(tabAttentionList);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z5o;
    }

    @Override
    public void initVM() {

    }
}
