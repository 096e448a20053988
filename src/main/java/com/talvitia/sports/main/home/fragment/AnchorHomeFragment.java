package com.talvitia.sports.main.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.data.RegisterMoneyActivities;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.UserWealth;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorGroup;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.talvitia.sports.baselib.data.live.data.entity.Notification;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.activity.FullApkDialogActivity;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;
import com.talvitia.sports.common.utils.BannerJumpHandler;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.home.vm.AnchorHomeVM;
import com.talvitia.sports.main.search.activity.LivePlaybackActivity;
import com.talvitia.sports.main.ui.activity.LiveRoomActivity;
import com.talvitia.sports.main.ui.activity.NotificationSettingsActivity;
import com.talvitia.sports.main.ui.adapter.AdvertisingAdapter;
import com.talvitia.sports.main.ui.dialog.EmptyDialog;
import com.talvitia.sports.main.ui.dialog.MoneyDialog;
import com.talvitia.sports.main.ui.dialog.NotificationDialog;
import com.talvitia.sports.main.ui.fragment.AnchorMatchFrament;
import com.talvitia.sports.main.ui.fragment.BaseAnchorFragment;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.api.LiveApi;

import app.provider.LiveRoomService;

import app.rxjava.RxJavaUtils;

import task.BackgroundTask;

import guide.GuideBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

import resource.Resource;

import http.HttpCallback;

import menu.MenuDialogManager;

import menu.SwitchOpenEvent;

import activities.register.LivePushHelper;

import skin.ColorUtils2;

import com.talvitia.sports.utils.ScreenUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment extends BaseRefreshFragment {
    /**
     * Event keys other screens post to; EVENT_SWITCH_TA carries a tab title.
     */
    public static final String EVENT_SWITCH_ROOKIE = "switch_tab_event_rookie";
    public static final String EVENT_SWITCH_TA = "switch_tab_event";
    public static final String TAG = Class.class.getSimpleName();


    private boolean isFirstGuide = true;


    private ImageView mineOrder;
    private AnchorHomeVM mPresenter;
    private SlidingTabLayout xTabLayout;
    private NoScrollViewPager viewPager;
    private CommonFragmentStateAdapter adapter;
    private ImageView codeScanIv;
    private LinearLayout llSearch;
    private ViewFlipper viewFlipper;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private RelativeLayout btFollow;
    private ImageView ivMaskLeft;
    private ImageView ivMaskRight;
    private GifImageView shApplyAnchor;
    private ImageView ivRegister;
    private ImageView ivFullApk;
    private LinearLayout floatingBtnContainer;
    private LiveApi api = new LiveApi();
    private View container_bg;
    private int margin90 = 0;
    private int margin24 = 0;
    /**
     * Request codes 10000, 15 and 3000 are distinct so onActivityResult can tell the results
     * apart.
     */
    private int requestCodeAppointment = 10000;
    private LiveRoomService anchorApplyProvider;
    private TextView tvAppointment;
    private final int REQUEST_CODE_QR_CODE = 15;

    private RecyclerView rvAdvertising;
    private AdvertisingAdapter advertisingAdapter;
    private List<AnchorGroup> anchorGroups;
    private ConstraintLayout rlSkinLayout;
    private String rookieName;


    /**
     * The argument is not read; the tabs are fixed. titles and fragments are parallel lists, and
     * index i of one must match index i of the other.
     */
    private void buildTabLayoutData(List<AnchorGroup> titlesList) {


        // Tab titles double as lookup keys: 推荐 drives the notification, register and ad
        // visibility, and EVENT_SWITCH_TA selects tabs by title. Renaming a title changes that
        // behaviour.
        titles.add("推荐");
        fragments.add(AnchorRecommendFragment.newInstance());


        titles.add("足球");
        fragments.add(AnchorMatchFrament.newInstance("1", "足球"));

        titles.add("篮球");
        fragments.add(AnchorMatchFrament.newInstance("2", "篮球"));


        titles.add("电竞");
        fragments.add(AnchorMatchFrament.newInstance("7", "电竞"));

        titles.add("其他");
        fragments.add(AnchorMatchFrament.newInstance("4", "其他"));


        int defaultIndex = 0;


        // 推荐 is added first, so this resolves to 0. The lookup keeps the default right if the
        // order changes.
        if (null != titles && titles.contains("推荐")) {

            defaultIndex = titles.indexOf("推荐");
        }
        if (null != titles && titles.size() != 0 && fragments.size() != 0) {
            adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            // The pager is positioned before the tab layout is attached. onPageSelected then moves
            // the tab indicator to the same index.
            viewPager.setCurrentItem(defaultIndex);
            xTabLayout.setViewPager(viewPager, titles);
            xTabLayout.onPageSelected(defaultIndex);
            TouchVibrationManager.INSTANCE.attachFeedback(xTabLayout);


            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Deferred by 500 ms so the selected page is built first. A limit equal to the
                    // page count then keeps every tab alive, because the limit counts pages on
                    // each side of the current one.
                    viewPager.setOffscreenPageLimit(fragments.size());
                }
            }, 500);

        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initVM() {


        mPresenter = getViewModel(AnchorHomeVM.class);

        if (null == titles) {
            titles = new ArrayList<>();
        }
        if (null == fragments) {
            fragments = new ArrayList<>();
        }

        // getDimension returns pixels as a float; the cast truncates them.
        margin90 = (int) getResources().getDimension(R.dimen.dp_90);
        margin24 = (int) getResources().getDimension(R.dimen.dp_24);

    }

    @Override
    protected void initData() {
        liveHttpApi.getGifts();
    }

    private void getData() {
        buildTabLayoutData(null);
        if (UserSession.isLoggedIn()) {
            getUserWealth();
        } else {
            // Guests get a dialog instance that is not shown here; onDestroy dismisses it if it is
            // showing.
            moneyDialog1 = new MoneyDialog(mContext);

        }
        mPresenter.getLiveHotSearch();
        mPresenter.getMoneyRegister(true);
        mPresenter.getAdvertising();
        // The subscription is created only while pollingDisposable is null, so a retry through
        // getData does not start a second one. onDestroy disposes it and clears the field.
        if (null == pollingDisposable
                ) pollingDisposable = Observable
                .interval(0, 60, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {

                        mPresenter.getUnreadNotificationCount();

                    }
                });


    }

    private void handleFullApkView() {
        boolean showSwitchOpenFullApk = MenuDialogManager.getInstance().canShowDialog();
        ivFullApk.setVisibility(showSwitchOpenFullApk ? View.VISIBLE : View.GONE);

        if (showSwitchOpenFullApk) {
            Glide.with(this)
                    .asGif()
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false keeps Glide's default failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The GIF restarts from its first frame and is capped at two loops.
                            resource.startFromFirstFrame();
                            resource.setLoopCount(2);
                            resource.stop();
                            // Returning false leaves display of the drawable to Glide's target.
                            return false;
                        }
                    })
                    .load(R.drawable.zno)
                    .into(ivFullApk);
        }
        ivFullApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullApkDialogActivity.startActivity(getActivity());
            }
        });
    }

    private void showGuide(int tabIndex) {
        // Re-armed on every call so the removal event below can fire once per guide shown.
        isFirstGuide = true;
        View tabView = xTabLayout.getTitleView(tabIndex);
        int[] location = new int[2];
        tabView.getLocationInWindow(location);
        // The highlight is padded 15dp left, 8dp above and 10dp right, with a fixed height down to
        // 24dp below the tab top. For a tab at (100, 300), 60px wide at 2 px/dp: left 70, top 284,
        // right 180, bottom 348.
        RectF rectF = new RectF(
                location[0] - UiUtils.dpToPxInt(15),
                location[1] - UiUtils.dpToPxInt(8),
                location[0] + tabView.getWidth() + UiUtils.dpToPxInt(10),
                location[1] + UiUtils.dpToPxInt(24)
        );
        GuideBuilder.with(this)
                .setLabel("anchor_guide1")
                .setShowCounts(1)
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLight(
                                        rectF,
                                        HighLight.Shape.ROUND_RECTANGLE,
                                        UiUtils.dpToPxInt(5)
                                ).setLayoutRes(R.layout.rd)
                                .setOnLayoutInflatedListener((v, controller) -> {
                                    ImageView ivPicture = (ImageView) v.findViewById(R.id.zjm);
                                    LinearLayout lineLayout = (LinearLayout) v.findViewById(R.id.zjp);
                                    TextView tvText = (TextView) v.findViewById(R.id.zjt);
                                    ivPicture.setX(location[0]);
                                    ivPicture.setY(location[1] + UiUtils.dpToPxInt(20));
                                    // The picture, the line layout and the text are stacked
                                    // downward from the tab's window position, each offset by the
                                    // heights above it plus 20dp.
                                    lineLayout.setY(
                                            location[1] + ivPicture.getHeight() + UiUtils.dpToPxInt(20)
                                    );
                                    tvText.setY(
                                            location[1] + ivPicture.getHeight() + lineLayout.getHeight() + UiUtils.dpToPxInt(20)
                                    );

                                })
                )
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onRemoved(Controller controller) {

                        // The flag makes the guide1_remove post happen at most once per showGuide
                        // call, even if this callback runs again.
                        if (!isFirstGuide) return;
                        isFirstGuide = false;

                        LiveEventBus.get("guide1_remove", String.class).post("欧冠");
                    }

                    @Override
                    public void onShowed(Controller controller) {
                    }
                })
                .show();
    }

    private void handlerData(List<AnchorGroup> data) {

        if (null != data) {
            buildTabLayoutData(data);

            // The background step returns an empty string that is never read; the tab rebuild
            // happens in onPostExecute.
            RxJavaUtils.subscribe(new BackgroundTask<List<AnchorGroup>, String>(data) {
                @Override
                public String doInBackground(List<AnchorGroup> runData) {

                    return "";
                }

                @Override
                public void onPostExecute(String result) {

                    int defaultIndex = 0;


                    if (null != titles && titles.contains("推荐")) {

                        defaultIndex = titles.indexOf("推荐");
                    }
                    if (null != titles && titles.size() != 0 && fragments.size() != 0) {
                        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(defaultIndex);
                        xTabLayout.setViewPager(viewPager, titles);
                        xTabLayout.onPageSelected(defaultIndex);
                        TouchVibrationManager.INSTANCE.attachFeedback(xTabLayout);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Same deferral as in buildTabLayoutData: the selected page
                                // attaches first, then every tab is kept alive.
                                viewPager.setOffscreenPageLimit(fragments.size());
                            }
                        }, 500);
                    } else {
                        // This error is shown only when the tab or fragment list is empty after
                        // the rebuild.
                        showPageError("暂无主播直播，请您观看其他频道");
                    }

                }
            });
        } else {
            // A null payload goes straight to the error page without touching the tabs.
            showPageError("暂无主播直播，请您观看其他频道");

        }
    }

    /**
     * 获取用户信息
     */
    private void getUserWealth() {


        api.getUserWealth(new HttpCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth data) {

                // A null payload leaves the cached wealth as it was.
                if (data != null) {


                    UserSession.setUserWealth(data);

                }

            }


            @Override
            public void onFailed(int failType, String message) {

                showToastMsgLong(message);

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.g3;
    }

    @Override
    public void initView() {
        rlSkinLayout = findViewById(R.id.zep);
        xTabLayout = findView(R.id.zeh);

        viewPager = findView(R.id.zek);
        placeholder = findView(R.id.l9);
        btFollow = findView(R.id.ze8);
        ivMaskLeft = findView(R.id.z22);
        ivMaskRight = findView(R.id.z2j);
        shApplyAnchor = findView(R.id.zei);
        floatingBtnContainer = findView(R.id.zer);
        ivRegister = findView(R.id.ze1);
        ivFullApk = findView(R.id.zeo);
        codeScanIv = findView(R.id.ze4);
        llSearch = findView(R.id.ze0);
        viewFlipper = findView(R.id.zea);
        container_bg = findView(R.id.zez);
        mineOrder = findView(R.id.ze3);

        LiveSearchPopular liveSearchPopular = new LiveSearchPopular();
        liveSearchPopular.setContent("搜索主播/直播");
        // Seeds the flipper list with a placeholder hint until hot search data arrives.
        liveSearchHotList.add(liveSearchPopular);
        startSearchFlipping();
        viewPager.setScroll(true);

        // The status bar height becomes top padding so the header sits below it.
        rlSkinLayout.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);

        //设置蒙版的高度
        rlSkinLayout.post(new Runnable() {
            @Override
            public void run() {
                int rlTop = rlSkinLayout.getHeight();

                // 设置新的高度
                ViewGroup.LayoutParams layoutParams = container_bg.getLayoutParams();
                layoutParams.height = rlTop;

                // 应用更改后的布局参数
                container_bg.setLayoutParams(layoutParams);


            }
        });


        // The provider can be null; binding is then skipped.
        anchorApplyProvider = ((LiveRoomService) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation());
        if (anchorApplyProvider != null)
            anchorApplyProvider.bindLifecycle(this);

        tvAppointment = findView(R.id.zes);
        // The badge is stored per user id, and an empty value means no badge.
        String appointRedStr = MmkvStore.getString("key_appointment_not_red_" + UserSession.getUid2());
        if (!TextUtils.isEmpty(appointRedStr)) {
            tvAppointment.setText(appointRedStr);
            tvAppointment.setVisibility(View.VISIBLE);
        }


        // Started here, stopped in onDestroy, and restarted after IM login.
        LivePushHelper.getInstance().start();
        rvAdvertising = findViewById(R.id.zeu);
        // Starts empty; advertisingData fills it.
        advertisingAdapter = new AdvertisingAdapter(new ArrayList<CommonBannerInfo>());
        rvAdvertising.setAdapter(advertisingAdapter);

        frameNotification = findView(R.id.zen);
        notificationButton = findView(R.id.zef);


        // Runs after notificationButton is found; settingSkin skips any view that is still null.
        settingSkin();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result intent without data, or any other failure here, is caught instead of crashing
        // the screen.
        try {


            // Returning from the appointment list clears the badge whatever the result code is.
            // The stored value becomes empty because getText is read after setText("").
            if (requestCodeAppointment == requestCode) {
                tvAppointment.setText("");
                tvAppointment.setVisibility(View.GONE);
                MmkvStore.putString("key_appointment_not_red_" + UserSession.getUid2(), tvAppointment.getText().toString());
            }

            // The QR result is read only on RESULT_OK. The scanned string is used as the anchor
            // id.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_CODE_QR_CODE) {

                    String anchorId = data.getStringExtra("result_string");


                    LiveParams live = new LiveParams();
                    live.setAnchorId(anchorId);
                    live.setFlag(131072);
                    LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(live);

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        LivePushHelper.getInstance().stop();
        // An open dialog is dismissed before the fragment goes away.
        if (moneyDialog1 != null && moneyDialog1.isShowing()) moneyDialog1.dismiss();
        super.onDestroy();
        // The field is nulled after disposing so that a later getData call would create a fresh
        // subscription.
        if (null != pollingDisposable && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
            pollingDisposable = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // These buttons are disabled on click and re-enabled when the page comes back.
        codeScanIv.setEnabled(true);
        btFollow.setEnabled(true);
    }

    public void applySkin() {

        settingSkin();
        // The flipper may not be bound yet; only its TextView children are recoloured.
        if (viewFlipper == null) return;

        int childCount = viewFlipper.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = viewFlipper.getChildAt(i);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(ColorUtils2.getColor(mContext, R.color.skin_B6BFCE_668C98B4));
                }
            }
        }
    }


    private List<LiveSearchPopular> liveSearchHotList = new ArrayList<>();
    private HomePlaceholderView placeholder;
    private String hotsAnchorId = "";
    /**
     * 注册领取营养金
     */
    private EmptyDialog registerMoneyDialog;

    private MoneyDialog moneyDialog1;

    private void startSearchFlipping() {
    }


    @Override
    protected void bindEvent() {
        mineOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                } else {

                    ARouter.getInstance().build("/LIVE/NotificationSettingsActivity")
                            .withInt("showType", 1)
                            .navigation();
                }
            }
        });

        advertisingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Object data = adapter.getItem(position);
                if (data instanceof CommonBannerInfo) {
                    CommonBannerInfo commonBannerInfo = (CommonBannerInfo) data;
                    commonBannerInfo.setShowWebViewRightView(true);
                    BannerJumpHandler.handleBannerClick(getActivity(), commonBannerInfo);
                }

            }
        });


        LiveEventBus
                .get("KEY_IMLoginCompleteObserver", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer s) {
                        // The helper is restarted so it runs again once the IM login has
                        // completed.
                        LivePushHelper.getInstance().stop();
                        LivePushHelper.getInstance().start();

                    }
                });
        LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String anchorIDS) {

                hotsAnchorId = anchorIDS;

            }
        });


        LiveEventBus.get("key_slide_up", Float.class).observe(this, new Observer<Float>() {
                    @Override
                    public void onChanged(Float progress) {


                        // Any positive progress shows the mask and locks paging; zero or less
                        // hides it and unlocks paging.
                        if (progress > 0) {
                            container_bg.setVisibility(View.VISIBLE);

                            viewPager.setScroll(false);
                        } else {
                            container_bg.setVisibility(View.GONE);
                            viewPager.setScroll(true);

                        }
                        // The progress value is used directly as the mask's alpha, so it is
                        // expected to lie between 0 and 1.
                        container_bg.setAlpha(progress);
                    }
                }

        );

        // Tapping the mask asks the sliding view to close; the debounced listener absorbs repeated
        // taps.
        container_bg.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                LiveEventBus.get("key_slide_view_close", Integer.class).post(0);
            }
        });

        shApplyAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.isLoggedIn()) {
                    anchorApplyProvider.unbindLifecycle(AnchorHomeFragment.this);

                } else {
                    toLogin();
                }
            }
        });


        notificationButton.setOnClickListener(v -> {
            mPresenter.getNotificationList();
        });

        ivRegister.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.isLoggedIn()) {
                    LiveRoomActivity.toRegisterInfoWebActivity(getActivity(), hotsAnchorId, registerMoneyGiftUrl, false);
                } else {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .withInt("GO_USER_LOGIN_CHANNEL", 1)
                            .navigation(getActivity(), 3000);
                }
            }
        });

        btFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserSession.isLoggedIn()) {
                    NotificationSettingsActivity.goMyAnchorListActivity(AnchorHomeFragment.this, requestCodeAppointment);
                } else {
                    toLogin();
                }
                // Disabled after every tap, login or not, so a second launch cannot start.
                // onResume re-enables it.
                btFollow.setEnabled(false);

            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });


        xTabLayout.setOnScrollListener(new SlidingTabLayout.b_2() {
            @Override
            public void a(View view, int scrollPos) {

                ivMaskLeft.setVisibility(View.GONE);
            }

            @Override
            public void b(View view, int scrollPos) {


                ivMaskLeft.setVisibility(View.GONE);
                ivMaskRight.setVisibility(View.GONE);

            }

            @Override
            public void c(View view, int scrollPos) {

                ivMaskRight.setVisibility(View.GONE);
            }
        });


        //切换tab事件监听
        LiveEventBus.get(EVENT_SWITCH_TA, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    if (TextUtils.isEmpty(s)) return;
                    if (null != titles && titles.contains(s)) {
                        int index = titles.indexOf(s);
                        if (index > -1) {
                            xTabLayout.onPageSelected(index);
                            viewPager.setCurrentItem(index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //新人tab跳转
        LiveEventBus.get(EVENT_SWITCH_ROOKIE, String.class).observe(this, s -> {
            if (TextUtils.isEmpty(rookieName)) return;
            if (null != titles && titles.contains(rookieName)) {
                int index = titles.indexOf(rookieName);
                if (index > -1) {
                    xTabLayout.onPageSelected(index);
                    viewPager.setCurrentItem(index);
                }
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int pixelsoffset) {

            }


            @Override
            public void onPageSelected(int position) {
                try {
                    // Sends an analytics page event named after the selected tab's title.
                    UmengUtil.pageEvent1(getContext(), "首页-直播-" + AnchorHomeFragment.this.titles.get(position));
                    // anchorGroups is indexed by page position, so it must stay aligned with
                    // titles. Any exception here is swallowed by the surrounding catch and ends
                    // the handler early.
                    if (anchorGroups != null && !TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(false);

                        // Delayed 500 ms before the guide anchors to the tab, so the tab layout
                        // has settled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showGuide(position);

                            }
                        }, 500);

                    } else {


                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(true);

                    }
                    // Tells other listeners which tab title is now selected.
                    LiveEventBus.get("tab_select", String.class).post(titles.get(position));

                    // No tab titled 分类 is built, so applyTabSelected stays false unless the tab
                    // list changes.
                    boolean notificationTabSelected = false;//公告tab
                    boolean applyTabSelected = false;
                    if (AnchorHomeFragment.this.titles != null) {

                        if (AnchorHomeFragment.this.titles.contains("分类")) {
                            applyTabSelected = position == AnchorHomeFragment.this.titles.indexOf("分类");

                        }


                        if (AnchorHomeFragment.this.titles.contains("推荐")) {
                            notificationTabSelected = position == AnchorHomeFragment.this.titles.indexOf("推荐");

                        }

                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingBtnContainer.getLayoutParams();
                    if (applyTabSelected) {
                        shApplyAnchor.setVisibility(View.GONE);
                        layoutParams.bottomMargin = margin90;

                    } else {
                        shApplyAnchor.setVisibility(View.GONE);
                        layoutParams.bottomMargin = margin24;
                    }
                    // This check decides the final bottom margin and overrides the one set just
                    // above. It is 24dp on the 全部 tab, when anchorGroups is null, or when the
                    // group has no tournament id, and 70dp otherwise.
                    if (titles.get(position).equals("全部") || anchorGroups == null || TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
                        layoutParams.bottomMargin = UiUtils.dpToPxInt(24);
                    } else {
                        layoutParams.bottomMargin = UiUtils.dpToPxInt(70);
                    }

                    floatingBtnContainer.setLayoutParams(layoutParams);
                    floatingBtnContainer.requestLayout();


                    // The notification frame is tied to the 推荐 tab as well.
                    if (notificationTabSelected) {
                        frameNotification.setVisibility(View.VISIBLE);
                    } else {
                        frameNotification.setVisibility(View.GONE);
                    }

                    // Nothing happens until registerMoney has supplied a gift URL.
                    if (!TextUtils.isEmpty(registerMoneyGiftUrl)) {
                        showRegisterMoneyBtn(position);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //刷新预约按钮状态
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                try {
                    boolean b = intent.getBooleanExtra("key_appointment_match_state", false);
                    // The count is parsed from the badge text, so the view itself is the source of
                    // the number.
                    int noRedNumber = ParseUtils.parseInt(tvAppointment.getText().toString());
                    if (b) {
                        //预约
                        noRedNumber = noRedNumber + 1;
                    } else {
                        //取消预约
                        noRedNumber = noRedNumber - 1;
                    }

                    if (noRedNumber > 0) {
                        tvAppointment.setText(String.valueOf(noRedNumber));
                        tvAppointment.setVisibility(View.VISIBLE);
                    } else {
                        tvAppointment.setText("");
                        tvAppointment.setVisibility(View.GONE);
                    }
                    MmkvStore.putString("key_appointment_not_red_" + UserSession.getUid2(), tvAppointment.getText().toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        codeScanIv.setOnClickListener(view -> {
            getActivity();
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivePlaybackActivity.lunch(AnchorHomeFragment.this);
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo s) {
                String appointRedStr = MmkvStore.getString("key_appointment_not_red_" + UserSession.getUid2());
                if (!TextUtils.isEmpty(appointRedStr)) {
                    tvAppointment.setText(appointRedStr);
                    tvAppointment.setVisibility(View.VISIBLE);
                }

                if (mPresenter != null) mPresenter.getMoneyRegister(false);
            }
        });


        //  跳转注册资金页面
        LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                LiveRoomActivity.toRegisterInfoWebActivity(getActivity(), hotsAnchorId, registerMoneyGiftUrl, false);


            }
        });
        // The badge is saved under the current uid before the text is cleared. Reversing the order
        // would store an empty string and lose the count.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent s) {

                MmkvStore.putString("key_appointment_not_red_" + UserSession.getUid2(), tvAppointment.getText().toString());

                tvAppointment.setText("");
                tvAppointment.setVisibility(View.GONE);
                // Resetting the flag lets the next registerMoney result be handled again after
                // logout.
                hasShowRegisterMoney = false;

            }
        });
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                mPresenter.getMoneyRegister(false);
            }
        });


        mPresenter.homeTitle.observe(this, new Observer<Resource<List<AnchorGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorGroup>> listResource) {
                hidePageLoading();
                if (listResource != null) {
                    if (listResource.isSuccess()) {
                        handlerData(listResource.getData());
                    } else {
                        showPageError("网络出了小差，连接失败~");
                    }
                }

            }
        });

        mPresenter.hotSearchData.observe(this, new Observer<Resource<List<LiveSearchPopular>>>() {
            @Override
            public void onChanged(Resource<List<LiveSearchPopular>> listResource) {
                if (listResource != null) {
                    if (listResource.isSuccess()) {
                        List<LiveSearchPopular> liveSearchPopulars = listResource.getData();
                        if (null != liveSearchPopulars && !liveSearchPopulars.isEmpty()) {
                            liveSearchHotList = liveSearchPopulars;
                            startSearchFlipping();
                        }
                    }
                }

            }
        });

        mPresenter.registerMoney.observe(this, new Observer<Resource<RegisterMoneyActivities>>() {
            @Override
            public void onChanged(Resource<RegisterMoneyActivities> registerMoneyActivities) {


                // Once a guest has been marked as shown, later results are ignored until logout
                // resets the flag.
                if (hasShowRegisterMoney) return;

                // A failed or empty result hides the register button.
                if (registerMoneyActivities.isSuccess() && registerMoneyActivities.getData() != null) {
                    registerMoneyGiftUrl = registerMoneyActivities.getData().getCashAdds();

                    // Only guests set the shown flag, and only when the server marks the activity
                    // as shown.
                    if ( !UserSession.isLoggedIn()) {

                        if (registerMoneyActivities.getData().isShow()) {
                            hasShowRegisterMoney = true;
                        }
                    }
                    // Visibility depends on the page currently selected, because the button
                    // appears only on 推荐.
                    showRegisterMoneyBtn(viewPager.getCurrentItem());
                } else {
                    ivRegister.setVisibility(View.GONE);
                }


            }
        });

        mPresenter.advertisingData.observe(this, new Observer<Resource<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(Resource<List<CommonBannerInfo>> resource) {

                if (resource.isSuccess()) {
                    // The data is copied before it is handed to the adapter, so the adapter holds
                    // its own list.
                    List<CommonBannerInfo> bannerInfos = new ArrayList<>(resource.getData());

                    advertisingAdapter.setNewData(bannerInfos);
                    // Starts the list at its last banner.
                    rvAdvertising.scrollToPosition(bannerInfos.size() - 1);
                }

            }
        });


        LiveEventBus
                .get("KEY_SwitchOpenEvent", SwitchOpenEvent.class).observe(this, new Observer<SwitchOpenEvent>() {
            @Override
            public void onChanged(SwitchOpenEvent data) {
                handleFullApkView();

            }
        });

        // (none)
        if (MenuDialogManager.getInstance().isSwitchOpenShow()) {
            //  如果信息弹窗已经有了数据退出直接弹窗
            handleFullApkView();
        }


        LiveEventBus
                .get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selected) {

                Fragment fragment = getCurrentFramgment();
                if (fragment instanceof BaseAnchorFragment) {
                    // The key is suffixed with the child fragment's hashCode, so only the page
                    // currently shown receives the event. The child must observe the same composed
                    // key.
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + fragment.hashCode(), Boolean.class).post(true);

                }
            }
        });


        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

                Fragment fragment = getCurrentFramgment();
                if (fragment instanceof BaseAnchorFragment) {
                    // Same forwarding as the KEY_MAIN_ANCHOR_TAB_SELECTED____ observer, triggered
                    // here by a tab selection.
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + fragment.hashCode(), Boolean.class).post(true);

                }
            }

            @Override
            public void onTabSelect(int position) {

            }
        });

        mPresenter.notificationCountData.observe(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> hasUnreadNotification) {

                // Visibility follows whether the request succeeded, not the count it returns.
                if (hasUnreadNotification.isSuccess()) {
                    notificationButton.setVisibility(View.VISIBLE);
                } else {
                    notificationButton.setVisibility(View.GONE);
                }

            }
        });
        mPresenter.notificationData.observe(this, new Observer<Resource<List<Notification>>>() {
            @Override
            public void onChanged(Resource<List<Notification>> notificationsResource) {

                if (notificationsResource.isSuccess()) {
                    // A second result while the dialog is open is dropped, so dialogs never stack.
                    if (null != notificationDialog && notificationDialog.isShowing()) {
                        return;
                    }
                    notificationDialog = new NotificationDialog(notificationsResource.getData());
                    notificationDialog.showDialog(getFragmentManager());
                    notificationDialog.setListener(new NotificationDialog.ReadIdsListener() {
                        @Override
                        public void onNotificationsRead(List<String> ids) {
                            // The ids the dialog reports as read are sent back through the view
                            // model.
                            mPresenter.postReadNotifications(ids);

                        }
                    });

                } else {

                    showToastMsgShort(notificationsResource.getMessage());
                }
            }
        });

        // Called last, so every observer above is registered before the first requests go out.
        getData();

    }


    LiveApi liveHttpApi = new LiveApi();
    private NotificationDialog notificationDialog;
    private Disposable pollingDisposable;
    private boolean hasShowRegisterMoney = false;
    private Handler handler = new Handler();

    /**
     * 领取注册资金地址
     */
    private String registerMoneyGiftUrl;

    /**
     * Request code 3000 is the same one the register button uses for login.
     */
    private void toLogin() {

        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    private FrameLayout frameNotification;
    private GifImageView notificationButton;
    private void settingSkin() {


        if (null != shApplyAnchor)
            shApplyAnchor.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.zp8));


        if (null != notificationButton)
            notificationButton.setBackgroundResource(R.drawable.zaz);


    }


    private void showRegisterMoneyBtn(int position) {

        // The register button and the ad list appear only on the 推荐 page; every other index hides
        // both.
        boolean isRecommend = titles != null && titles.contains("推荐") && position == titles.indexOf("推荐");
        ivRegister.setVisibility(isRecommend ? View.VISIBLE : View.GONE);
        rvAdvertising.setVisibility(isRecommend ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null before the pager exists or when the current index is outside the fragment list.
     */
    public Fragment getCurrentFramgment() {
        if (null != viewPager && null != fragments) {
            int index = viewPager.getCurrentItem();

            if (fragments.size() > index && index >= 0) {
                return fragments.get(index);
            }
        }

        return null;
    }


    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onNetworkChanger(boolean isConnectNet) {
        // The push helper is active only while the network is connected.
        LivePushHelper.getInstance().setActive(isConnectNet);

    }

    @Nullable
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
}
