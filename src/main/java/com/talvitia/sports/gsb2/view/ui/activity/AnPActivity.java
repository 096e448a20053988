/*
 * Shows the detail page for one analysis item and decides whether its content is unlocked, needs a
 * follow, or needs a payment. The page reads MaterialDetailParams from the launching Intent, hands
 * them to DetailMaterialVM, and redraws the header, author, analysis, match and bottom sections
 * from each MaterialDetail it gets back. LiveData observers keep the fields `detail`, `buyList`,
 * `hasOtherScheme` and `hasHotExpert` up to date, and the show* methods read those fields to
 * choose what is visible. Follow, like and buy actions run through the view model. Most successful
 * actions, and follow, login and logout events, trigger a fresh fetch of the detail. A countdown
 * timer and the float-window video events are tied to the activity lifecycle.
 */
package com.talvitia.sports.gsb2.view.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.event.FloatWindowEvent;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.manager.levitation.FloatWindowManager;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.LayoutManagerFactory;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.common.widget.FollowLayout1;
import com.talvitia.sports.common.widget.dialog.ConfirmDialog;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialDetailParams;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.gsb2.entity.MaterialLabel;
import com.talvitia.sports.gsb2.entity.MaterialLabelCreator;
import com.talvitia.sports.gsb2.model.entity.EventMtlBuyBean;
import com.talvitia.sports.gsb2.model.entity.MaterialBuy;
import com.talvitia.sports.gsb2.model.entity.MaterialConfigUtil;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.entity.MaterialDetail;
import com.talvitia.sports.gsb2.model.entity.MaterialDetailAuthor;
import com.talvitia.sports.gsb2.model.entity.MaterialDetailMatch;
import com.talvitia.sports.gsb2.model.entity.MaterialDetailWallet;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;
import com.talvitia.sports.gsb2.model.vm.DetailMaterialVM;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialAdapter;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialDetailHotExpertAdapter;
import com.talvitia.sports.gsb2.view.widget.MaterialDetailMatchView;
import com.talvitia.sports.gsb2.view.widget.MaterialPayDetailDialog;
import com.talvitia.sports.gsb2.view.widget.PaySuccessToast;
import com.talvitia.sports.gsb2.widget.MaterialLabelView;
import com.talvitia.sports.manager.AppConfigManager;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConfigApi;
import app.config.AppConstants;

import app.binding.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.route.MatchRouter;

import app.community.util.TextFormatter;

import callback.ResultCallback;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

import com.talvitia.sports.common.dialog.MessageDialog;

/**
 * The router can open this page by its path, and start() opens it with an Intent that carries a
 * "params" extra.
 */
@Route(path = "/INFORMATION/AnPActivity")
public class AnPActivity extends SystemBarActivity {
  private ImageView ivBack; // 返回
  private ImageView ivRight;
  private TextView tvContent; // 标题
  private TextView tvOddType; // 类型
  private TextView tvPublishTime; // 发布时间
  private TextView tvDeadTime; // 截止时间
  private ImageView ivResult; // 结果
  private ImageView ivAvatar; // 头像
  private TextView tvUserName; // 名字
  private MaterialLabelView labelView; // 分析师标签
  private TextView tvRightCount; // 近期战绩
  private TextView tvContinueRed; // 连红
  private FollowLayout1 followLayout; // 关注
  /**
   * The first view always shows the first match. The second view and the divider appear only when
   * the match list holds more than one entry.
   */
  private MaterialDetailMatchView materialMatchView1, materialMatchView2; // 赛事信息
  private View matchDivider;
  private RelativeLayout rlAnalysisContent; // 纯文字
  private LinearLayout llPayStatus; // 已付款状态
  private TextView tvPayStatus; // 已付款
  private ImageView ivAnalysisPayType;
  private LinearLayout llPayStatusSelf; // 付款状态（作者可见）
  private TextView tvPayStatusSelf; // 人付款
  private TextView tvAnalysisContent; // 分析内容
  private TextView tvViewCount; // 浏览人数
  private RelativeLayout layoutLock; // 锁住状态
  private TextView tvLock; // 锁住状态的文案：关注后解锁推荐详情 和 支付后解锁推荐详情
  private ImageView ivLike; // 喜欢（userful）
  private TextView tvLike; // 喜欢（userful）
  private ViewGroup likeLayout;
  private LinearLayout llLayoutOtherScheme;
  private LinearLayout llOtherScheme;
  private RecyclerView rvOtherScheme;
  private MaterialAdapter schemeAdapter;
  private LinearLayout llLayoutOtherExpert;
  private LinearLayout llOtherExpert;
  private RecyclerView rvOtherExpert;
  private MaterialDetailHotExpertAdapter expertAdapter;
  private LinearLayout llPayFollow; // 关注解锁的底部布局
  private TextView tvPayFollow;
  private ViewGroup llLayoutPay;
  private TextView tvMoney;
  private TextView tvPay;
  private RelativeLayout rlPayLayout;
  private TextView tvSpendMoney;
  private ImageView ivPayType;
  private ImageView ivReturn;
  private LinearLayout llRightStatement;
  private ImageView ivRightReturn;

  /**
   * Only the otherSchemeData observer sets this flag, after a non-empty result; nothing in this
   * class sets it back to false.
   */
  private boolean hasOtherScheme = false; // 是否存在其他方案
  /**
   * This list instance is passed to the expert adapter's constructor. Later results reach the
   * adapter through setNewData, not through this field.
   */
  private List<ProphecyListBean.RankingBean> experts = new ArrayList<>();

  private LinearLayout llUserInfo; // 用户信息

  /**
   * showHeaderData creates the timer when the deadline is still in the future, and onDestroy
   * cancels it.
   */
  private CountDownTimer timer;

  private boolean hasHotExpert = false; // 是否有名家解读

  /**
   * Replaced only by a non-empty buyer list. While it stays empty, showSelfBuyList keeps the
   * author's pay-status row hidden.
   */
  private List<MaterialBuy> buyList = new ArrayList<>();

  /**
   * Taken from the params in initVM. When true, initData asks the source page to play its video.
   */
  private boolean isShowFloatWindow; // 是否显示浮窗
  /**
   * Appended to the "MATERIAL_LIVE_SHOW_VIDEO" and "MATERIAL_LIVE_CLOSE_VIDEO" event keys, so only
   * listeners registered with the source page's hash receive these events.
   */
  private int activityHashCode; // 来源界面的hashCode

  private DetailMaterialVM mPresenter;
  /**
   * Starts as an empty object, so click handlers that run before the first load read an empty
   * detail instead of null. Each successful materialData result replaces it.
   */
  private MaterialDetail detail = new MaterialDetail();

  @Override public int getLayoutId() {
    return R.layout.ku;
  }

  @Override protected void processClick(View v) {

  }

  @Override public PlaceholderView getPlaceholderView() {
    return placeholder;
  }
  /**
   * The params are used only when the "params" extra is a MaterialDetailParams. Otherwise the view
   * model gets no params, and the float-window flag and hash keep their defaults of false and 0.
   */
  @Override public void initVM() {
    mPresenter = getViewModel(DetailMaterialVM.class);

    Intent intent = getIntent();
    if (intent != null) {
      Object data = intent.getSerializableExtra("params");
      if (data instanceof MaterialDetailParams) {
        MaterialDetailParams params = (MaterialDetailParams) data;
        if (params != null) {
          isShowFloatWindow = params.isShowVideo();
          activityHashCode = params.getFromActivityHasCode();

          mPresenter.setParams(params);
        }
      }
    }
  }

  /**
   * Assigned in initView and returned by getPlaceholderView.
   */
  private PlaceholderView placeholder;

  @Override protected void initView() {
    TextView disclaimer3 = (TextView) findView(R.id.ljt);
    // The disclaimer sentence is built around AppConstants.DISCLAIMER_TOPIC.
    disclaimer3.setText("以上仅代表专家个人观点，不构成实际"+ AppConstants.DISCLAIMER_TOPIC +"建议");

    placeholder = (PlaceholderView) findView(R.id.l9);
    ivBack = (ImageView) findView(R.id.zc8); // 返回
    ivRight = (ImageView) findView(R.id.qx);
    tvContent = (TextView) findView(R.id.mk); // 内容
    // Makes the title look bold through the text paint rather than through a typeface.
    tvContent.getPaint().setFakeBoldText(true);
    tvOddType = (TextView) findView(R.id.l4v);
    tvPublishTime = (TextView) findView(R.id.zna);
    tvDeadTime = (TextView) findView(R.id.lc2);
    ivResult = (ImageView) findView(R.id.lcj);
    ivAvatar = (ImageView) findView(R.id.zj4);
    tvUserName = (TextView) findView(R.id.l81);
    llUserInfo = (LinearLayout) findView(R.id.lep);
    labelView = (MaterialLabelView) findView(R.id.ls7);
    tvRightCount = (TextView) findView(R.id.lcl);
    tvContinueRed = (TextView) findView(R.id.lcb);
    followLayout = (FollowLayout1) findView(R.id.lc1);

    materialMatchView1 = (MaterialDetailMatchView) findView(R.id.lcq);
    materialMatchView2 = (MaterialDetailMatchView) findView(R.id.lcp);
    matchDivider = findView(R.id.lcm);

    rlAnalysisContent = (RelativeLayout) findView(R.id.l4r);
    llPayStatus = (LinearLayout) findView(R.id.l4u);
    tvPayStatus = (TextView) findView(R.id.l4n);
    ivAnalysisPayType = (ImageView) findView(R.id.l4o);
    llPayStatusSelf = (LinearLayout) findView(R.id.l4f);
    tvPayStatusSelf = (TextView) findView(R.id.l4i);
    tvAnalysisContent = (TextView) findView(R.id.l4z);
    tvViewCount = (TextView) findView(R.id.l49);
    layoutLock = (RelativeLayout) findView(R.id.l4y);
    tvLock = (TextView) findView(R.id.l4g);

    ivLike = (ImageView) findView(R.id.l8l);
    tvLike = (TextView) findView(R.id.l4x);
    likeLayout = (ViewGroup) findView(R.id.l46);
    llLayoutOtherScheme = (LinearLayout) findView(R.id.lc0);
    llOtherScheme = (LinearLayout) findView(R.id.lce);
    rvOtherScheme = (RecyclerView) findView(R.id.lca);
    // The author's other schemes are shown in a vertical list.
    rvOtherScheme.setLayoutManager(
        LayoutManagerFactory.createVerticalLinearLayoutManager(getContext()));
    schemeAdapter = new MaterialAdapter();
    // The author is already shown in the header, so scheme items hide their user info.
    schemeAdapter.setShowUserInfo(false);
    rvOtherScheme.setAdapter(schemeAdapter);

    llLayoutOtherExpert = (LinearLayout) findView(R.id.lct);
    llOtherExpert = (LinearLayout) findView(R.id.lc8);
    rvOtherExpert = (RecyclerView) findView(R.id.lcs);
    // Hot experts are shown in a horizontal strip.
    rvOtherExpert.setLayoutManager(
        LayoutManagerFactory.createHorizontalSmoothLayoutManager(getContext()));
    expertAdapter = new MaterialDetailHotExpertAdapter(experts);
    rvOtherExpert.setAdapter(expertAdapter);
    llPayFollow = (LinearLayout) findView(R.id.l2g);
    tvPayFollow = (TextView) findView(R.id.l2v);
    llLayoutPay = (ViewGroup) findView(R.id.lj2);
    tvMoney = (TextView) findView(R.id.qb);
    tvPay = (TextView) findView(R.id.ljm);
    rlPayLayout = (RelativeLayout) findView(R.id.lj1);
    tvSpendMoney = (TextView) findView(R.id.ljl);
    ivPayType = (ImageView) findView(R.id.ljq);
    ivReturn = (ImageView) findView(R.id.ljb);
    llRightStatement = (LinearLayout) findView(R.id.ljp);
    ivRightReturn = (ImageView) findView(R.id.lj8);
  }

  @Override protected void bindEvent() {
    // 页面错误重试
    placeholder.setPageErrorRetryListener(new View.OnClickListener() {
      // Retrying shows the page loader and fetches the detail again. The materialData observer
      // hides the loader when any result arrives.
      @Override public void onClick(View v) {
        showPageLoading();
        mPresenter.getMaterialDetail();
      }
    });

    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finishAction();
      }
    });

    ivRight.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

      }
    });

    // 头像点击
    ivAvatar.setOnClickListener(new View.OnClickListener() {
      // Opens the author's personal page with the author's user id and the argument 3. Nothing
      // happens until a detail with an author has loaded.
      @Override public void onClick(View v) {    //跳转详情
        if (detail != null && detail.getAuthorVo() != null) {
          MDetActivity.startActivity(getContext(), detail.getAuthorVo().getUserId(), 3);
        }
      }
    });

    llUserInfo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (detail != null && detail.getAuthorVo() != null) {
          MDetActivity.startActivity(getContext(), detail.getAuthorVo().getUserId(), 3);
        }
      }
    });

    // 关注
    followLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        attentionAction();
      }
    });

    // Adds touch vibration feedback to the follow button.
    TouchVibrationManager.INSTANCE.attachFeedback(followLayout);

    // 付款状态（作者可见）
    llPayStatusSelf.setOnClickListener(new View.OnClickListener() {
      // The dialog is shown first and then given the buyer list and the current pay type.
      // showSelfBuyList makes this row visible only to the author, and only when there are sales.
      @Override public void onClick(View v) {
        if (buyList != null) {
          MaterialPayDetailDialog materialPayDetailDialog =
              new MaterialPayDetailDialog(AnPActivity.this);
          materialPayDetailDialog.show();
          materialPayDetailDialog.updateData(buyList, detail.getPayType());
        }
      }
    });

    // 跳转其他方案
    llOtherScheme.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {  //跳转详情
        if (detail != null && detail.getAuthorVo() != null) {
          MDetActivity.startActivity(getContext(), detail.getAuthorVo().getUserId(), 3);
        }
      }
    });

    // 其他方案item点击
    schemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The item is read by position and its id is opened as a string, with mContext cast to
        // Activity. Any exception, such as a position out of range, is only printed.
        try {
          MaterialData data = schemeAdapter.getData().get(position);
          Navigator.openMaterialDetail((Activity) mContext, String.valueOf(data.getId()));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    // 进入名家解读
    llOtherExpert.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Opens the expert list with the argument 0.
        Navigator.openExpertList(AnPActivity.this,0);
      }
    });

    // 名家解读item
    expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
          List<ProphecyListBean.RankingBean> list =
              AnPActivity.this.expertAdapter.getData();
          // Checks the position against the adapter's current data before reading the item.
          if (list.size() > position) {
            ProphecyListBean.RankingBean rankingBean =
                AnPActivity.this.expertAdapter.getData().get(position);
            MDetActivity.startActivity(getContext(), rankingBean.getUserId(), 3);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    // 底部关注解锁
    tvPayFollow.setOnClickListener(new View.OnClickListener() {
      // A logged-in user gets the dialog loader and the follow flow; a logged-out user is sent to
      // the login page.
      @Override public void onClick(View v) {
        if (UserSession.isLoggedIn()) {
          showDialogLoading();
          attentionAction();
        } else {
          AppRouteUtils.openLogin(AnPActivity.this);
        }
      }
    });

    tvPay.setOnClickListener(new View.OnClickListener() {
      // Pay type "1" checks the integral balance (ticket balance) against the price; every other
      // pay type checks the balance (diamond balance). The wallet first gets the detail's pay type
      // so that these checks read it. For example, with actualPrice "30" and integral "50" under
      // type "1", the purchase starts at once with no confirmation. Under another type with a
      // balance of 40, topUpBalance is then compared with actualPrice * 100 = 3000: a value of
      // 3000 shows the confirmation dialog, while 2999 shows the top-up prompt.
      @Override public void onClick(View v) {
        if (UserSession.isLoggedIn()) {
          if (detail != null) {
            MaterialDetailWallet wallet = detail.getResultProphecyWalletVO();
            wallet.setPayType(detail.getPayType());
            long actualPrice = ParseUtils.parseLong(wallet.getActualPrice());
            long integral = ParseUtils.parseLong(wallet.getIntegral()); // 球票余额
            double balance = wallet.getBalance(); // 球钻余额
            boolean afford = false;
            if ("1".equals(wallet.getPayType())) {
              afford = integral >= actualPrice;
            } else {
              afford = balance >= actualPrice;
            }
            if (afford) {
              if ("1".equals(wallet.getPayType())) {
                showDialogLoading();
                mPresenter.buy(detail.getId());
                // Marks this as a purchase the user started, so the buyData observer shows the
                // success toast. The observer clears the flag after each result.
                realPay = true;
              } else {
                long topUpBalance =
                    ParseUtils.parseLong(wallet.getTopUpBalance()); // 充值球钻余额
                if (topUpBalance >= actualPrice * 100) {
                  showPayDialog(AppUtils.getString2(R.string.ts)
                      + (actualPrice)
                      + "球钻购买专家有料");
                } else {
                  showNotMoneyDialog(
                      detail.getPayType(),
                      "立即充值",
                      "充值球钻不足,非充值球钻仅能赠送礼物");
                }
              }
            } else {
              if ("1".equals(wallet.getPayType())) {
                showNotMoneyDialog(
                    detail.getPayType(), "", "球票余额不足,是否前往获取球票");
              } else {
                showNotMoneyDialog(
                    detail.getPayType(),
                    "立即充值",
                    "球钻余额不足,请前往充值");
              }
            }
          }
        } else {
          AppRouteUtils.openLogin(AnPActivity.this);
        }
      }
    });
    TouchVibrationManager.INSTANCE.attachFeedback(tvPay);
    // 喜欢
    likeLayout.setOnClickListener(new View.OnClickListener() {
      // A post that is already liked is ignored. The layout is disabled while the request runs, so
      // repeated taps send nothing, and it is enabled again on both success and failure.
      @Override public void onClick(View v) {
        boolean islike = detail.isLike();
        if (islike) {
          return;
        }
        likeLayout.setEnabled(false);
        mPresenter.like(detail.getId(), new ResultCallback<String>() {
          @Override public void onSuccess(String data) {
            detail.setLike(true);
            ivLike.setSelected(true);
            tvLike.setSelected(true);
            // On success the text shows the stored count plus one, for example 12 becomes "13".
            // detail.likeCount itself is unchanged, and this text is not shortened by
            // formatCountShort the way showAnalysisData shortens it.
            int likeCount = ParseUtils.parseInt(detail.getLikeCount());
            tvLike.setText(String.valueOf((likeCount + 1)));
            likeLayout.setEnabled(true);
          }

          @Override public void onFailed(int code, String message) {
            message = TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message;
            ToastUtils.show(message);
            likeLayout.setEnabled(true);
          }
        });
      }
    });

    // Observers are registered once, after every click listener is in place.
    bindDataObserver();
  }

  private void bindDataObserver() {
    // 预测详情
    mPresenter.materialData.observe(this, new Observer<Resource<MaterialDetail>>() {
      // Every result hides the page loader. A null result shows a page error. A success with data
      // replaces `detail` and renders the page. A success without data shows the empty page. A
      // failure shows the server message, or a default message when that is empty.
      @Override public void onChanged(Resource<MaterialDetail> resource) {
        hidePageLoading();
        String message = "网络出了小差，连接失败~";
        if (resource == null) {
          showPageError(message);
          return;
        }
        if (resource.isSuccess()) {
          MaterialDetail data = resource.getData();
          if (data != null) {
            // The field must be replaced before showData runs, because isCancel, isMatchFinish and
            // showSelfBuyList read `detail` rather than their argument.
            detail = data;
            showData(detail);
          } else {
            showPageEmpty("");
          }
        } else {
          String error = resource.getMessage();
          error = TextUtils.isEmpty(error) ? message : error;
          showPageError(error);
        }
      }
    });

    // 其他方案
    mPresenter.otherSchemeData.observe(this, new Observer<Resource<List<MaterialData>>>() {
      // Only a successful, non-empty result fills the adapter, sets the flag and re-evaluates the
      // sections. Null, failed or empty results leave the current state unchanged.
      @Override public void onChanged(Resource<List<MaterialData>> resource) {
        if (resource == null) return;

        if (resource.isSuccess()) {
          List<MaterialData> data = resource.getData();
          if (data != null && !data.isEmpty()) {
            schemeAdapter.setNewData(data);
            hasOtherScheme = true;
            showSchemeOrExpert();
          }
        }
      }
    });

    // 热门专家
    mPresenter.hotExpertData.observe(this,
        new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
          // Works the same way as the other-scheme observer: only a non-empty success sets
          // hasHotExpert and re-evaluates which section is shown.
          @Override
          public void onChanged(Resource<List<ProphecyListBean.RankingBean>> resource) {
            if (resource == null) return;

            if (resource.isSuccess()) {
              List<ProphecyListBean.RankingBean> data = resource.getData();
              if (data != null && !data.isEmpty()) {
                expertAdapter.setNewData(data);

                hasHotExpert = true;
                showSchemeOrExpert();
              }
            }
          }
        });

    // 购买列表
    mPresenter.buyListData.observe(this, new Observer<Resource<List<MaterialBuy>>>() {
      // A non-empty buyer list replaces buyList, and the author's pay-status row is re-checked at
      // once, because this list can arrive after the detail has been drawn.
      @Override public void onChanged(Resource<List<MaterialBuy>> resource) {
        if (resource == null) return;

        if (resource.isSuccess()) {
          List<MaterialBuy> data = resource.getData();
          if (data != null && !data.isEmpty()) {
            buyList = data;
            showSelfBuyList();
          }
        }
      }
    });

    // 购买有料-支付完成
    mPresenter.buyData.observe(this, new Observer<Resource<MaterialDetail>>() {
      // Every result hides the dialog loader. On success the returned detail is rendered, and a
      // "KEY_MATERIAL_BUY_SUCCESS" event carrying its id, author user id and price is posted for
      // other pages. A failure shows only a generic toast.
      @Override public void onChanged(Resource<MaterialDetail> resource) {
        hideDialogLoading();
        if (resource == null) {
          ToastUtils.show("购买失败");
          realPay = false;
          return;
        }

        if (resource.isSuccess()) {
          MaterialDetail data = resource.getData();
          if (data != null) {
            showData(data); // data是预测详情的类型
            // The toast is shown only for a purchase started from the pay button or the
            // confirmation dialog.
            if (realPay) {
              PaySuccessToast.showCenterToast(AnPActivity.this, 1);
            }

            // 如果购买成功
            EventMtlBuyBean bean = new EventMtlBuyBean();
            bean.setProId(data.getId());
            bean.setUserId(data.getAuthorVo().getUserId());
            bean.setPrice(data.getPrice());
            LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class)
                .post(bean);
          }
        } else {
          String message = resource.getMessage();
          ToastUtils.show("购买失败");
        }
        // Clears the flag after every non-null result; the null branch clears it before returning.
        realPay = false;
      }
    });

    // 监听关注状态改变,
    FollowState.registerFollowChangeEvent(this, event -> {
      // The event is handled only when it concerns this page's author and differs from the follow
      // state already stored. postAttention stores the new state before it posts the event, so
      // that event does not cause a second update here if it comes back to this page.
      if (event != null) {
        if (detail != null && detail.getAuthorVo() != null) {
          MaterialDetailAuthor authorVo = detail.getAuthorVo();
          if (authorVo != null) {
            String userId = authorVo.getUserId();
            if (!TextUtils.isEmpty(userId) && userId.equals(event.getUserId())) {
              boolean isFollow = detail.isAttention();
              if (isFollow == event.isFollow()) {
                return;
              }
              // 事件改变
              followLayout.setSelected(!isFollow);
              detail.setAttention(!isFollow);
              showAnalysisData(detail);
              showBottomData(detail);

              mPresenter.getMaterialDetail();
            }
          }
        }
      }
    });

    // 用户登录，显示购买区
    LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
        .observe(this, new Observer<UserInfo>() {
          // After login the pay area is shown and the detail is fetched again, because ownership,
          // purchase and follow state depend on the user.
          @Override public void onChanged(UserInfo data) {
            rlPayLayout.setVisibility(View.VISIBLE);
            //重新获取数据
            mPresenter.getMaterialDetail();
          }
        });

    // 登出，隐藏购买区
    LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
        .observe(this, new Observer<LogoutEvent>() {
          // After logout the pay area is hidden and the detail is fetched again, so the lock state
          // falls back to that of a guest.
          @Override public void onChanged(LogoutEvent data) {
            rlPayLayout.setVisibility(View.GONE);
            // 重新获取数据
            mPresenter.getMaterialDetail();
          }
        });
  }


  /** 用户余额不足 */
  private void showNotMoneyDialog(final String payType, String title, String msg) {
    // When recharge is turned off in the config, the title is cleared, the message is replaced
    // with a fixed one, and isShow is passed to the dialog as true; confirm then only dismisses.
    // Otherwise confirm routes by pay type: "1" calls MatchRouter.noOp, and any other type opens
    // the wallet.
    boolean isShow = false;
    if (!AppConfigManager.INSTANCE.isShowRecharge()) {
      title = "";
      msg = "球钻余额不足";
      isShow = true;
    }
    final MessageDialog messageDialog = new MessageDialog(mContext, title, msg, isShow);
    messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
      @Override public void onConfirm() {
        if (messageDialog != null) messageDialog.dismiss();

        if (!AppConfigManager.INSTANCE.isShowRecharge()) {
          return;
        }

        if ("1".equals(payType)) {
          MatchRouter.noOp(AnPActivity.this);
        } else {
          MatchRouter.openWallet(AnPActivity.this);
        }
      }

      @Override public void cancel() {
        if (messageDialog != null) messageDialog.dismiss();
      }
    });

    messageDialog.show();
    // The confirm text is set after show() has been called.
    messageDialog.setConfirmText("确定");
  }

  /** 付款提示弹框 */
  private void showPayDialog(String msg) {
    // Confirming starts the purchase in the same way as an affordable type "1" payment: dialog
    // loader, the buy request, and realPay set to true.
    final MessageDialog messageDialog = new MessageDialog(mContext, "", msg);
    messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
      @Override public void onConfirm() {
        if (messageDialog != null) {
          messageDialog.dismiss();
        }
        showDialogLoading();
        mPresenter.buy(detail.getId());
        realPay = true;
      }

      @Override public void cancel() {
        if (messageDialog != null) {
          messageDialog.dismiss();
        }
      }
    });

    messageDialog.show();
    messageDialog.setConfirmText("确定");
  }

  /** 关注 */
  private void attentionAction() {

    // A logged-out user is sent to login. Unfollowing needs a confirmation dialog that quotes the
    // author's nickname and cannot be closed by touching outside it. Following is sent directly.
    // Nothing happens while the author is null.
    if (UserSession.isLoggedIn()) {
      if (detail != null) {
        boolean isFollow = detail.isAttention();
        MaterialDetailAuthor authorVo = detail.getAuthorVo();
        if (authorVo != null) {
          if (isFollow) {
            Dialog dialog = new ConfirmDialog(AnPActivity.this,
                TextFormatter.quote(authorVo.getNickname()),
                getResources().getString(R.string.qr), (confirmDialog, confirm) -> {
              confirmDialog.dismiss();
              if (confirm) {
                postAttention(isFollow, authorVo);
              }
            });
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
          } else {
            postAttention(isFollow, authorVo);
          }
        }
      }
    } else {
      AppRouteUtils.openLogin(AnPActivity.this);
    }
  }

  /**
   * A true cancelFollow means unfollow. The author id is parsed to an int for the request and
   * turned back into a string for the follow-change event. On success the follow button, the flag
   * and both lock sections are updated, the detail is fetched again and the change is broadcast. A
   * failure only shows a toast.
   */
  private void postAttention(final boolean cancelFollow, final MaterialDetailAuthor authorVo) {
    showDialogLoading();
    final int userId = ParseUtils.parseInt(authorVo.getUserId());
    mPresenter.attentionAction(userId, cancelFollow, new ResultCallback() {
      @Override public void onSuccess(Object data) {
        hideDialogLoading();
        if (cancelFollow) {
          ToastUtils.show("已取消对ta的关注");
        } else {
          ToastUtils.show("关注成功");
        }
        followLayout.setSelected(!cancelFollow);
        detail.setAttention(!cancelFollow);
        showAnalysisData(detail);
        showBottomData(detail);

        mPresenter.getMaterialDetail();

        FollowState.postFollowChangeEvent(!cancelFollow, userId + "");
      }

      @Override public void onFailed(int code, String message) {
        hideDialogLoading();
        ToastUtils.show("网络出了小差，连接失败~");
      }
    });
  }

  /**
   * Accepts a Fragment, which uses its host activity as the Intent context, or an Activity. A null
   * owner, or any other LifecycleOwner type, starts nothing.
   */
  public static void start(LifecycleOwner context, MaterialDetailParams params) {
    if (context == null) return;

    if (context instanceof Fragment) {
      Fragment bindContext = (Fragment) context;
      Intent intent = new Intent(bindContext.getActivity(), AnPActivity.class);
      intent.putExtra("params", params);
      bindContext.startActivity(intent);
    } else if (context instanceof Activity) {
      Activity bindContext = (Activity) context;
      Intent intent = new Intent(bindContext, AnPActivity.class);
      intent.putExtra("params", params);
      bindContext.startActivity(intent);
    }
  }

  /**
   * Shows the page loader and requests the detail. When the params asked for a float window, it
   * posts true to the source page's show-video key.
   */
  @Override protected void initData() {
    showPageLoading();
    mPresenter.getMaterialDetail();
    if (isShowFloatWindow) {
      // 通知界面要播放
      LiveEventBus.get("MATERIAL_LIVE_SHOW_VIDEO" + activityHashCode).post(true);
    }
  }

  /** 显示预测详情 */
  private void showData(MaterialDetail data) {
    // The order matters. showAnalysisData decides whether the content container is visible, and
    // showSchemeOrExpert reads that visibility. showAuthorData also starts the requests for other
    // schemes, experts and buyers.
    showHeaderData(data);
    showAuthorData(data, data.getAuthorVo());
    showAnalysisData(data);
    showSchemeOrExpert();
    showBottomData(data);
  }

  /** 展示头部数据 */
  private void showHeaderData(MaterialDetail data) {
    // 标题
    tvContent.setText(data.getTitle());

    // 类型
    List<MaterialDetailMatch> matchList =
        data.getMatchList();
    // Assumes the match list has at least one entry. Sport id "2" gets the basketball label with
    // its play-type text; any other id gets the football label.
    String sportId = matchList.get(0).getSportId();
    if ("2".equals(sportId)) {
      String basketballPlayTypeStr = MaterialConfigUtil.getBasketballPlayTypeStr(data.getPlayType());
      tvOddType.setText("篮球·" + basketballPlayTypeStr);
    } else {
      String playTypeStr = MaterialConfigUtil.getPlayTypeStr(data.getPlayType());
      tvOddType.setText("足球·" + playTypeStr);
    }

    // 发布时间
    String createdtime = data.getCreatedDate();
    // Shows a relative time, and falls back to the raw creation date when the relative text is
    // empty.
    String timeAgo = DateUtils.getTimeAgo(createdtime);
    if (!TextUtils.isEmpty(timeAgo)) {
      tvPublishTime.setText(timeAgo);
    } else {
      tvPublishTime.setText(createdtime);
    }

    // 预测结果图标
    int prophecyResult = ParseUtils.parseInt(data.getProphecyResult());
    int prophecyResultIcon = MaterialConfigUtil.getProphecyResultIcon(data.getProphecyResult());
    if (prophecyResult > 0 && prophecyResultIcon > 0) {
      ivResult.setImageResource(prophecyResultIcon);
      ivResult.setVisibility(View.VISIBLE);
      tvDeadTime.setVisibility(View.GONE);
    } else {
      // 预测倒计时
      long time = 0L;
      List<MaterialDetailMatch> matchList1 =
          data.getMatchList();
      if (matchList1 != null) {
        if (matchList1.size() > 1) {
          MaterialDetailMatch m1 = matchList1.get(0);
          MaterialDetailMatch m2 = matchList1.get(1);
          // Uses the earlier of the first two matches, and a null entry counts as 0. For example,
          // 900000 and 1200000 give 900000; if the time offset is 300000, the countdown lasts
          // 600000 ms.
          time = Math.min(m1 != null ? ParseUtils.parseLong(m1.getMatchTime()) : 0,
              m2 != null ? ParseUtils.parseLong(m2.getMatchTime()) : 0);
        } else {
          MaterialDetailMatch m1 = matchList1.get(0);
          time = m1 != null ? ParseUtils.parseLong(m1.getMatchTime()) : 0;
        }

        time = time - AppConfigApi.getTimeOffset();
        // A countdown is started only for a positive remainder; otherwise the deadline text is
        // cleared and hidden.
        if (time > 0) {
          startCountDownTime(time);
          tvDeadTime.setVisibility(View.VISIBLE);
        } else {
          tvDeadTime.setText("");
          tvDeadTime.setVisibility(View.GONE);
        }
        ivResult.setVisibility(View.GONE);
      }
    }
  }

  /** 倒计时 */
  private void startCountDownTime(long time) {
    // Ticks every 1000 ms. Each tick converts the milliseconds left to seconds for formatDuration;
    // for example, 65000 becomes 65. The deadline text is hidden when the timer finishes.
    timer = new CountDownTimer(time, 1000) {

      @Override public void onTick(long l) {
        if (tvDeadTime != null) {
          String formatDuration2 = DateUtils.formatDuration(l / 1000);
          tvDeadTime.setText("方案截止 " + formatDuration2);
        }
      }

      @Override public void onFinish() {
        if (tvDeadTime != null) {
          tvDeadTime.setVisibility(View.GONE);
        }
      }
    }.start();
  }

  /** 展示作者数据 */
  private void showAuthorData(MaterialDetail data, MaterialDetailAuthor authorVo) {
    // Nothing in this section is updated when the author is null, and the other-data requests are
    // not sent either.
    if (authorVo != null) {
      // 头像
      ImageLoader.loadDefaultPlaceholder(getContext(),authorVo.getHeadUrl(), ivAvatar);
      // 名字
      tvUserName.setText(authorVo.getNickname());
      // 标签
      MaterialLabel platformLabel = MaterialLabelCreator.platform(authorVo.getPlatformLabel());
      MaterialLabel levelLabel = MaterialLabelCreator.level(authorVo.getLevelLabel());
      // The platform label takes priority over the level label, and the label view is hidden when
      // neither exists.
      if (platformLabel != null) {
        labelView.setVisibility(View.VISIBLE);
        labelView.setLabel(platformLabel);
      } else if (levelLabel != null) {
        labelView.setVisibility(View.VISIBLE);
        labelView.setLabel(levelLabel);
      } else {
        labelView.setVisibility(View.GONE);
      }

      //近期战绩
      int weekNum = ParseUtils.parseInt(authorVo.getWeekNum());
      int weekWinCount = ParseUtils.parseInt(authorVo.getWeekWinCount());
      // For example, weekNum 10 and weekWinCount 7 show "10中7". The text is hidden only when both
      // values are 0.
      tvRightCount.setText(weekNum + "中" + weekWinCount);
      tvRightCount.setVisibility(weekNum == 0 && weekWinCount == 0 ? View.GONE : View.VISIBLE);

      // 连红
      int continueRed = ParseUtils.parseInt(authorVo.getContinuousRed());
      tvContinueRed.setText(continueRed + AppConstants.CONTINUOUS_RED_SUFFIX);
      // The streak is shown from 1 upward.
      tvContinueRed.setVisibility(continueRed >= 1 ? View.VISIBLE : View.GONE);

      // 关注
      boolean isAttention = data.isAttention();
      followLayout.setSelected(isAttention);
      // INVISIBLE keeps the button's space in the layout on the author's own post instead of
      // collapsing it.
      followLayout.setVisibility(isSelf(authorVo) ? View.INVISIBLE : View.VISIBLE);

      // 发布的其他赛事
      getAuthorOtherData(authorVo);
    }
  }

  /** 展示分析数据 */
  private void showAnalysisData(MaterialDetail data) {

    // 分析数据
    tvAnalysisContent.setText(data.getReason());
    // Fills the text fields first; the rest of the method then decides which of the content, lock
    // and pay-status views are visible.
    tvViewCount.setText(data.getViews() + "人查看");

    // 喜欢
    boolean like = data.isLike();
    int likeCount = ParseUtils.parseInt(data.getLikeCount());
    ivLike.setSelected(like);
    tvLike.setSelected(like);
    // Counts above 0 are shortened by formatCountShort; 0 or an unparsable value shows "0".
    tvLike.setText(likeCount > 0 ? UiUtils.formatCountShort(likeCount, mContext) : "0");

    // 支付状态-作者可见
    tvPayStatusSelf.setText(data.getSoldCount() + "人付款");

    // 支付状态-其他人可见
    String payType = data.getPayType();
    // Pay type "1" uses one currency icon, and every other type uses the other icon. The same rule
    // applies to the unit text and the balance line below.
    ivAnalysisPayType.setImageResource(
        "1".equals(payType) ? R.drawable.zu6 : R.drawable.zux);
    tvPayStatus.setText(data.getPrice() + "已付");

    // 支付中状态
    tvSpendMoney.setText(data.getPrice() + ("1".equals(payType) ? "球票" : "球钻"));
    ivPayType.setImageResource("1".equals(payType) ? R.drawable.zu6 : R.drawable.zux);
    MaterialDetailWallet wallet = data.getResultProphecyWalletVO();
    // When there is no wallet, a zero balance is shown. Otherwise type "1" shows the raw integral,
    // and other types show the balance formatted by formatMoneyWan.
    String moneyString = "1".equals(payType) ? "球票余额: 0球票" : "球钻余额: 0球钻";
    if (wallet != null) {
      moneyString = "1".equals(payType) ? "球票余额: " + wallet.getIntegral() + "球票"
          : "球钻余额: " + StringFormatUtils.formatMoneyWan(wallet.getBalance() + "") + "球钻";
    }
    tvMoney.setText(moneyString);
    // Both return icons are shown only for pay type "3".
    ivReturn.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);
    ivRightReturn.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);

    // The author always sees the content. Otherwise: a free post shows content if it is cancelled
    // or followed, and the lock if not. A paid post that was bought shows content and the paid
    // badge. An unbought post shows content if it is cancelled; if its match is finished it shows
    // content when followed and the lock when not; before the match finishes it shows the lock.
    if (isSelf(data.getAuthorVo())) {
      rlAnalysisContent.setVisibility(View.VISIBLE);
      layoutLock.setVisibility(View.GONE);

      showSelfBuyList();
      llPayStatus.setVisibility(View.GONE);
    } else {
      llPayStatusSelf.setVisibility(View.GONE);
      if (isFree(data)) {

        if (isCancel()) {
          rlAnalysisContent.setVisibility(View.VISIBLE);
          layoutLock.setVisibility(View.GONE);
          llPayStatus.setVisibility(View.GONE);
        } else {
          llPayStatus.setVisibility(View.GONE);
          if (isFollow(data)) {
            rlAnalysisContent.setVisibility(View.VISIBLE);
            layoutLock.setVisibility(View.GONE);
          } else {
            layoutLock.setVisibility(View.VISIBLE);
            rlAnalysisContent.setVisibility(View.GONE);
          }
        }
      } else if (hasPayed(data)) {
        rlAnalysisContent.setVisibility(View.VISIBLE);
        layoutLock.setVisibility(View.GONE);
        showOtherPayState();
      } else {
        if (isCancel()) {
          rlAnalysisContent.setVisibility(View.VISIBLE);
          layoutLock.setVisibility(View.GONE);
          llPayStatus.setVisibility(View.GONE);
        } else {
          if (isMatchFinish()) {
            llPayStatus.setVisibility(View.GONE);
            if (isFollow(data)) {
              rlAnalysisContent.setVisibility(View.VISIBLE);
              layoutLock.setVisibility(View.GONE);
            } else {
              layoutLock.setVisibility(View.VISIBLE);
              rlAnalysisContent.setVisibility(View.GONE);
            }
          } else {
            rlAnalysisContent.setVisibility(View.GONE);
            layoutLock.setVisibility(View.VISIBLE);
            llPayStatus.setVisibility(View.GONE);
          }
        }
      }
    }

    // Posting defers the height read until after layout. The container's height is then set to the
    // text height plus the dp_100 dimension; reading it straight away could return the height
    // before layout.
    boolean showAnalysisData = rlAnalysisContent.getVisibility() == View.VISIBLE;
    if (showAnalysisData) {
      tvAnalysisContent.post(new Runnable() {
        @Override public void run() {
          int height = tvAnalysisContent.getHeight();
          ViewGroup.LayoutParams layoutParams = rlAnalysisContent.getLayoutParams();
          layoutParams.height =
              height + (int) getContext().getResources().getDimension(R.dimen.dp_100);
          rlAnalysisContent.setLayoutParams(layoutParams);
        }
      });
    }

    // 赛事信息
    showMatchData(data, showAnalysisData);
  }

  /** 是否取消 */
  private boolean isCancel() {
    // Reads the `detail` field, not a parameter. Result "6" counts as cancelled.
    return detail != null ? "6".equals(detail.getProphecyResult()) : false;
  }

  /** 是否免费预测 */
  private boolean isFree(MaterialDetail data) {
    // An empty or "0" price is free. Another zero spelling, such as "0.0", does not count as free.
    String price = data.getPrice();
    return TextUtils.isEmpty(price) || "0".equals(price);
  }

  /** 是否关注 */
  private boolean isFollow(MaterialDetail data) {
    return data != null ? data.isAttention() : false;
  }

  /** 是否已支付 */
  private boolean hasPayed(MaterialDetail data) {
    return data != null ? data.isPurchase() : false;
  }

  /** 作者是否是自己 */
  private boolean isSelf(MaterialDetailAuthor authorVo) {
    // An author with no id never matches. The logged-in uid is compared as a string, and a missing
    // user or uid compares as "", so it never matches.
    if (authorVo == null) return false;

    String userId = authorVo.getUserId();
    if (TextUtils.isEmpty(userId)) return false;

    UserInfo userInfo = UserSession.getUserInfo();
    String myUserId = userInfo != null && userInfo.getUid() != null ? userInfo.getUid() + "" : "";
    return userId.equals(myUserId);
  }

  /** 预测是否已经完赛 */
  private boolean isMatchFinish() {
    // Any parsed result above 0 counts as finished, using the `detail` field.
    return detail != null ? ParseUtils.parseInt(detail.getProphecyResult()) > 0 : false;
  }

  /** 展示赛事信息 */
  private void showMatchData(MaterialDetail data, boolean showAnalysis) {
    List<MaterialDetailMatch> matchList =
        data.getMatchList();

    // With an empty match list both match views keep whatever they showed before.
    if (!matchList.isEmpty()) {
      MaterialDetailMatch match1 = matchList.get(0);
      String prophecyResult = data.getProphecyResult();
      materialMatchView1.bindMatch(match1, prophecyResult, showAnalysis);

      if (matchList.size() > 1) {
        MaterialDetailMatch match2 = matchList.get(1);
        matchDivider.setVisibility(View.VISIBLE);
        materialMatchView2.setVisibility(View.VISIBLE);
        materialMatchView2.bindMatch(match2, prophecyResult, showAnalysis);
      } else {
        matchDivider.setVisibility(View.GONE);
        materialMatchView2.setVisibility(View.GONE);
      }
    }
  }

  /** 展示底部数据 */
  private void showBottomData(MaterialDetail detail) {
    // The `detail` parameter hides the field, but isCancel and isMatchFinish still read the field.
    // The pay area is shown only to logged-in users.
    rlPayLayout.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);

    // Mirrors the decision table in showAnalysisData. The statement row appears when the content
    // is unlocked, the follow bar when following unlocks it, and the pay bar when paying unlocks
    // it. tvLock gets the matching follow or pay text in each locked case.
    if (isSelf(detail.getAuthorVo())) {
      llRightStatement.setVisibility(View.VISIBLE);
      llPayFollow.setVisibility(View.GONE);
      llLayoutPay.setVisibility(View.GONE);
    } else {
      if (isFree(detail)) {
        if (isCancel()) {
          llRightStatement.setVisibility(View.VISIBLE);
          llPayFollow.setVisibility(View.GONE);
          llLayoutPay.setVisibility(View.GONE);
        } else {
          if (isFollow(detail)) {
            llRightStatement.setVisibility(View.VISIBLE);
            llPayFollow.setVisibility(View.GONE);
            llLayoutPay.setVisibility(View.GONE);
          } else {
            llRightStatement.setVisibility(View.GONE);
            llPayFollow.setVisibility(View.VISIBLE);
            llLayoutPay.setVisibility(View.GONE);
            tvLock.setText("关注后解锁推荐详情");
          }
        }
      } else if (hasPayed(detail)) {
        llRightStatement.setVisibility(View.VISIBLE);
        llPayFollow.setVisibility(View.GONE);
        llLayoutPay.setVisibility(View.GONE);
      } else {
        if (isCancel()) {
          llRightStatement.setVisibility(View.VISIBLE);
          llPayFollow.setVisibility(View.GONE);
          llLayoutPay.setVisibility(View.GONE);
        } else {
          if (isMatchFinish()) {
            if (isFollow(detail)) {
              llRightStatement.setVisibility(View.VISIBLE);
              llPayFollow.setVisibility(View.GONE);
              llLayoutPay.setVisibility(View.GONE);
            } else {
              llRightStatement.setVisibility(View.GONE);
              llPayFollow.setVisibility(View.VISIBLE);
              llLayoutPay.setVisibility(View.GONE);
              tvLock.setText("关注后解锁推荐详情");
            }
          } else {
            llRightStatement.setVisibility(View.GONE);
            llPayFollow.setVisibility(View.GONE);
            llLayoutPay.setVisibility(View.VISIBLE);
            tvLock.setText("支付后解锁推荐详情");
          }
        }
      }
    }
  }

  /**
   * True only between a user-started purchase and its buyData result.
   */
  private boolean realPay = false;

  /** 展示其他人可见的付款状态 */
  private void showOtherPayState() {
    // Shows the paid badge only to non-authors, and only when the price parses to an integer above
    // 0.
    if (detail != null) {
      String price = detail.getPrice();
      if (!isSelf(detail.getAuthorVo())) {
        int parseInt = ParseUtils.parseInt(price);
        llPayStatus.setVisibility((parseInt > 0) ? View.VISIBLE : View.GONE);
      }
    }
  }

  /** 展示购买列表 */
  private void showSelfBuyList() {
    // The author's row needs a positive price, a positive sold count and a non-empty buyer list.
    // It is checked when the detail is drawn and again when the buyer list arrives.
    if (detail != null && isSelf(detail.getAuthorVo())) { // 付款状态可见，只有自己能看到
      long sold = ParseUtils.parseLong(detail.getSoldCount());
      long price = ParseUtils.parseLong(detail.getPrice());
      boolean show = price > 0 && sold > 0 && buyList.size() > 0;
      llPayStatusSelf.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  /** 展示其他方案或者名家解读 */
  private void showSchemeOrExpert() {
    // Neither section appears while the content is locked. Other schemes take priority over hot
    // experts, so experts are shown only when the author has no other schemes.
    boolean isShow = rlAnalysisContent.getVisibility() == View.VISIBLE;
    if (isShow) {
      if (hasOtherScheme) {
        llLayoutOtherScheme.setVisibility(View.VISIBLE);
        llLayoutOtherExpert.setVisibility(View.GONE);
      } else {
        llLayoutOtherScheme.setVisibility(View.GONE);
        llLayoutOtherExpert.setVisibility(hasHotExpert ? View.VISIBLE : View.GONE);
      }
    } else {
      llLayoutOtherScheme.setVisibility(View.GONE);
      llLayoutOtherExpert.setVisibility(View.GONE);
    }
  }

  /** 获取作者相关的其他数据 */
  private void getAuthorOtherData(MaterialDetailAuthor authorVo) {
    // 其他赛事
    mPresenter.getOtherScheme(authorVo.getUserId(), detail.getId());
    // 名家观点
    mPresenter.getHotExpert();

    // 付款信息
    if (detail != null && isSelf(authorVo)) {
      // Other schemes (by author id and detail id) and hot experts are requested every time author
      // data is drawn. The buyer list is requested only for the author's own post, when both the
      // price and the sold count parse to values above 0.
      long price = ParseUtils.parseLong(detail.getPrice());
      long soldCount = ParseUtils.parseLong(detail.getSoldCount());

      if (price > 0 && soldCount > 0) {
        mPresenter.getPayList();
      }
    }
  }

  /**
   * Finishes the page before the default back handling runs.
   */
  @Override public void onBackPressed() {
    finishAction();
    super.onBackPressed();
  }

  /**
   * Acts only when the activity is finishing. It posts the float window's muted and live state to
   * the source page's close-video key, or false for both when no float window is showing.
   */
  @Override protected void onPause() {
    super.onPause();
    if (!isFinishing()) return;

    if (FloatWindowManager.getInstance().isShowing()) {
      boolean mute = FloatWindowManager.getInstance().isMuted();
      boolean live = FloatWindowManager.getInstance().isPlayingLive();
      LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + activityHashCode)
          .post(new FloatWindowEvent(mute, live));
    } else {
      LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + activityHashCode)
          .post(new FloatWindowEvent(false, false));
    }
  }

  private void finishAction() {
    this.finish();
  }

  /**
   * Cancels the countdown before the activity is destroyed, so later ticks do not update the
   * destroyed page's views.
   */
  @Override protected void onDestroy() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    super.onDestroy();
  }
}
