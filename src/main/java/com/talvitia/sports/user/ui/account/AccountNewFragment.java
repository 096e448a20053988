/*
 * Shows the "me" page: the signed-in user's name, avatar, integral and wallet figures, a recharge
 * entrance, and links to settings, help, policy pages and customer service. initView binds the
 * views and creates amountData, and initVM creates the view model; bindEvent observes both, so it
 * needs those two to have run first. setUserData draws the header from the UserSession cache and
 * asks the view model for the user's identity. That answer flows through setUserData2, isSelf and
 * getDetail into getAnchorNotice, which fill isAnchor, anchorId and roomDesc for the settings
 * click. Bus events and resume callbacks redraw the header, and a wallet bus event refetches the
 * balance through getCurrentAmount and amountData.
 */
package com.talvitia.sports.user.ui.account;

import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorDetailEntity;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.manager.AppConfigManager;
import com.talvitia.sports.manager.ResultCallback;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.Amount;
import com.talvitia.sports.user.data.LiveDetailEntityV2;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.talvitia.sports.user.ui.account.activity.AccInActivity;
import com.talvitia.sports.user.ui.account.activity.AvatarEditActivity;
import com.talvitia.sports.user.ui.account.activity.MainActivity;
import com.talvitia.sports.user.ui.account.activity.MessageCenterActivity;
import com.talvitia.sports.user.ui.account.activity.MomentDetailActivity;
import com.talvitia.sports.user.ui.account.activity.StreamQualityActivity;
import com.talvitia.sports.user.ui.account.activity.vm.PersonHomePageVM;
import com.talvitia.sports.user.ui.login.LiveEndActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.WebPageUrls;

import app.api.LiveApi;

import http.HttpCallback;

import app.user.UserApi;

import typeface.TypefaceUtils;

import resource.Resource;

/**
 * 个人页面 me
 */
@Route(path = "/USER$USER/AccountFragment")
public class AccountNewFragment extends BaseFragment {

    private View llAboutUs;
    private View llPrivacy;
    private View llProtocol;
    private View llCommonProblem;
    /**
     * View model created in initVM; its userInfo LiveData carries the identity answer that
     * setUserData2 consumes.
     */
    private PersonHomePageVM mPresenter;
    private ImageView ivUserHeader;
    private TextView tvUsername;
    private ImageView ivMyAttention;
    private View llOnLineService;
    private TextView tvWallet;

    private UserApi userHttpApi = new UserApi();
    private RelativeLayout rl_charge;
    private ImageView iv_wallte_bg;
    private ImageView ivUserProfile;
    private TextView tvIntegralType;
    private TextView tvWalletType;
    private TextView tvIntegralNumber;
    /**
     * Holds 0 before the first draw, -1 after a signed-out draw, otherwise the session user's id;
     * isSelf, getDetail and the recharge click read it.
     */
    private long uid;
    /**
     * anchorId, roomDesc and isAnchor are filled asynchronously by getDetail and getAnchorNotice
     * and passed as extras when settings opens.
     */
    private String anchorId;
    private String roomDesc;
    private boolean isAnchor = false;

    /**
     * Starts as an empty object and is replaced by each successful amountData value; its balance
     * is handed to the recharge screen.
     */
    private Amount amount = new Amount();
    /**
     * Null until initView creates it; getCurrentAmount and the observer in bindEvent both depend
     * on that.
     */
    public MutableLiveData<Resource<Amount>> amountData = null;
    //是否显示充值入口
    private boolean isShowRechargeEntrance = true;
    private PersonalInfo personalInfo;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    protected void processClick(View view) {
    }


    @Override
    protected void loadOnResume() {
        reloadData();
    }

    /**
     * 用户数据相关
     */
    private void reloadData() {
        // Signed out or with no cached user, only the guest state is drawn and no request is made.
        // Otherwise the user is refetched by uid and saved to the session, then redrawn with false
        // so the avatar image is not reloaded.
        UserInfo userData = UserSession.getUserInfo();
        //未登录
        if (!UserSession.isLoggedIn() || userData == null) {
            setUserData(false);
            return;
        }
        //刷新用户信息
        userHttpApi.getUserInfoById(userData.getUid(), new HttpCallback<UserInfo>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserInfo entity) {
                try {
                    UserSession.saveUserInfo(entity);
                    // The session copy is saved even when isActive() is false; only the view
                    // redraw is skipped.
                    if (isActive()) {
                        setUserData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the header keeps showing the cached session data.
            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * 初始化页面数据
     */
    @Override
    protected void initData() {
        // First draw loads the avatar too, unlike the refresh path in reloadData.
        setUserData(true);
    }


    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recharge visibility is recomputed on every resume so a changed config flag shows up.
        // Because enableLazyData() returns true here, the header redraw then waits until
        // isLazyLoadFinish() reports the lazy load done.
        setRechargeVisible();
        try {
            if (enableLazyData()) {
                if (isLazyLoadFinish()) {
                    setUserData(true);
                }
            } else {
                setUserData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //设置充值入口是否显示
    private void setRechargeVisible() {
        // The flag is copied into isShowRechargeEntrance, which the recharge click checks, even
        // when the views are not bound yet. rl_charge becomes INVISIBLE and keeps its space, while
        // the sf5 view becomes GONE. The wallet background shrinks from 121 dp to 80 dp when the
        // entrance is hidden.
        boolean isEntrance = AppConfigManager.INSTANCE.isShowMeCenterCharge();
        isShowRechargeEntrance = isEntrance;
        if (rl_charge != null) {
            rl_charge.setVisibility(isEntrance ? View.VISIBLE : View.INVISIBLE);

            findView(R.id.sf5).setVisibility(!isShowRechargeEntrance ? View.GONE : View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = iv_wallte_bg.getLayoutParams();
            //dp
            layoutParams.height = dpToPx(isEntrance ? 121 : 80);
            iv_wallte_bg.setLayoutParams(layoutParams);
        }
    }

    /**
     * dp转px
     */
    public int dpToPx(int dp) {
        // Uses the system display metrics rather than the fragment's context, and the cast
        // truncates. For example, at density 2.75, 121 dp gives 332.75, which becomes 332 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * isRefreshHeaderImg decides whether the avatar image is reloaded; name and figures are always
     * rewritten. With a cached user, the integral and balance pass through formatMoneyWan before
     * being split into number and unit. Without one, uid becomes -1, the placeholder name and
     * avatar are shown, and both figures read 0.00.
     */
    private void setUserData(boolean isRefreshHeaderImg) {
        UserInfo userData = UserSession.getUserInfo();
        //已登录
        if (userData != null) {
            uid = userData.getUid();
            tvUsername.setText(userData.getNickName());
            if (isRefreshHeaderImg) {
                ImageLoader.loadWithPlaceholder(getContext(), userData.getImg(), ivUserHeader, R.drawable.zc2);
            }
            // A zero uid skips the identity request, so no anchor lookup follows.
            if (uid != 0) {
                mPresenter.getUserIdentity(uid);
            }
            setIntegralText(StringFormatUtils.formatMoneyWan(String.valueOf(userData.getIntegralAmount())));
            setWalletText(StringFormatUtils.formatMoneyWan(String.valueOf(userData.getBalance())));
        } else {
            uid = -1;
            tvUsername.setText(AppUtils.getString2(R.string.zq1));
            ivUserHeader.setImageResource(R.drawable.zc2);
        }
        // "0.00" holds no 万, so both pairs then show the plain single-character units.
        if (userData == null) {
            setIntegralText("0.00");
            setWalletText("0.00");
        }
    }

    /**
     * The result is stored, and anchor details are fetched only when the identity belongs to the
     * session user.
     */
    private void setUserData2(Resource<PersonalInfo> resource) {
        personalInfo = resource.getData();

        if (isSelf()) {
            getDetail();
        }
    }

    private boolean isSelf() {
        if (uid == 0 && uid==-1){
            return false;
        }
        // Compares the session uid with the uid last drawn by setUserData; after a signed-out draw
        // uid is -1.
        return UserSession.getUid2() == uid;
    }

    /**
     * Writes to tvWalletType and tvWallet. If the formatted text holds 万, the last character is
     * dropped and the unit becomes 万张, so "12.3万" shows "12.3" with "万张", while "850.00" shows
     * unchanged with "张". The cut assumes 万 is the final character.
     */
    private void setIntegralText(String content) {
        String keyWord = "万张";
        if (content.contains("万")) {
            keyWord = "万张";
            content = content.substring(0, content.length() - 1);
        } else {
            keyWord = "张";
        }
        tvWalletType.setText(keyWord);
        tvWallet.setText(content);
    }

    /**
     * Same split as setIntegralText with units 万个 or 个, written to tvIntegralType and
     * tvIntegralNumber; the balance observer calls it alone to refresh just this pair.
     */
    private void setWalletText(String content) {
        String keyWord = "万个";
        if (content.contains("万")) {
            keyWord = "万个";
            content = content.substring(0, content.length() - 1);
        } else {
            keyWord = "个";
        }
        tvIntegralType.setText(keyWord);
        tvIntegralNumber.setText(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.z5i;
    }

    @Override
    protected void initView() {
        // The two number views get a custom typeface and a "0.0" placeholder until setUserData
        // writes real figures.
        ivUserHeader = findView(R.id.llh);

        llAboutUs = findView(R.id.sxa);
        llPrivacy = findView(R.id.sx0);
        llProtocol = findView(R.id.sxe);
        llCommonProblem = findView(R.id.sx4);
        tvUsername = findView(R.id.s6b);
        tvUsername.getPaint().setFakeBoldText(true);

        ivMyAttention = findView(R.id.sx8);
        llOnLineService = findView(R.id.sxc);
        rl_charge = findView(R.id.sxs);
        iv_wallte_bg = findView(R.id.s6s);
        ivUserProfile = findView(R.id.sxt);
        tvIntegralType = findView(R.id.s6a);
        tvWalletType = findView(R.id.s6c);
        tvWallet = findView(R.id.s64);
        tvWallet.setTypeface(TypefaceUtils.getTypeface());
        tvWallet.setText("0.0");
        tvIntegralNumber = findView(R.id.s6e);
        tvIntegralNumber.setTypeface(TypefaceUtils.getTypeface());
        tvIntegralNumber.setText("0.0");
        // Created here rather than at field declaration; bindEvent observes it, so initView must
        // come first.
        amountData = new MutableLiveData<>();
    }

    @Override
    protected void bindEvent() {


        //接收皮肤切换通知
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, data -> {
            setUserData(true);
        });
        //接收登录成功通知
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, data -> {
            setUserData(true);
        });
        //接收用户信息更新通知
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, data -> {
            setUserData(true);
        });
        //接收退出登录通知
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, data -> {
            //清楚用户钱包数据，主播数据
            UserSession.setUserWealth(null);
            // Wealth and anchor data are cleared from the session before the redraw, so the next
            // draw shows no leftover account data.
            UserSession.setUserAnchor(null);
            //设置用户信息显示
            setUserData(true);
        });
        // Failed identity results are dropped, leaving the anchor fields as they were.
        mPresenter.userInfo.observe(this, userInfoResource -> {
            if (userInfoResource.isSuccess()) {
                setUserData2(userInfoResource);
            }
        });
        llOnLineService.setOnClickListener(v -> {
            // Loads channel config first; getEchatUrl then picks the web chat or the native
            // service screen.
            getEchatUrl();
        });
        llPrivacy.setOnClickListener(v -> {
            WebActivity.start(mContext, WebPageUrls.getPrivacyPolicyUrl(), "星球体育隐私政策", true, 0);
        });
        llProtocol.setOnClickListener(v -> {
            WebActivity.start(mContext, WebPageUrls.getUserAgreementUrl(), "星球体育用户协议", true, 0);
        });
        llCommonProblem.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                //常见问题
                MessageCenterActivity.toActivity(AccountNewFragment.this.getActivity(), 1);
            }
        });
        // Requires login, then opens AvatarEditActivity with fixed arguments 1 and 0 and the
        // session uid as a string.
        ivMyAttention.setOnClickListener(v -> {
            //最爱主播
            if (!UserSession.isLoggedIn()) {
                toLogin();
                return;
            }
            AvatarEditActivity.goActivity(mContext, 1, 0,String.valueOf(UserSession.getUid2()));
        });
        llAboutUs.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                MainActivity.startActivity(getActivity());
            }
        });

        // Name and avatar taps act only when signed out; signed in, they do nothing.
        tvUsername.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                }
            }
        });

        ivUserHeader.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                }
            }
        });

        //设置
        ivUserProfile.setOnClickListener(v -> {
            // Signed in but not isSelf, the tap does nothing. If getDetail or getAnchorNotice have
            // not answered yet, anchorId and roomDesc go out as null.
            if (!UserSession.isLoggedIn()) {
                toLogin();
                return;
            }

            if (isSelf()) {
                Intent intent = new Intent();
                intent.setClass(getContext(), StreamQualityActivity.class);
                intent.putExtra("isAnchor", isAnchor);
                intent.putExtra("anchorId", anchorId);
                intent.putExtra("roomDesc", roomDesc);
                startActivity(intent);
            }
        });
        // No login check here; AccInActivity opens for any user.
        findView(R.id.w8).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AccInActivity.class);
                startActivity(intent);
            }
        });

        // Opens the recharge screen only when signed in and the config flag is on. It passes uid
        // and the cached balance, or 0.0 when amount is null.
        findViewById(R.id.s60).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                if (isShowRechargeEntrance) {
                    MomentDetailActivity.start(getActivity(), uid, amount == null ? 0.0 : amount.balance);
                }
            }
        });
        // The event payload is ignored; any post triggers one balance fetch.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String account) {
                //被动刷新一次
                getCurrentAmount();
            }
        });
        // A success replaces amount and redraws only the balance pair. Any exception while reading
        // the data is printed, and the old text stays.
        amountData.observe(this, new Observer<Resource<Amount>>() {
            @Override
            public void onChanged(Resource<Amount> accountResource) {
                try {
                    if (accountResource.isSuccess()) {
                        amount = accountResource.getData();
                        setWalletText(StringFormatUtils.formatMoneyWan(String.valueOf(amount.getBalance())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Keyed by the anchor id and the user's uid, it stores the live-room system description as
     * roomDesc. A null entity or a failure leaves the previous roomDesc.
     */
    private void getAnchorNotice(String anchorKey, long anchorId) {
        userHttpApi.getLiveDetail(anchorKey, anchorId, new HttpCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 entity) {
                if (entity != null) {
                    roomDesc = entity.getSystemDesc();
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }


    /**
     * Looks up anchor status for uid with a fresh LiveApi. On success, it sets isAnchor and
     * anchorId and chains getAnchorNotice, or clears both.
     */
    private void getDetail() {
        LiveApi liveApi = new LiveApi();
        liveApi.getAnchorDetail(String.valueOf(uid), new HttpCallback<AnchorDetailEntity>(this) {
            @Override
            public void onSuccess(AnchorDetailEntity entity) {
                // An anchor id of 0 means not an anchor and clears isAnchor and anchorId.
                if (entity != null && entity.getAnchorId() != 0) {
                    isAnchor = true;
                    anchorId = String.valueOf(entity.getAnchorId());
                    getAnchorNotice(anchorId, uid);
                } else {
                    isAnchor = false;
                    anchorId = null;
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure clears isAnchor but leaves anchorId and roomDesc as they were.
                isAnchor = false;
            }
        });
    }

    /**
     * 获取客服
     */
    private void getEchatUrl() {
        // onResult always opens the native service screen. onStatusResult opens chatUrl in
        // WebActivity only when the URL is non-empty and status equals 1, and otherwise falls back
        // to the native screen.
        AppConfigManager.INSTANCE.loadChannelInfo(new ResultCallback() {
            @Override
            public void onResult(@Nullable Integer success, @Nullable String message) {
                OnlineServiceActivity.Companion.start(getActivity());
            }

            @Override
            public void onStatusResult(@Nullable String chatUrl, @Nullable Integer status) {
                if (StringFormatUtils.isNullOrEmpty(chatUrl) || status == null || status != 1) {
                    OnlineServiceActivity.Companion.start(getActivity());
                } else {
                    WebActivity.start(getContext(), chatUrl, AppUtils.getString2(R.string.zbh), true, false, 1, "");
                }
            }

        });
    }

    /**
     * Every login-gated click in bindEvent routes here and opens LiveEndActivity.
     */
    private void toLogin() {
        startActivity(new Intent(getContext(), LiveEndActivity.class));
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(PersonHomePageVM.class);
    }

    /**
     * 查询用户账户详情
     */
    public void getCurrentAmount() {
        // Only non-null balances are wrapped in a new Resource and posted to amountData. Failures
        // are silent, so the last balance stays on screen.
        userHttpApi.getAccountBalance(new HttpCallback<Amount>(this) {
            @Override
            public void onSuccess(Amount entity) {
                if (entity != null) {
                    Resource<Amount> ref = new Resource<>();
                    ref.setData(entity);
                    amountData.setValue(ref);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }
}
