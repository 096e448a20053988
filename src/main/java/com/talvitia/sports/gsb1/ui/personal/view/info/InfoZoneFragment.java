/*
 * Shows a member's profile as a tab strip over a ViewPager, with one child page per tab. It reads
 * a PersonalInfo from the arguments and builds five tabs when the member id matches the logged-in
 * uid, or three otherwise. The title list and the fragment list are built in the same order. Each
 * title carries a count in parentheses. Every child page gets this fragment's hashCode, and the
 * LiveEventBus channel named with that hashCode lets the children push new counts, which rewrite
 * the title at the tab index they send. initVM must set personalInfo before initView, because both
 * tab builders read it.
 */
package com.talvitia.sports.gsb1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

/**
 * description:个人资料Tab fragment
 */
public class InfoZoneFragment extends BaseFragment {

    /**
     * Set by initVM from the arguments and replaced with an empty PersonalInfo when absent, so the
     * tab builders can always call its getters.
     */
    private PersonalInfo   personalInfo;
    private SlidingTabLayout xTabLayout;
    private ViewPager      viewPager;
    private CommonFragmentStateAdapter fragmentAdapter;
    /**
     * Kept so the count observer can rewrite entries in place; the list comes from Arrays.asList,
     * so set works but add or remove would throw.
     */
    private List<String>      titles;

    /***
     * 是否是自己
     */
    private boolean isSelf(String memberId) {
        // An empty id or a session uid of 0 makes the viewer a visitor; otherwise the uid's string
        // form is compared, e.g. uid 42 matches "42".
        if (TextUtils.isEmpty(memberId)) return false;
        long curMemberId = UserSession.getUid2();
        if (curMemberId == 0) return false;
        return String.valueOf(curMemberId).equals(memberId);
    }

    /**
     * @param personalInfo
     * @return InfoZoneFragment
     */
    public static InfoZoneFragment newInstance(PersonalInfo personalInfo) {
        InfoZoneFragment fragment = new InfoZoneFragment();
        Bundle           bundle   = new Bundle();
        // Stored under the same "personalInfo" key that initVM reads back.
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 每个tab对应的页面
     * 发表 评论 视频 收藏 足迹
     */
    protected List<Fragment> getTabFragments() {
        // Each child gets its tab index (0 to 4) and this fragment's hashCode, which it uses to
        // post Count events whose type selects the title to update. The order here must match
        // getTabTitles.
        if (isSelf(personalInfo.getId())) {// 自己本人看自己
            return add(InfoZonePublishFragment.newInstance(personalInfo.getId(), -1, 0, hashCode()),//发表
                    InfoZoneCommentFragment.newInstance(personalInfo.getId(), personalInfo.getNickname(), personalInfo.getHeadImgUrl(), 1, hashCode()),//评论
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), 100, 2, hashCode()),//视频100,2
                    InfoZoneCollectionFragment.newInstance(personalInfo.getId(), false, 3, hashCode()),//收藏,3
                    InfoZoneFootprintFragment.newInstance(personalInfo.getId(), 4, hashCode()));//足迹
        }
        // 别人看当前用户,没有收藏和足迹
        return add(InfoZonePublishFragment.newInstance(personalInfo.getId(), -1, 0, hashCode()),//发表
                InfoZoneCommentFragment.newInstance(personalInfo.getId(), personalInfo.getNickname(), personalInfo.getHeadImgUrl(), 1, hashCode()),//评论
                InfoZonePublishFragment.newInstance(personalInfo.getId(), 100, 2, hashCode()));//视频100,2
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vt;
    }

    @Override
    protected void initVM() {
        // getArguments can be null when the fragment is created without newInstance; the empty
        // bundle then yields null, which is replaced below.
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) personalInfo = new PersonalInfo();
    }

    /***
     * 初始化控件
     */
    @Override
    protected void initView() {
        xTabLayout = findView(R.id.ll9);
        viewPager = findView(R.id.sb);
        xTabLayout.setSnapOnTabClick(true);
        if (personalInfo == null) {
            showPageEmpty(AppUtils.getString2(R.string.mm));
            return;
        }
        titles = getTabTitles();
        List<Fragment> fragments = getTabFragments();
        // The adapter is attached only when both lists are non-empty and the same length;
        // otherwise the pager is left without pages.
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {

                xTabLayout.setGradientIndicatorDrawable(R.drawable.c4);
                fragmentAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
                viewPager.setAdapter(fragmentAdapter);
                //设置缓存数(如果需要缓存)
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setCurrentItem(0);
                //预加载
                viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
                xTabLayout.setViewPager(viewPager, titles);

        }
    }

    /**
     * 每个tab中的title显示
     * 发表(3) 评论(3) 视频(3) 收藏(3) 足迹(3)
     */
        protected List<String> getTabTitles() {
        if (isSelf(personalInfo.getId())) {// 自己本人看自己
            // Each title is a label followed by the count in parentheses, e.g. a count of 3 gives
            // the label plus "(3)".
            return add("\u53d1\u8868(" + personalInfo.getArticleCount() + ")",//发表
                    "\u8bc4\u8bba(" + personalInfo.getNewsCommentCount() + ")",//评论
                    "\u89c6\u9891(" + personalInfo.getVideoCount() + ")",//视频
                    "\u6536\u85cf(" + personalInfo.getNewsFavoriteCount() + ")",//收藏，3
                    "\u8db3\u8ff9(" + personalInfo.getNewsFootprintCount() + ")");//足迹
        }
        // 别人看当前用户,没有收藏和足迹
        return add("\u53d1\u8868(" + personalInfo.getArticleCount() + ")",//发表
                "\u8bc4\u8bba(" + personalInfo.getNewsCommentCount() + ")",//评论
                "\u89c6\u9891(" + personalInfo.getVideoCount() + ")");//视频
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the currently selected child receives the visibility hint; the bounds check skips
        // the forwarding when the pager position has no matching adapter item.
        if (fragmentAdapter != null && viewPager != null) {
            int index = viewPager.getCurrentItem();
            if (fragmentAdapter.getCount() > index && index > -1) {
                Fragment fragment = fragmentAdapter.getItem(index);
                if (fragment != null) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    /**
     * 懒加载
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Varargs wrapper whose list is backed by the argument array and is fixed in size.
     */
    private <T> List<T> add(T... fragment) {
        return Arrays.asList(fragment);
    }

    @Override
    protected void bindEvent() {
        // The channel name includes hashCode, so each instance hears only events posted under its
        // own hashCode. The observer is bound to this fragment's lifecycle.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + hashCode(), Count.class).observe(this, new Observer<Count>() {
            @Override
            public void onChanged(Count count) {
                try {
                    if (count != null) {
                        // The type is used directly as the tab index; an out-of-range index or
                        // unset titles throws, and the catch below swallows it.
                        int tabIndex = count.getType();
                        String title = titles.get(tabIndex);
                        if (title.contains("(")) {

                            // The title is cut at the index of its first "(" and a fresh "(count)"
                            // is appended; a title without a parenthesis just gets the count
                            // appended.
                            title = TextTruncateUtils.truncate(title, title.indexOf("(")) + "(" + count.getCount() + ")";
                        } else {
                            title += "(" + count.getCount() + ")";
                        }
                        titles.set(tabIndex, title);
                    }
                    // Runs even when count is null, so the tab strip redraws from the current
                    // titles.
                    xTabLayout.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Treats null the same as an empty list.
     */
    protected boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
