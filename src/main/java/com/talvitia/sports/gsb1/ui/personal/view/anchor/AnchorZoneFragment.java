/*
 * Shows an anchor's personal space as three swipeable tabs, each holding a child page. newInstance
 * packs a PersonalInfo and an anchor id into the arguments, and getIntentData reads them back.
 * initView then builds the tab strip and the pager. The three child pages get parameter objects
 * that carry the anchor id, the profile id, their tab index and this fragment's hashCode.
 * bindEvent subscribes to two event-bus keys. When the profile belongs to the current user, each
 * event bumps a counter on the stored PersonalInfo and rebinds the tab titles.
 */
package com.talvitia.sports.gsb1.ui.personal.view.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：主播空间fragment
 *
 */
public class AnchorZoneFragment extends BaseRefreshFragment {
    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;

    private List<String> titles;
    private CommonFragmentStateAdapter fragmentAdapter;
    private PersonalInfo personalInfo;
    private String anchorId;

    public AnchorZoneFragment() {

    }

    /**
     * Stores the values under "personalInfo" and "anchorId", the keys getIntentData reads back.
     */
    public static AnchorZoneFragment newInstance(PersonalInfo personalInfo,String anchorId) {
        AnchorZoneFragment fragment = new AnchorZoneFragment();
        Bundle args = new Bundle();
        args.putSerializable("personalInfo", personalInfo);
        args.putString("anchorId",anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Missing arguments fall back to an empty Bundle, so anchorId may end up null. personalInfo is
     * always replaced by a blank object when absent, and getTabFragments depends on that because
     * it calls personalInfo.getId() directly.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle data = getArguments();
        if (data == null) {
            data = new Bundle();
        }

        personalInfo = (PersonalInfo) data.getSerializable("personalInfo");

        anchorId = data.getString("anchorId");

        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vp;
    }

    @Override
    protected void bindEvent() {
        eventIfIsMySelfRefreshDynamicCount();
        eventIfIsMySelfRefreshReplayCount();
    }

    @Override
    protected void initData() {

    }

    /**
     * The first title is br on the user's own profile and bu otherwise; the second and third
     * titles are fixed.
     */
    protected List<String> getTabTitles() {
        if (personalInfo == null) {
            return add(getString(isSelf() ? R.string.br : R.string.bu),
                    getString(R.string.bn),
                    getString(R.string.bf));
        }

        return add(getString(isSelf() ? R.string.br : R.string.bu),
                getString(R.string.bn),
                getString(R.string.bf));
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initView() {
        xTabLayout = findView(R.id.ll9);
        viewPager = findView(R.id.sb);
        initTabView();
    }

    /**
     * Passes the visibility hint on to the page at the pager's current index. The index is checked
     * against the adapter count first, so the child page sees the same visibility changes as this
     * fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragmentAdapter != null && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (fragmentAdapter.getCount() > currentItem && currentItem > -1) {
                final Fragment currentFragment = fragmentAdapter.getItem(currentItem);
                if (currentFragment != null) {
                    currentFragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * The pager is wired up only when both lists are non-empty and the same size. If not,
     * fragmentAdapter stays null and both event handlers return early. With three pages the
     * offscreen limit is 3 - 1 = 2, which keeps every page alive.
     */
    private void initTabView() {
        titles = getTabTitles();
        List<Fragment> fragments = getTabFragments();
        //判断数量是否匹配
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {
            fragmentAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(fragmentAdapter);
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
            viewPager.setCurrentItem(0);
            xTabLayout.setSnapOnTabClick(true);
            xTabLayout.setViewPager(viewPager, titles.toArray(new String[]{}));
            xTabLayout.setGradientIndicatorDrawable(R.drawable.c4);
        }
    }

    /**
     * The parameter objects use indexes 0, 1 and 2, matching the tab order, and only the middle
     * one carries from "zone". The middle page is created through the ARouter path and cast to
     * Fragment, so that route must resolve to a Fragment.
     */
    private List<Fragment> getTabFragments() {
        AnchorZoneParams params1 = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setUserId(personalInfo.getId()).setIndex(0).setParentHashCode(hashCode());
        AnchorZoneParams params2 = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setFrom("zone").setUserId(personalInfo.getId()).setIndex(1).setParentHashCode(hashCode());
        AnchorZoneParams params3 = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setUserId(personalInfo.getId()).setIndex(2).setParentHashCode(hashCode());

        Fragment params4 = (Fragment) ARouter.getInstance().build("/LIVE/AnchorReservationRcvFragment").withSerializable("params", params2).navigation();

        return add(AnchorDynamicFragment.newInstance(params1),
                params4,
                AnchorRecordFragment.newInstance(params3));
    }

    /**
     * Turns the profile id into an int and gives -1 when the info is null, the id is empty or the
     * id is not numeric. For example, "42" gives 42 and "abc" gives -1.
     */
    private int getUserId() {
        if (personalInfo == null) {
            return -1;
        }
        if (TextUtils.isEmpty(personalInfo.getId())) {
            return -1;
        }

        int userId = -1;
        try {
            userId = Integer.valueOf(personalInfo.getId());
        } catch (NumberFormatException ex) {
            return -1;
        }
        return userId;
    }

    /**
     * Compares the text form of UserSession.getUid2() with the profile id. A null personalInfo or
     * a null id gives false.
     */
    private boolean isSelf() {
        if (personalInfo != null) {
            String id = personalInfo.getId();
            return String.valueOf(UserSession.getUid2()).equals(id);
        }
        return false;
    }

    private boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the argument array.
     */
    private <T> List<T> add(T... args) {
        return Arrays.asList(args);
    }

    /**
     * The observer is tied to this fragment's lifecycle. A non-null post acts only on the user's
     * own profile after the tabs are built: it updates the count, rebinds the titles to the pager
     * and refreshes the adapter.
     */
    private void eventIfIsMySelfRefreshDynamicCount() {
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, v -> {
            if (v != null) {
                if (!isSelf() || fragmentAdapter == null) {
                    return;
                }
                titles = getRefreshTabTitles();
                if (xTabLayout != null && viewPager != null) {
                    xTabLayout.setViewPager(viewPager, titles.toArray(new String[]{}));
                }

                fragmentAdapter.notifyDataSetChanged();

            }

        });
    }

    /**
     * Each call raises the stored post count by one, so 5 becomes 6. With a null personalInfo, no
     * count is changed.
     */
    private List<String> getRefreshTabTitles(){
        if (personalInfo == null) {
            return add(isSelf() ? getString(R.string.br) : getString(R.string.bu),
                    getString(R.string.bn),
                    getString(R.string.bf));
        }
        int postCount = personalInfo.getPostCount();
        postCount++;
        personalInfo.setPostCount(postCount);
        return add(isSelf() ? getString(R.string.br) : getString(R.string.bu),
                getString(R.string.bn),
                getString(R.string.bf));
    }


    /**
     * Works the same way as the post-event handler but listens on the comment key and bumps the
     * comment count instead.
     */
    private void eventIfIsMySelfRefreshReplayCount() {
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost v) {
                if (v != null) {
                    if (!isSelf() || fragmentAdapter == null) {
                        return;
                    }
                    titles = getRefreshTabTitlesReturnTieNum();
                    if (xTabLayout != null && viewPager != null) {
                        xTabLayout.setViewPager(viewPager, titles.toArray(new String[]{}));
                    }
                    fragmentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each call raises the stored comment count by one, so 3 becomes 4, even though the local
     * variable is named postCount.
     */
    private List<String> getRefreshTabTitlesReturnTieNum(){
        if (personalInfo == null) {
            return add(isSelf() ? getString(R.string.br) : getString(R.string.bu),
                    getString(R.string.bn),
                    getString(R.string.bf));
        }
        int postCount = personalInfo.getCommentCount();
        postCount++;
        personalInfo.setCommentCount(postCount);
        return add(isSelf() ? getString(R.string.br) : getString(R.string.bu),
                getString(R.string.bn),
                getString(R.string.bf));
    }
}
