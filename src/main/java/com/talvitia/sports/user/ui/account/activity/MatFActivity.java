/*
 * Shows one user's profile page. The id comes from the "userId" intent extra, and the page is
 * driven by the PersonalInfo that PersonHomePageVM delivers through its userInfo LiveData.
 * initData asks the view model for that identity, and the observer set up in bindEvent passes a
 * successful result to setUserData. setUserData fills the header, derives a headType from the
 * anchor, editor and prophecy-author flags, and rebuilds the tab pager from it. The follow, edit
 * and publish handlers read the shared personalInfo, titles and tabSelectPos. On the user's own
 * page, getDetail and getAnchorNotice fill isAnchor, anchorId and roomDesc, which are later handed
 * to the edit screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.base.user.bean.AttentionResult;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorDetailEntity;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.MorePopupHelper;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.FollowLayout1;
import com.talvitia.sports.common.widget.dialog.ConfirmDialog;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb1.data.ZoneParams;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.LiveDetailEntityV2;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.talvitia.sports.user.ui.account.activity.vm.PersonHomePageVM;
import com.talvitia.sports.user.ui.login.LiveEndActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.api.LiveApi;
import app.checkedlistener.ListenerHooks;
import skin.ColorUtils2;
import app.ids.ConfigGate;
import app.ids.IdCodes;
import navigation.LiveNavigator;
import http.HttpCallback;
import callback.ResultCallback;
import resource.Resource;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.utils.ToastUtils;
import app.user.UserApi;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path; the static startActivity below opens it directly with an
 * explicit intent.
 */
@Route(path = "/USER/MatFActivity")
public class MatFActivity extends SystemBarActivity {

    private AppBarLayout app_bar_layout;
    private ConstraintLayout head_layout;
    private LinearLayout ll_tittle_right_layout;
    /**
     * Fraction of the current half of the collapse range, recomputed on every app bar offset
     * change and used as the fade alpha.
     */
    private float ratio;
    private PersonHomePageVM mPresenter;
    /**
     * Set only when the view model reports success; the follow handler and initFragment read it
     * afterwards.
     */
    private PersonalInfo personalInfo;
    private PlaceholderView placeView;
    private RelativeLayout rl_empty;
    private ImageView iv_back;
    private ImageView iv_return_back;
    private TextView tv_user_live;
    private MorePopupHelper popupWindow;
    /**
     * Tab titles in pager order, rebuilt by initFragment; the tab and publish handlers match on
     * substrings of these entries.
     */
    private ArrayList<String> titles;
    private TextView tv_user_edit;
    private TextView tv_title_user_edit;
    private FollowLayout1 tv_follow_info_detail;
    private FollowLayout1 tv_title_user_follow;
    /**
     * Stays null when the intent carries no usable id, so initData skips the request.
     */
    private Long userId;
    private TextView tv_title_user_live;
    private ImageView iv_user_vertify;
    private TextView tv_my_label;
    private TextView tv_popular_anchor;
    private ImageView iv_publish;
    private NoScrollViewPager main_vp_container;
    private SlidingTabLayout toolbar_tab;
    private TextView tv_fan_title;
    private TextView tv_fan_num;

    private UserApi userHttpApi = new UserApi();
    /**
     * isAnchor, anchorId and roomDesc are filled asynchronously by getDetail and getAnchorNotice,
     * and only on the user's own page; until then they keep these defaults.
     */
    private boolean isAnchor = false;
    private String anchorId;
    private String roomDesc;
    /**
     * Index of the last selected tab, used by the publish button to decide which flow to start.
     */
    private int tabSelectPos = 0;

    @Override
    protected boolean hasImmersionBar() {
        return true;
    }

    /**
     * Both branches apply the same chain and differ only in the navigation bar color: a fixed
     * color resource when a skin is loaded, otherwise getNavigationBarColor().
     */
    @Override
    protected void initImmersionBar() {
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this)
                    .l0(false, 0.5f)
                    .Q(R.color.color_181920)
                    .H();
        } else {
            ImmersionBar.with(this)
                    .l0(false, 0.5f)
                    .Q(getNavigationBarColor())
                    .H();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zep;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(PersonHomePageVM.class);
    }

    @Override
    protected void bindEvent() {
        // Publishes every raw vertical offset on the event bus under this key, for any observer
        // that follows the collapse state.
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class).post(verticalOffset));

        iv_return_back.setOnClickListener(v -> finish());
        iv_back.setOnClickListener(v -> finish());
        // Splits the collapse range in two: the first half keeps the header opaque, and the second
        // half cross-fades it into the title-bar controls.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int state) {
                // Example with a total range of 400, so a half of 200: offset -100 gives ratio 0.5
                // with the header at 1 and the title bar at 0, and offset -300 falls to the else
                // branch.
                if (Math.abs(state) < app_bar_layout.getTotalScrollRange() / 2) {
                    ratio = (float) Math.abs(state) / (app_bar_layout.getTotalScrollRange() / 2);
                    head_layout.setAlpha(1);
                    ll_tittle_right_layout.setAlpha(0);
                } else {
                    // Continuing the example, offset -300 gives 300/200 - 1 = 0.5, so both layers
                    // sit at 0.5; at -400 the ratio is 1, the header is hidden and the title bar
                    // is fully shown.
                    ratio = (float) Math.abs(state) / (app_bar_layout.getTotalScrollRange() / 2) - 1;
                    head_layout.setAlpha(1 - ratio);
                    ll_tittle_right_layout.setAlpha(ratio);
                }
                // The tab strip swaps to a drawable background only when the app bar is fully
                // collapsed, and gets the skin color at every other offset.
                if (Math.abs(state) >= app_bar_layout.getTotalScrollRange()) {
                    toolbar_tab.setBackgroundResource(R.drawable.yg);
                } else {
                    toolbar_tab.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_181920));
                }
            }
        });

        // A failed load shows the empty layout and the page error, and personalInfo keeps its
        // previous value.
        mPresenter.userInfo.observe(this, resource -> {
            if (resource.isSuccess()) {
                rl_empty.setVisibility(View.GONE);
                setUserData(resource);
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                showPageError("");
            }
        });

        // Retry repeats the same identity request that initData makes.
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != 0) {
                    mPresenter.getUserIdentity(userId);
                }
            }
        });

        // The title-bar follow button forwards here through performClick, so both buttons share
        // this login check and this toggle logic.
        tv_follow_info_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                // Unfollowing needs confirmation through a dialog, but following is sent at once;
                // the current state comes from the last loaded or toggled personalInfo.
                if (personalInfo.isAttention()) {
                    //取消关注
                    new ConfirmDialog(MatFActivity.this, personalInfo.getNickname(), "是否取消对ta的关注？", new ConfirmDialog.ResultListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean isConfirm) {
                            if (isConfirm) {
                                reqFollowOrCancel(String.valueOf(personalInfo.getUserId()), false);
                            }
                        }
                    }).show();

                } else {
                    //关注
                    reqFollowOrCancel(String.valueOf(personalInfo.getUserId()), true);
                }
            }
        });
        TouchVibrationManager.INSTANCE.attachFeedback(tv_follow_info_detail);
        tv_title_user_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_follow_info_detail.performClick();
            }
        });
        TouchVibrationManager.INSTANCE.attachFeedback(tv_title_user_follow);
        // Does nothing unless a profile is loaded and it belongs to an anchor; otherwise it opens
        // that anchor's live room with the "聊天" tab selected.
        tv_user_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personalInfo != null && personalInfo.isAnchor()) {
                    LiveParams mParams = new LiveParams(personalInfo.getAnchorId());
                    mParams.setTabName("聊天");
                    LiveNavigator.startLive(MatFActivity.this, mParams);
                }
            }
        });
        tv_title_user_live.setOnClickListener(v -> tv_user_live.performClick());
        /*进入编辑页面*/
        tv_user_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the owner can open the edit screen. The anchor extras are whatever
                // getDetail has filled so far, so a tap before it returns sends false, null and
                // null.
                if (isSelf()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), StreamQualityActivity.class);
                    intent.putExtra("isAnchor", isAnchor);
                    intent.putExtra("anchorId", anchorId);
                    intent.putExtra("roomDesc", roomDesc);
                    startActivity(intent);
                }
            }
        });
        tv_title_user_edit.setOnClickListener(v -> tv_user_edit.performClick());

        // The view that shows the following count opens AvatarEditActivity with mode 1 for this
        // user, and the view below forwards its taps here.
        findViewById(R.id.zlw).setOnClickListener(v -> {
            if (!UserSession.isLoggedIn()) {
                toLogin();
                return;
            }
            AvatarEditActivity.goActivity(mContext, 1, 0, String.valueOf(userId));
        });
        findViewById(R.id.snb).setOnClickListener(v -> {
            findViewById(R.id.zlw).performClick();
        });
        // The view that shows the fans count opens the same activity with mode 2, and the view
        // below forwards its taps here.
        findViewById(R.id.snq).setOnClickListener(v -> {
            if (!UserSession.isLoggedIn()) {
                toLogin();
                return;
            }
            AvatarEditActivity.goActivity(mContext, 2, 0, String.valueOf(userId));
        });
        findViewById(R.id.sn1).setOnClickListener(v -> {
            findViewById(R.id.snq).performClick();
        });

        toolbar_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (isSelf() && titles != null && !titles.get(position).contains("有料") && !titles.get(position).contains("评论")) {
                    iv_publish.setVisibility(View.GONE);
                } else {
                    iv_publish.setVisibility(View.GONE);
                }
                // Records the position so the publish button can resolve the current tab title
                // later.
                tabSelectPos = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Anonymous users are sent to log in first.
        iv_publish.setOnClickListener(v -> {
            if (!UserSession.isLoggedIn()) {
                toLogin();
                return;
            }

            // Picks the publish flow from the selected tab's title: "动态" starts the non-post flow,
            // "帖子" starts the post flow, "头条" opens the popup, and any other tab does nothing.
            if (titles != null && titles.size() > 0) {
                if (titles.get(tabSelectPos).contains("动态")) {
                    judgeUserState(false);
                } else if (titles.get(tabSelectPos).contains("帖子")) {
                    judgeUserState(true);
                } else if (titles.get(tabSelectPos).contains("头条")) {
                    headNewsPublish(iv_publish);
                }
            }

        });
        ListenerHooks.wrapClickListener(iv_publish);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The extra must be a decimal long string; Long.valueOf throws NumberFormatException for
        // anything else, while an empty or missing extra leaves userId null.
        String id = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(id)) {
            userId = Long.valueOf(id);
        }
    }

    /**
     * Reads a locally stored flag that defaults to false; INVISIBLE still reserves the space of
     * the fan count and title.
     */
    private void checkFanNum() {
        boolean canFanShow = MmkvStore.getBooleanOrDefault("anchor_fans_count_show", false);
        tv_fan_num.setVisibility(canFanShow ? View.VISIBLE : View.INVISIBLE);
        tv_fan_title.setVisibility(canFanShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // Makes no request when the intent gave no id or an id of 0.
        if (userId != null && userId != 0) {
            mPresenter.getUserIdentity(userId);
        }
    }

    @Override
    protected void initView() {
        app_bar_layout = findViewById(R.id.z4v);
        head_layout = findViewById(R.id.so7);
        ll_tittle_right_layout = findViewById(R.id.snd);
        rl_empty = findViewById(R.id.snf);
        placeView = findViewById(R.id.sni);
        iv_return_back = findViewById(R.id.sn5);
        iv_back = findViewById(R.id.zc8);
        tv_user_live = findViewById(R.id.snm);
        tv_title_user_live = findViewById(R.id.snk);
        iv_user_vertify = findViewById(R.id.sn2);
        iv_publish = findViewById(R.id.ljd);
        tv_user_edit = findViewById(R.id.snt);
        tv_title_user_edit = findViewById(R.id.snr);
        tv_title_user_follow = findViewById(R.id.snu);
        tv_my_label = findViewById(R.id.sn0);
        tv_popular_anchor = findViewById(R.id.sne);
        toolbar_tab = findViewById(R.id.sno);
        main_vp_container = findViewById(R.id.snn);
        tv_follow_info_detail = findViewById(R.id.l15);
        // These two views also carry the fans-count click listeners that bindEvent installs.
        tv_fan_title = findViewById(R.id.sn1);
        tv_fan_num = findViewById(R.id.snq);
        checkFanNum();
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Keeps both avatar views in step with profile edits posted elsewhere; events with a null
        // or empty avatar are ignored.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(UpdateUserInfo o) {
                if (o == null || TextUtils.isEmpty(o.getAvatar())) {
                    return;
                }
                ImageLoader.loadDefaultPlaceholder(mContext, o.getAvatar(), findView(R.id.sov));
                ImageLoader.loadDefaultPlaceholder(mContext, o.getAvatar(), findView(R.id.snh));
            }
        });
    }

    /**
     * followFlag true means follow and false means unfollow; a blocking loading dialog stays up
     * until either callback hides it.
     */
    private void reqFollowOrCancel(String id, boolean followFlag) {
        showDialogLoading();

        mPresenter.attentionAction(id, followFlag, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult attentionResult) {
                hideDialogLoading();
                // On success both buttons and personalInfo take the new state, so the next tap
                // goes the opposite way.
                tv_follow_info_detail.setSelected(followFlag);
                tv_title_user_follow.setSelected(followFlag);
                personalInfo.setAttention(followFlag);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // On failure the state is left as it was, and the message resource depends on the
                // attempted direction.
                if (!followFlag) {
                    ToastUtils.show(AppUtils.getString2(R.string.z1y));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.z1g));
                }


            }
        });
    }

    /**
     * Runs on each successful load and rebuilds the header and the tab pager from scratch.
     */
    private void setUserData(Resource<PersonalInfo> resource) {

        this.personalInfo = resource.getData();
        ImageLoader.loadDefaultPlaceholder(mContext, personalInfo.getHeadImgUrl(), findView(R.id.sov));
        ImageLoader.loadDefaultPlaceholder(mContext, personalInfo.getHeadImgUrl(), findView(R.id.snh));
        ((TextView) findViewById(R.id.snl)).setText(personalInfo.getNickname());
        ((TextView) findViewById(R.id.sn3)).setText(personalInfo.getNickname());
        ((TextView) findViewById(R.id.zlw)).setText(String.valueOf(personalInfo.getFocusCount()));
        ((TextView) findViewById(R.id.snq)).setText(String.valueOf(personalInfo.getFansCount()));

        tv_user_live.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        tv_title_user_live.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        findViewById(R.id.snk).setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);

        ImageLoader.loadImage(mContext, personalInfo.getNobiliyImg(), findView(R.id.snj));
        // Resizes the badge to 66 by 28 dp only when an image URL exists; otherwise the layout
        // size stays as it was.
        if (!TextUtils.isEmpty(personalInfo.getWealthLevelImg())) {
            ViewGroup.LayoutParams layoutParams = iv_user_vertify.getLayoutParams();
            layoutParams.width = dpToPx(66);
            layoutParams.height = dpToPx(28);
        }
        ImageLoader.loadImage(mContext, personalInfo.getWealthLevelImg(), iv_user_vertify);
        tv_my_label.setText(isSelf() ? "我的标签" : "TA的标签");

        // headType encodes the flag combination: 0 plain, 1 anchor, 2 editor, 4 anchor and editor,
        // then prophecy author maps 0 to 3, 1 to 5, 2 to 6 and 4 to 7.
        int headType = 0;// 根据身份决定额外展示的标签页
        boolean anchor = personalInfo.isAnchor();
        if (anchor) {
            tv_popular_anchor.setVisibility(View.VISIBLE);
            headType = 1;
        } else {
            headType = 0;
        }

        // An editor who is also an anchor moves from 1 to 4; a plain editor moves from 0 to 2.
        if (personalInfo.getIsEditor() == 1) {
            findViewById(R.id.sn4).setVisibility(View.VISIBLE);
            if (headType == 1) {
                headType = 4;
            } else {
                headType = 2;
            }
        }

        // Example: an anchor who is both editor and prophecy author goes 1, then 4, then 7, which
        // gives the tabs posts, "动态", "头条" and comments.
        if (personalInfo.getIsProphecyAuthor() == 1) {
            findViewById(R.id.sna).setVisibility(View.VISIBLE);
            switch (headType) {
                case 0: {
                    headType = 3;
                    break;
                }
                case 1: {
                    headType = 5;
                    break;
                }
                case 2: {
                    headType = 6;
                    break;
                }
                case 4: {
                    headType = 7;
                    break;
                }

            }
        }

        findViewById(R.id.sns).setVisibility(View.GONE);
        findViewById(R.id.sn8).setVisibility(View.GONE);
        // A user never sees a follow button on their own page.
        tv_title_user_follow.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        tv_follow_info_detail.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        tv_follow_info_detail.setSelected(personalInfo.isAttention());
        tv_title_user_follow.setSelected(personalInfo.isAttention());
        //先判断权限，再判断是否是自己的主页
        if (!ConfigGate.isAllowed(IdCodes.getCodeL1())) {
            tv_user_edit.setVisibility(View.GONE);

        } else {
            tv_user_edit.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        }
        tv_title_user_edit.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        iv_publish.setVisibility(isSelf() ? View.GONE : View.GONE);
        // Builds the pager after every visible flag is set, so headType reflects all three
        // identity checks.
        initFragment(headType);

        // The anchor lookup runs only for the owner, because its results are used only by the edit
        // screen.
        if (isSelf()) {
            getDetail();
        }
    }

    /**
     * Passes the id as a string extra, which getIntentData parses back into userId.
     */
    public static void startActivity(Activity mContext, String personId) {
        Intent intent = new Intent();
        intent.setClass(mContext, MatFActivity.class);
        intent.putExtra("userId", personId);
        mContext.startActivity(intent);
    }

    /**
     * All four fragments are built on every call, but only the ones that pramaInt selects are
     * added; the posts tab is always first and the comments tab always last.
     */
    private void initFragment(int pramaInt) {

        titles = new ArrayList<>();
        // Each fragment gets the profile's id and this activity's hashCode as parentHashCode.
        ZoneParams zoneParams = new ZoneParams().setUserId(userId + "").setIndex(0).setParentHashCode(hashCode());
        Fragment postHomeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/PersonalPostReleaseFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", zoneParams).navigation();

        Fragment postTalkHomeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/InfoZoneCommentFragment")
                .withString("personal_user_id", userId + "")
                .withString("personal_user_name", personalInfo.getNickname())
                .withInt("index", 1)
                .withInt("parentHashCode", hashCode())
                .withString("personal_head_url", personalInfo.getHeadImgUrl())
                .withBoolean("isHomePageCommen", true)
                .navigation();
        Fragment activeHomeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/InfoZonePublishFragment")
                .withString("personal_user_id", userId + "")
                .withInt("type", -1)
                .withInt("index", 0)
                .withBoolean("isHomePageJump", true)
                .withInt("parentHashCode", hashCode())
                .navigation();

        // Uses anchorId as it stands at this moment; on the first load getDetail has not returned
        // yet, so the value may still be null.
        AnchorZoneParams otherAnchorZoneParams = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(userId + "")
                .setIndex(0)
                .setParentHashCode(hashCode());
        Fragment otherAnchorHomeBeautyFragment = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorDynamicFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", otherAnchorZoneParams)
                .navigation();
        // titles and vpFragments are appended in lockstep, so tab index i always shows fragment i;
        // each title carries its count, for example "帖子(12)".
        List<Fragment> vpFragments = new ArrayList<>();
        titles.add("帖子(" + personalInfo.getPostCount() + ")");
        vpFragments.add(postHomeFragment);
        // Cases 3 and 4 add both the "动态" and "头条" tabs, as case 7 does; case 5 adds only "动态" and
        // case 6 adds only "头条".
        switch (pramaInt) {
            case 0: {
                break;
            }
            case 1: {
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                vpFragments.add(otherAnchorHomeBeautyFragment);
                break;
            }
            case 2: {
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                vpFragments.add(activeHomeFragment);
                break;
            }
            case 3:
            case 4: {
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                vpFragments.add(otherAnchorHomeBeautyFragment);
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                vpFragments.add(activeHomeFragment);
                break;
            }
            case 5: {
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                vpFragments.add(otherAnchorHomeBeautyFragment);
                break;
            }
            case 6: {
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                vpFragments.add(activeHomeFragment);
                break;
            }
            case 7: {
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                vpFragments.add(otherAnchorHomeBeautyFragment);
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                vpFragments.add(activeHomeFragment);
                break;
            }
            default:
                break;
        }
        titles.add("评论(" + personalInfo.getCommentAndReplyCount() + ")");
        vpFragments.add(postTalkHomeFragment);
        // A new adapter replaces the old one on each reload, and the tab strip is bound again to
        // the new title list.
        CommonFragmentStateAdapter mAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), vpFragments);
        main_vp_container.setAdapter(mAdapter);
        toolbar_tab.setViewPager(main_vp_container, titles);
        TouchVibrationManager.INSTANCE.attachFeedback(toolbar_tab);
    }

    /**
     * True only for a nonzero userId that equals the uid UserSession reports for the logged-in
     * user.
     */
    private boolean isSelf() {
        return userId != 0 && UserSession.getUid2() == userId;
    }

    private void headNewsPublish(View v) {

        // The popup is created once, keyed to the logged-in user's uid, and reused on later taps.
        if (popupWindow == null) {
            UserInfo info = UserSession.getUserInfo();
            popupWindow = new MorePopupHelper(MatFActivity.this, info.getUid() + "");
        }
        popupWindow.showPopup(v);
    }

    /**
     * Stores the live room's system description as roomDesc for the edit screen; a failure or a
     * null result leaves the previous value.
     */
    private void getAnchorNotice(String targetId, long userId) {
        // 获取直播间详情并保存公告
        userHttpApi.getLiveDetail(targetId, userId, new HttpCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 result) {
                if (result != null) {
                    roomDesc = result.getSystemDesc();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    /**
     * A nonzero anchor id marks this user as an anchor and chains the notice request; a null
     * entity or a zero id changes nothing, and a failure clears isAnchor.
     */
    private void getDetail() {
        new LiveApi().getAnchorDetail(userId + "", new HttpCallback<AnchorDetailEntity>(this) {
            @Override
            public void onSuccess(AnchorDetailEntity entity) {
                if (entity != null && entity.getAnchorId() != 0) {
                    isAnchor = true;
                    anchorId = String.valueOf(entity.getAnchorId());
                    getAnchorNotice(anchorId, userId);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isAnchor = false;
            }
        });
    }

    /**
     * @param isPostTab 是否是发帖页面
     */
    private void judgeUserState(boolean isPostTab) {
        // Checks the pay status before publishing: false opens the post or feedback screen chosen
        // by isPostTab, true shows a frozen-account toast, and a failed request does nothing.
        userHttpApi.getPayStatus(new HttpCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean userState) {
                if (!userState) {
                    if (isPostTab) {
                        ARouter.getInstance().build("/INFORMATION/SFootBSActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/LIVE/MyFeedbackListActivity")
                                .withLong("circleId", -1)
                                .navigation(MatFActivity.this);

                    }
                } else {
                    ToastUtils.show("用户已冻结");
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeView;
    }

    /**
     * Every login-gated handler in this class sends anonymous users to LiveEndActivity through
     * this method.
     */
    private void toLogin() {
        startActivity(new Intent(getContext(), LiveEndActivity.class));
    }

    /**
     * Uses the system display metrics and truncates the result: at density 2.75, 66 dp is 181.5
     * and becomes 181 px.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
