/*
 * Builds the current user's publishing page, with one tab per kind of content the user can
 * publish. initData asks MyPublishVM for the session user's details, and bindEvent observes the
 * result. A success with data passes the PersonalInfo to initFragmentByUserIdentity, which builds
 * the parallel title and fragment lists and attaches them to the ViewPager and tab strip. A
 * failure shows the error page, and its retry listener repeats the same request.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb1.data.ZoneParams;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.activity.vm.MyPublishVM;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

import resource.Resource;

/**
 * 个人日志，动态发布集合界面，需要判断是否是主播，发布的可能是动态，日志，内容，有料
 */
public class ActivityCenterActivity extends SystemBarActivity {
    private PlaceholderView mPlaceView;
    private SlidingTabLayout xTabLayout;
    private CommonTitleBar commonTitleBar;
    private ViewPager viewpager;
    private RelativeLayout rl_tab_container;
    /**
     * fragments and titles are filled in pairs, so entry i of one belongs with entry i of the
     * other when the tab strip is bound.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private CommonFragmentStateAdapter adapter;
    private MyPublishVM myPublishVM;

    @Override
    protected void bindEvent() {
        // Flags 1 and 2 close the page; other title-bar actions are ignored.
        commonTitleBar.setListener((view, i, s) -> {
            if (i == 2 || i == 1) {
                finish();
            }
        });

        myPublishVM.userDetailInfo.observe(this, new Observer<Resource<PersonalInfo>>() {
            @Override
            public void onChanged(Resource<PersonalInfo> infoResource) {
                // The loading view is hidden before any outcome is checked. A success with null
                // data shows the empty page, and a failure shows the error page with an empty
                // message.
                hidePageLoading();
                if (infoResource.isSuccess()) {
                    if (infoResource.getData() != null) {
                        PersonalInfo data = infoResource.getData();
                        initFragmentByUserIdentity(data);
                    } else {
                        showPageEmpty();
                    }
                } else {
                    showPageError("");
                }
            }
        });

        setPageErrorRetryListener(new DebouncedClickListener() {

            @Override
            public void onMultiClick(View view) {
                // When the session has no user, a retry does nothing and the error page stays.
                UserInfo ui = UserSession.getUserInfo();
                if (ui != null) {
                    showPageLoading();
                    myPublishVM.getUserInfoDetail(ui.getUid());
                }
            }
        });
    }

    /**
     * A user who is not an anchor and has isEditor and isProphecyAuthor both 0 gets only the posts
     * tab, and the tab strip is hidden. Anyone else gets the posts tab followed by one tab per
     * role, in the order anchor, prophecy author, editor. For example, an anchor who is also an
     * editor gets three tabs: 帖子, 动态, 头条.
     */
    private void initFragmentByUserIdentity(PersonalInfo data) {
        // false false: 表示普通的用户,显示帖子item,必须
        if (!data.isAnchor() && data.getIsEditor() == 0 && data.getIsProphecyAuthor() == 0) {
            rl_tab_container.setVisibility(View.GONE);
            titles.add("帖子" + "(" + data.getPostCount() + ")");
            Fragment fragment = (Fragment) ARouter
                    .getInstance()
                    .build("/INFORMATION/PersonalPostReleaseFragment")
                    .navigation();
            Bundle b = new Bundle();
            // The user id is passed as a string. The activity's hashCode is included as the parent
            // hash code, and the same value is given to the anchor and editor tabs.
            ZoneParams params = new ZoneParams()
                    .setUserId("" + data.getUserId())
                    .setParentHashCode(this.hashCode());
            b.putSerializable("params", params);
            fragment.setArguments(b);
            fragments.add(fragment);
        } else {
            rl_tab_container.setVisibility(View.VISIBLE);
            titles.add("帖子" + "(" + data.getPostCount() + ")");
            Fragment fragment = (Fragment) ARouter
                    .getInstance()
                    .build("/INFORMATION/PersonalPostReleaseFragment")
                    .navigation();
            Bundle b = new Bundle();
            ZoneParams params = new ZoneParams()
                    .setUserId("" + data.getUserId())
                    .setParentHashCode(this.hashCode());
            b.putSerializable("params", params);
            fragment.setArguments(b);
            fragments.add(fragment);

            // 是主播 true 1 :显示主播item
            if (data.isAnchor()) {
                titles.add("动态" + "(" + data.getDynamicCount() + ")");
                // The anchor tab receives both the anchor id and the user id, with index 0.
                AnchorZoneParams params1 = (AnchorZoneParams) new AnchorZoneParams()
                        .setAnchorId(data.getAnchorId())
                        .setUserId("" + data.getUserId())
                        .setIndex(0)
                        .setParentHashCode(this.hashCode());
                Fragment fragment1 = (Fragment) ARouter
                        .getInstance()
                        .build("/LIVEzone/AnchorDynamicFragment")
                        .withSerializable("params", params1)
                        .navigation();
                fragments.add(fragment1);
            }

            // 是否是有料作者,//true 1:显示有料item
            if (data.getIsProphecyAuthor() == 1) {
                titles.add("有料" + "(" + data.getInformationCount() + ")");
                // The prophecy-author tab is given a fresh PersonalInfo that carries only the user
                // id, not the full loaded object.
                PersonalInfo personalInfo = new PersonalInfo();
                personalInfo.setUserId(data.getUserId());
                Fragment fragment1 = (Fragment) ARouter
                        .getInstance()
                        .build("/INFORMATION/MaterialPublishFragment")
                        .withSerializable("personalInfo", personalInfo)
                        .navigation();
                fragments.add(fragment1);
            }

            //是否是编辑 true 1: 加载编辑头条item
            if (data.getIsEditor() == 1) {
                titles.add("头条" + "(" + data.getArticleCount() + ")");
                // The editor tab takes plain extras: the user id as a string, type -1, index 0 and
                // the parent hash code.
                Fragment fragment2 = (Fragment) ARouter.getInstance().build("/INFORMATION/InfoZonePublishFragment")
                        .withString("personal_user_id", data.getUserId() + "")
                        .withInt("type", -1)
                        .withInt("index", 0)
                        .withInt("parentHashCode", this.hashCode())
                        .navigation();
                fragments.add(fragment2);
            }
        }

        adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so every tab's fragment stays alive while the
        // user switches pages; with three tabs the limit is 3.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTabLayout.setViewPager(viewpager, titles);
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the tab that is already selected only triggers a vibration.
                TouchVibrationManager.instance.vibrate();
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initVM() {
        myPublishVM = getViewModel(MyPublishVM.class);
    }

    @Override
    protected void initData() {
        // With no session user, neither a loading view nor a request is started.
        UserInfo ui = UserSession.getUserInfo();
        if (ui != null) {
            showPageLoading();
            myPublishVM.getUserInfoDetail(ui.getUid());
        }
    }

    @Override
    protected void initView() {
        // These lookups must run before bindEvent, which attaches a listener to commonTitleBar.
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        mPlaceView = (PlaceholderView) findViewById(R.id.sni);
        rl_tab_container = (RelativeLayout) findViewById(R.id.szk);
        xTabLayout = (SlidingTabLayout) findViewById(R.id.zeh);
        viewpager = (ViewPager) findViewById(R.id.t0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zce;
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mPlaceView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
