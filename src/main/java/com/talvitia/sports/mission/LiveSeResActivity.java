/*
 * Shows a three-tab mission screen (newcomer, daily, creator) and turns a tapped mission into
 * navigation. Selecting a page calls onSelected, which shows a loading dialog and asks MissionVM
 * for that tab's data. The observers in bindEvent then hide the loading, fill the matching
 * fragment and set the cash label. Taps come back from the list fragments through itemTapped.
 * clickItem maps the business type and group ids either to a TaskIntegralEvent posted on
 * LiveEventBus or to a view-model request whose result arrives through another observer. bindEvent
 * reads the fragments out of fragmentAdapter, so setupMissionTabs has to have run before it.
 */
package com.talvitia.sports.mission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.anchor.RandomAnchorInfo;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.entity.MainTab;
import com.talvitia.sports.baselib.entity.TaskIntegralEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.base.CommonFragmentAdapter;
import com.talvitia.sports.common.data.bean.MissionAuthorBean;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.gate.FeatureGate;
import resource.Resource;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registered with ARouter under this path, so other modules can open it by path as well as through
 * goActivity.
 */
@Route(path = "/BASE/LiveSeResActivity")
public class LiveSeResActivity extends BaseRefreshActivity implements TaskTapListener {

  /**
   * The order of these titles must match the order of the fragments in setupMissionTabs and the
   * MISSION_* indices below.
   */
  private static final String NEWS_TITLE = "新手任务";
  private static final String DAYS_TITLE = "每日任务";
  private static final String CREATOR_TITLE = "创作者";

  // 新手任务
  private static final int MISSION_NEWS = 0;
  // 每日任务
  private static final int MISSION_DAYS = 1;
  // 创作者
  private static final int MISSION_CREATOR = 2;
  private ViewPager missionViewPager;
  private SlidingTabLayout tabLayout;
  private CommonFragmentAdapter fragmentAdapter;
  /**
   * Holds the newcomer, daily and creator fragments, in MISSION_* order.
   */
  private List<Fragment> mFragments;
  private MissionVM mPresenter;
  private PlaceholderView placeholderView;
  private CommonTitleBar commonTitleBar;
  private FrameLayout frameMoney;
  private TextView tvMoneys;
  /**
   * Created once in initView and reused for every invite request, so it is non-null whenever
   * goOther runs.
   */
  private QrCodeShareDialog addFriendDialog;
  private LinearLayout llMainLayout;
  /**
   * Current tab. It is read from the intent and clamped to 0..2, and it is updated on each page
   * selection. initData reads it, so a retry reloads the tab now shown.
   */
  private int index_pos = 0;
  /**
   * One-shot request to open the invite dialog. It is only set when the screen is launched on the
   * daily tab.
   */
  private boolean isShowQRCode;

  /**
   * Clears the flag before scanning, so an empty or unmatched list still uses up the request.
   * Picks the first item with business type 6 and group 15. clickItem sends that item to goOther,
   * whose share-link request ends in the QR dialog.
   */
  private void autoShowQRCodeDialog(List<MissionGroupBean> groupBeans) {
    if (isShowQRCode) {
      isShowQRCode = false;
      if (groupBeans == null || groupBeans.isEmpty()) {
        return;
      }
      MissionGroupBean currentGroupBean = null;
      for (MissionGroupBean bean : groupBeans) {
        if (bean == null) {
          continue;
        }
        String businessTypeId = bean.getBusinessTypeId();
        String groupId = bean.getGroupId();
        if ("6".equals(businessTypeId) && "15".equals(groupId)) {
          currentGroupBean = bean;
          break;
        }
      }
      if (currentGroupBean != null) {
        clickItem(currentGroupBean);
      }
    }
  }

  /**
   * Business type 1 maps to the match tab, 2 to info and 4 to community. Types 3 and 6 go to
   * helpers that may return null after starting an async request. Type 5 and unknown types leave
   * event null, so nothing is posted. businessTypeId must not be null, since equals is called on
   * it.
   */
  private void clickItem(MissionGroupBean groupBean) {
    TaskIntegralEvent event = null;
    String businessTypeId = groupBean.getBusinessTypeId();
    String groupId = groupBean.getGroupId();
    String taskTypeId = groupBean.getTaskTypeId();
    if (businessTypeId.equals("1")) {
      //    1:比赛
      event = new TaskIntegralEvent(MainTab.MATCH.getName());
    } else if (businessTypeId.equals("2")) {
      //    2:资讯
      event = new TaskIntegralEvent(MainTab.INFO.getName());
    } else if (businessTypeId.equals("3")) {
      //    3:直播跳转
      event = goAnchorInfo(groupId, taskTypeId);
    } else if (businessTypeId.equals("4")) {
      //    4:群聊跳转
      event = new TaskIntegralEvent(MainTab.COMMU.getName());
    } else if (businessTypeId.equals("5")) {
      //    5:现金部分，这里不处理
    } else if (businessTypeId.equals("6")) {
      //    6:活动、转发等
      event = goOther(groupId);
    }
    // A null event means the action was handled some other way, or needs nothing.
    if (event != null) {
      LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).post(event);
    }
  }

  /**
   * Starts the screen with no extras, so no tab index or QR flag is passed.
   */
  public static void goActivity(Context context) {
    Intent intent = new Intent(context, LiveSeResActivity.class);
    context.startActivity(intent);
  }

  /**
   * The anchor groups request a random anchor and return null; the randomAnchorInfoData observer
   * later posts the anchor id. For task type 1 these groups are 3, 4 and 7. For other task types
   * they are 3, 7, 8 and 14.
   */
  private TaskIntegralEvent goAnchorInfo(String groupId, String taskTypeId) {
    if (taskTypeId.equals("1")) {
      //      taskTypeId=1并且groupId为3、4、7的，请求随机主播
      //      taskTypeId=1并且groupId为16的，跳转到1:比赛、2:资讯、4:群聊随机其中一个页面
      if (groupId.equals("3") || groupId.equals("4") || groupId.equals("7")) {
        mPresenter.getRandomAnchorInfo(this);
        return null;
      } else if (groupId.equals("16")) {
        // nextInt(3) yields 0, 1 or 2, which pick the match, info or community tab; for example, 2
        // posts the community tab.
        int nextInt = new Random().nextInt(3);
        if (nextInt == 1) {
          return new TaskIntegralEvent(MainTab.INFO.getName());
        } else if (nextInt == 2) {
          return new TaskIntegralEvent(MainTab.COMMU.getName());
        } else if (nextInt == 0) {
          return new TaskIntegralEvent(MainTab.MATCH.getName());
        }
      }
    } else {
      //      其他taskTypeId并且groupId为3、7、8、14的，请求随机主播
      //      其他taskTypeId并且groupId为16的，跳转到1:比赛、2:资讯、4:群聊随机其中一个页面
      if (groupId.equals("3") || groupId.equals("7") || groupId.equals("8") || groupId.equals("14")) {
        // Same request as in the task-type-1 branch, but for a different set of groups: 4 is
        // absent here, and 8 and 14 are added.
        mPresenter.getRandomAnchorInfo(this);
        return null;
      } else if (groupId.equals("16")) {
        int nextInt = new Random().nextInt(3);
        if (nextInt == 1) {
          return new TaskIntegralEvent(MainTab.INFO.getName());
        } else if (nextInt == 2) {
          return new TaskIntegralEvent(MainTab.COMMU.getName());
        } else if (nextInt == 0) {
          return new TaskIntegralEvent(MainTab.MATCH.getName());
        }
      }
    }
    // Reached for every group that is neither an anchor group nor 16, and it sends the user to the
    // live tab.
    return new TaskIntegralEvent(MainTab.LIVE.getName());
  }

  /**
   * Returns null in all cases, because both handled groups act directly. Group 15 requests a share
   * link for the current user with code 9, and the addFriendData observer then shows the dialog.
   * Group 5 opens the wallet through ARouter and closes this screen.
   */
  private TaskIntegralEvent goOther(String groupId) {
    if (groupId.equals("15")) {
      // No new request is started while the dialog is already visible.
      if (addFriendDialog.isShowing()) {
        return null;
      }
      // 去完成邀请好友等业务
      mPresenter.getCodeUrl(9, "" + UserSession.getUid2(), this);

    } else if (groupId.equals("5")) {
      // 跳转钱包页
      ARouter.getInstance().build("/USER/WalletActivity").navigation(mContext);
      finish();
    }
    return null;
  }

  /**
   * Tabs 0 and 1 both call getMissionList, with 1 and 2 as its argument, and tab 2 loads the
   * current user's creator tasks. Results come back through the newsData, dayData or
   * creatorNewsData observers, and each of them hides the loading dialog. Any other position does
   * nothing and opens no dialog.
   */
  private void onSelected(int pos) {
    switch (pos) {
      case MISSION_NEWS:
        showDialogLoading();
        mPresenter.getMissionList(1, this);
        break;
      case MISSION_DAYS:
        showDialogLoading();
        mPresenter.getMissionList(2, this);
        break;
      case MISSION_CREATOR:
        showDialogLoading();
        String authorId = String.valueOf(UserSession.getUid2());
        mPresenter.getMissionAuthorList(authorId, this);
        break;
    }
  }

  /**
   * Writes the label only while it is empty or exactly "0", so the first tab to load sets the cash
   * total and later loads keep it. The amount is divided by 100: "1250" parses to 1250, and 1250 /
   * 100 gives "12.5" before trimTrailingZeros.
   */
  private void setMoneyTextView(String amount) {
    if (TextUtils.isEmpty(tvMoneys.getText()) || tvMoneys.getText().equals("0")) {
      float num = ParseUtils.parseFloat(amount);
      String money = "已获得" + ValueUtils.trimTrailingZeros(num / 100 + "") + "现金";
      tvMoneys.setText(money);
    }
  }

  /**
   * The two list fragments report taps back through this activity as their delegate; the creator
   * fragment gets no delegate. setCurrentItem here starts no load, because the page listener is
   * only added in bindEvent. Instead, initData loads the first tab, and tabLayout.onPageSelected
   * highlights it.
   */
  private void setupMissionTabs() {
    mFragments = new ArrayList<>();

    MissionListFragment newsFragment = new MissionListFragment();
    newsFragment.setDelegate(this);
    mFragments.add(newsFragment);

    MissionListFragment dayFragment = new MissionListFragment();
    dayFragment.setDelegate(this);
    mFragments.add(dayFragment);

    MissionAuthorFragment creatorFragment = new MissionAuthorFragment();
    mFragments.add(creatorFragment);

    List<String> titles = new ArrayList<>();
    titles.add(NEWS_TITLE);
    titles.add(DAYS_TITLE);
    titles.add(CREATOR_TITLE);
    fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), mFragments);
    missionViewPager.setAdapter(fragmentAdapter);
    missionViewPager.setCurrentItem(index_pos);
    tabLayout.setViewPager(missionViewPager, titles);

    tabLayout.onPageSelected(index_pos);
  }

  /**
   * Hides all content and shows the placeholder error, whose retry calls initData. The back icon
   * switches to a different image while the error shows.
   */
  private void showErrorPage() {
    llMainLayout.setVisibility(View.GONE);
    showPageError("网络出了小差，连接失败~");
    if (commonTitleBar.getLeftImageButton() != null) {
      commonTitleBar.getLeftImageButton().setImageResource(R.mipmap.y);
    }
  }

  /**
   * List observers are tied to their own fragment's lifecycle; the others are tied to the
   * activity.
   */
  @Override
  protected void bindEvent() {
    // Handles the reply to a money-frame click. Jump type "1" opens the chat URL through AppUtils,
    // and any other value opens it in WebActivity.
    mPresenter.serviceBean.observe(
            this,
            new Observer<Resource<ServiceInfoBean>>() {
              @Override
              public void onChanged(Resource<ServiceInfoBean> resource) {
                hideDialogLoading();
                if (resource.isSuccess()) {
                  ServiceInfoBean data = resource.getData();
                  if (data.getEchatJumpType().equals("1")) {
                    AppUtils.openUrl(data.getEchatUrl());
                  } else {
                    WebActivity.start(getContext(), data.getEchatUrl(), "在线客服", true, false, 1);
                  }
                } else {
                  ToastUtils.showToast(resource.getMessage());
                }
              }
            });

    // Only a true value with the primary feature enabled opens the current user's page with type 0
    // and closes this screen. False, or a disabled feature, does nothing.
    LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class)
            .observe(this, refresh -> {
              if (refresh) {
                if (!FeatureGate.isPrimaryEnabled()) {
                  return;
                }
                ARouter.getInstance().build("/USER/MatFActivity")
                        .withString("userId", String.valueOf(UserSession.getUid2()))
                        .withInt("type", 0).navigation(LiveSeResActivity.this, 0);
                finish();
              }
            });

    // Reloads the tab at index_pos.
    placeholderView.setPageErrorRetryListener(
            new DebouncedClickListener() {

              @Override
              public void onMultiClick(View v) {
                initData();
              }
            });

    // Title-bar action 2 closes the screen; other actions are ignored.
    commonTitleBar.setListener(
            (view, action, viewTag) -> {
              if (action == 2) {
                finish();
              }
            });

    // Ignores clicks that come less than 1000 ms after the last accepted one. For example, clicks
    // at 0 and 600 ms send one request, and a third at 1100 ms sends another. lastClickTime lives
    // in this listener object, so it persists across clicks.
    frameMoney.setOnClickListener(
            new View.OnClickListener() {
              private long lastClickTime;

              @Override
              public void onClick(View v) {
                long curTime = System.currentTimeMillis();
                if (curTime - lastClickTime < 1000) {
                  return;
                }
                lastClickTime = curTime;
                showDialogLoading();
                mPresenter.getEchatUrl(LiveSeResActivity.this);
              }
            });
    // Every selection records the position and fetches that tab's data again.
    missionViewPager.addOnPageChangeListener(
            new ViewPager.OnPageChangeListener() {
              @Override
              public void onPageScrolled(
                      int position, float positionOffset, int positionOffsetPixels) {}

              @Override
              public void onPageSelected(int position) {
                index_pos = position;
                onSelected(position);
              }

              @Override
              public void onPageScrollStateChanged(int state) {}
            });

    // Data counts as present when either the cash list or the consume list has items. A null
    // resource or null data counts as failure. If there is no data and the fragment already shows
    // tasks, its content and the money label are kept. Otherwise an empty success shows the empty
    // state and a failure shows the error page.
    MissionListFragment newsFragment = (MissionListFragment) fragmentAdapter.getItem(MISSION_NEWS);
    mPresenter.newsData.observe(
            newsFragment,
            new Observer<Resource<WalletInfo>>() {
              @Override
              public void onChanged(Resource<WalletInfo> resource) {
                hidePageLoading();
                hideDialogLoading();
                boolean isSuccess = resource != null && resource.getData() != null;
                boolean isHasData;
                if (isSuccess) {
                  List<MissionGroupBean> moneyItems = resource.getData().getCashList();
                  List<MissionGroupBean> tkItems = resource.getData().getConsumeList();
                  isHasData =
                          (moneyItems != null && !moneyItems.isEmpty())
                                  || (tkItems != null && !tkItems.isEmpty());
                } else {
                  isHasData = false;
                }

                llMainLayout.setVisibility(View.VISIBLE);
                if (isHasData) {
                  newsFragment.showDataLayout();
                  if (commonTitleBar.getLeftImageButton() != null) {
                    commonTitleBar.getLeftImageButton().setImageResource(R.mipmap.z3);
                  }

                  WalletInfo data = resource.getData();
                  List<MissionGroupBean> moneyList = resource.getData().getCashList();
                  boolean isMoneyListHasData = moneyList != null && !moneyList.isEmpty();
                  newsFragment.updateMoneyList(isMoneyListHasData, moneyList);

                  List<MissionGroupBean> tkList = data.getConsumeList();
                  boolean isTkListHasData = tkList != null && !tkList.isEmpty();
                  newsFragment.updateTkList(isTkListHasData, tkList);

                } else {
                  if (!newsFragment.hasTks()) {
                    if (isSuccess) {
                      // showAllEmpty subtracts one, so MISSION_DAYS (1) addresses index 0, this
                      // newcomer fragment.
                      showAllEmpty(MISSION_DAYS);
                    } else {
                      showErrorPage();
                    }
                  } else {
                    // Returning here skips setMoneyTextView, so earlier content stays untouched.
                    return;
                  }
                }
                // On failure, "0" is passed as the amount.
                setMoneyTextView(isSuccess ? resource.getData().getMoney() : "0");
              }
            });

    // Follows the same rules as the newcomer observer, for the daily fragment. It also hands the
    // cash list to autoShowQRCodeDialog, so a QR request from the intent fires once the daily list
    // has loaded.
    MissionListFragment dayFragment = (MissionListFragment) fragmentAdapter.getItem(MISSION_DAYS);
    mPresenter.dayData.observe(
            dayFragment,
            new Observer<Resource<WalletInfo>>() {
              @Override
              public void onChanged(Resource<WalletInfo> resource) {
                hidePageLoading();
                hideDialogLoading();

                boolean isSuccess = resource != null && resource.getData() != null;

                boolean isHasData;
                if (isSuccess) {
                  List<MissionGroupBean> moneyItems = resource.getData().getCashList();
                  List<MissionGroupBean> tkItems = resource.getData().getConsumeList();
                  isHasData =
                          (moneyItems != null && !moneyItems.isEmpty())
                                  || (tkItems != null && !tkItems.isEmpty());
                } else {
                  isHasData = false;
                }

                llMainLayout.setVisibility(View.VISIBLE);
                if (isHasData) {
                  MissionListFragment newsFragment =
                          (MissionListFragment) fragmentAdapter.getItem(MISSION_NEWS);
                  dayFragment.showDataLayout();
                  if (commonTitleBar.getLeftImageButton() != null) {
                    commonTitleBar.getLeftImageButton().setImageResource(R.mipmap.z3);
                  }

                  WalletInfo data = resource.getData();
                  List<MissionGroupBean> moneyList = data.getCashList();
                  boolean isMoneyListHasData = moneyList != null && !moneyList.isEmpty();
                  dayFragment.updateMoneyList(isMoneyListHasData, moneyList);
                  autoShowQRCodeDialog(moneyList);

                  List<MissionGroupBean> tkList = data.getConsumeList();
                  boolean isTkListHasData = tkList != null && !tkList.isEmpty();
                  dayFragment.updateTkList(isTkListHasData, tkList);
                } else {
                  if (!dayFragment.hasTks()) {
                    if (isSuccess) {
                      // MISSION_CREATOR (2) minus one gives index 1, this daily fragment.
                      showAllEmpty(MISSION_CREATOR);
                    } else {
                      showErrorPage();
                    }
                  } else {
                    return;
                  }
                }
                setMoneyTextView(isSuccess ? resource.getData().getMoney() : "0");
              }
            });

    // Passes the list straight through; the creator fragment picks between its data and empty
    // layouts. data itself is dereferenced here, while getData may be null.
    MissionAuthorFragment creatorFragment =
            (MissionAuthorFragment) fragmentAdapter.getItem(MISSION_CREATOR);
    mPresenter.creatorNewsData.observe(
            creatorFragment,
            new Observer<Resource<List<MissionAuthorBean>>>() {
              @Override
              public void onChanged(Resource<List<MissionAuthorBean>> data) {
                hideDialogLoading();
                creatorFragment.dataChanged(data.getData());
              }
            });

    // Shows the dialog first and then sets the short URL as the QR content. A null result or null
    // data leaves the dialog closed.
    mPresenter.addFriendData.observe(
            this,
            new Observer<Resource<ShareLink>>() {
              @Override
              public void onChanged(Resource<ShareLink> resource) {
                if (resource != null && resource.getData() != null) {
                  addFriendDialog.show();
                  addFriendDialog.setQrContent(resource.getData().getShortUrl());
                }
              }
            });

    // Posts the anchor id on KEY_MISSION_EVENT, unless the activity is already finishing.
    mPresenter.randomAnchorInfoData.observe(this, new Observer<Resource<RandomAnchorInfo>>() {
      @Override
      public void onChanged(Resource<RandomAnchorInfo> resource) {
        if (resource != null && resource.isSuccess()) {
          RandomAnchorInfo anchor = resource.getData();
          if (anchor != null && !isFinishing()) {
            LiveEventBus.get("KEY_MISSION_EVENT", String.class)
                    .post(anchor.getAnchorId());
          }
        }
      }
    });
  }

  /**
   * mediatype arrives as a string; values outside 0..2 fall back to 0, so "5" becomes 0. The QR
   * flag is read only for tab 1, because only the dayData observer calls autoShowQRCodeDialog.
   */
  @Override
  protected void getIntentData() {
    super.getIntentData();
    if (getIntent() != null) {
      index_pos = ParseUtils.parseInt(getIntent().getStringExtra("mediatype"));
      if (index_pos > 2 || index_pos < 0) {
        index_pos = 0;
      }
      if (index_pos == 1) {
        isShowQRCode = getIntent().getBooleanExtra("isShowQRCode", false);
      }
    }
  }

  @Override
  protected void initImmersionBar() {
    ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(getNavigationBarColor())
            .init();
  }

  /**
   * Finds the views, creates the invite dialog once and then builds the tabs. Both the dialog and
   * the adapter must exist before bindEvent or goOther use them.
   */
  @Override
  protected void initView() {
    commonTitleBar = findViewById(R.id.lf);
    commonTitleBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
    frameMoney = findViewById(R.id.lg);
    llMainLayout = findViewById(R.id.lx);
    tvMoneys = findViewById(R.id.l7);
    tabLayout = (SlidingTabLayout) findView(R.id.s2);
    missionViewPager = findViewById(R.id.sj);
    placeholderView = findViewById(R.id.l9);

    addFriendDialog = new QrCodeShareDialog(mContext);

    setupMissionTabs();
  }

  @Override
  protected void processClick(View v) {}

  /**
   * Ignores null items and items whose step already equals their step sum; all other items go to
   * clickItem.
   */
  @Override
  public void itemTapped(MissionGroupBean groupBean) {
    if (groupBean != null && groupBean.getStep() != groupBean.getStepSum()) {
      clickItem(groupBean);
    }
  }

  /**
   * Takes a MISSION_* value and shows the empty state of the fragment at pos - 1. pos must be 1 or
   * 2, so that the index lands on a list fragment.
   */
  private void showAllEmpty(int pos) {
    MissionListFragment fragment = (MissionListFragment) fragmentAdapter.getItem(pos - 1);
    fragment.showEmpty();
  }

  @Override
  public int getLayoutId() {
    return R.layout.zi;
  }

  @Override
  public PlaceholderView getPlaceholderView() {
    return placeholderView;
  }

  /**
   * Loads the tab at index_pos. It also serves as the retry action of the error page.
   */
  @Override
  protected void initData() {
    onSelected(index_pos);
  }

  @Override
  public void initVM() {
    mPresenter = getViewModel(MissionVM.class);
  }
}
