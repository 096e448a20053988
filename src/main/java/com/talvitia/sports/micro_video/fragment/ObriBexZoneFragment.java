/*
 * Shows a user's video zone as a ViewPager of ObriBexReleaseFragment pages under a
 * SlidingTabLayout, and each tab title carries a count in parentheses. getIntentData reads the
 * PersonalInfo argument that newInstance stored. initView then builds the titles and pages, with
 * three tabs when the profile id matches the logged-in uid and two otherwise. bindEvent listens on
 * a LiveEventBus key for Count objects and rewrites the matching title's count. Titles must
 * therefore stay index-aligned with the TYPE_ constants: type 1 at index 0, type 2 at index 1 and
 * type 3 at index 2.
 */
package com.talvitia.sports.micro_video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

public class ObriBexZoneFragment extends BaseRefreshFragment {
    public static final String TAB_NAME_ZUO_PING = "作品";
    public static final String TAB_NAME__XI_HUAN = "喜欢";
    public static final String TAB_NAME__SHOU_CANG = "收藏";
    public static final int TYPE_ZUO_PING = 1;
    public static final int TYPE_XI_HUAN = 2;
    public static final int TYPE_SHOU_CANG = 3;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    private PersonalInfo personalInfo;
    /**
     * Filled by initTabView from getTabTitles. Because Arrays.asList backs it, set can replace its
     * entries but its size is fixed.
     */
    private List<String> titles;

    /**
     * Builds one page per tab, in the same order as getTabTitles, and gives each page the profile
     * and its TYPE_ value. The two counts must agree or initTabView sets up nothing.
     */
    private List<Fragment> getTabFragments() {
        if (isSelf()) {
            return add(ObriBexReleaseFragment.newInstance(personalInfo,
                            TYPE_ZUO_PING),
                    ObriBexReleaseFragment.newInstance(personalInfo,
                            TYPE_XI_HUAN),
                    ObriBexReleaseFragment.newInstance(personalInfo,
                            TYPE_SHOU_CANG));
        } else {
            return add(ObriBexReleaseFragment.newInstance(personalInfo,
                            TYPE_ZUO_PING),
                    ObriBexReleaseFragment.newInstance(personalInfo,
                            TYPE_XI_HUAN));
        }
    }

    private void initTabView() {
        titles = getTabTitles();
        List<Fragment> fragments = getTabFragments();
        // If titles and pages differ in count, the pager gets no adapter and the tab layout is
        // never bound.
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {
            CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(),
                    fragments, titles);
            viewPager.setAdapter(adapter);
            // Both calls set the offscreen limit to the page count (3 or 2), so every page is kept
            // alive while the user switches tabs.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(adapter.getCount());
            xTabLayout.setViewPager(viewPager, titles);
            xTabLayout.setGradientIndicatorDrawable(R.drawable.c4);
        }
    }

    /**
     * Returns true only when the profile id equals the session uid converted to a string. A null
     * id or a null profile gives false.
     */
    private boolean isSelf() {
        if (personalInfo != null) {
            String id = personalInfo.getId();
            return String.valueOf(UserSession.getUid2()).equals(id);
        }
        return false;
    }

    /**
     * Stores the profile as a Serializable under the same key that getIntentData reads back.
     */
    public static ObriBexZoneFragment newInstance(PersonalInfo personalInfo) {
        ObriBexZoneFragment fragment = new ObriBexZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A missing bundle or argument falls back to an empty PersonalInfo, so personalInfo is
        // non-null once this method has run.
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Every title starts at a count of 0; for example, the first tab reads TAB_NAME_ZUO_PING
     * followed by (0) until a Count event replaces it.
     */
    protected List<String> getTabTitles() {
        if (personalInfo == null) {
            return add(TAB_NAME_ZUO_PING + "(" + 0 + ")",
                    TAB_NAME__XI_HUAN + "(" + 0 + ")");
        }
        if (isSelf()) {
            return add(TAB_NAME_ZUO_PING + "(" + 0 + ")",
                    TAB_NAME__XI_HUAN + "(" + 0 + ")",
                    TAB_NAME__SHOU_CANG + "(" + 0 + ")");
        }
        return add(TAB_NAME_ZUO_PING + "(" + 0 + ")",
                TAB_NAME__XI_HUAN + "(" + 0 + ")");
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.vl;
    }

    @Override
    protected void initView() {
        // Both views must be found before initTabView runs, because it binds them together.
        xTabLayout = (SlidingTabLayout) findView(R.id.ll9);
        viewPager = (ViewPager) findView(R.id.sb);
        xTabLayout.setSnapOnTabClick(true);
        initTabView();
    }

    /**
     * Returns a fixed-size list view of the arguments. set works on it, but add or remove would
     * throw UnsupportedOperationException.
     */
    private <T extends Object> List<T> add(T... t) {
        return Arrays.asList(t);
    }

    private boolean isNotEmpty(List<?> t) {
        return t != null && !t.isEmpty();
    }


    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {
        // Observing with this fragment as the lifecycle owner ties event delivery to the
        // fragment's lifecycle.
        LiveEventBus
                .get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class)
                .observe(this, new Observer<Count>() {
                    @Override
                    public void onChanged(Count count) {
                        // If an event arrives while titles is still null, the exception it causes
                        // is caught and printed below.
                        try {
                            if (null != count) {
                                // The type picks the title index. For example, a Count of type 2
                                // with count 5 makes index 1 read TAB_NAME__XI_HUAN followed by
                                // (5). A type 3 count on a two-tab profile throws
                                // IndexOutOfBoundsException; the catch prints it and the tab
                                // layout is not refreshed.
                                if (count.getType() == TYPE_ZUO_PING) {
                                    titles.set(0, TAB_NAME_ZUO_PING + "(" + count.getCount() + ")");
                                } else if (count.getType() == TYPE_XI_HUAN) {
                                    titles.set(1, TAB_NAME__XI_HUAN + "(" + count.getCount() + ")");
                                } else if (count.getType() == TYPE_SHOU_CANG) {
                                    titles.set(2, TAB_NAME__SHOU_CANG + "(" + count.getCount() + ")");
                                }
                            }
                            // A null count still pushes the current titles to the tab layout.
                            xTabLayout.setTitles(titles);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }
}
