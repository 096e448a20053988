/*
 * Builds the account screen: it fills the header, balance, follow and fan counts and the unread
 * badge from the cached UserSession data and from UserApi requests, and routes each tile tap to
 * another screen, usually after a login check. initData and reloadData rely on setUserData having
 * set the uid field, which requestFindUnReadMes and the profile taps read, so setUserData has to
 * run before them. LiveEventBus keys for login, logout, profile updates, skin change and wallet
 * refresh lead back into setUserData, getUserWealth, getUserAnchor and getCurrentAmount. Changing
 * the avatar runs as a chain of activity results: a picked image is cropped, the crop file is
 * uploaded, and the returned URL is saved as the user's head image.
 */
package com.talvitia.sports.user.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvitia.sports.baselib.data.UserAnchor;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.UserWealth;
import com.talvitia.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.PhotoPicker;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.ScrollListenerView;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.dialog.BottomListDialog;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.ItemClickCallback;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.manager.AppConfigManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.Amount;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.talvitia.sports.user.ui.account.activity.AccInActivity;
import com.talvitia.sports.user.ui.account.activity.ActivityCenterActivity;
import com.talvitia.sports.user.ui.account.activity.AvatarEditActivity;
import com.talvitia.sports.user.ui.account.activity.ClearCacheActivity;
import com.talvitia.sports.user.ui.account.activity.GeneralSettingsActivity;
import com.talvitia.sports.user.ui.account.activity.HostProfileActivity;
import com.talvitia.sports.user.ui.account.activity.MatFActivity;
import com.talvitia.sports.user.ui.account.activity.MessageCenterActivity;
import com.talvitia.sports.user.ui.account.activity.MomentDetailActivity;
import com.talvitia.sports.user.ui.account.activity.NTDetailActivity;
import com.talvitia.sports.user.ui.account.activity.PerPsActivity;
import com.talvitia.sports.user.ui.account.activity.TeSerActivity;
import com.talvitia.sports.user.ui.account.activity.UFeedActivity;
import com.talvitia.sports.user.ui.account.dialog.ChangeSkinDialog;
import com.talvitia.sports.user.ui.login.LiveEndActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.user.UserApi;

import http.HttpCallback;
import callback.ResultCallback;

import app.ids.ConfigGate;
import app.ids.IdCodes;

import app.provider.LiveRoomService;

import resource.Resource;

import app.route.MatchRouter;

import com.talvitia.sports.baselib.utils.ToastUtils;

import typeface.TypefaceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountFragment extends BaseFragment {
    private UserApi userHttpApi = new UserApi();
    /**
     * Resolved through ARouter in initView and may stay null, so every use checks it first; its
     * listener decides whether the ci button is shown.
     */
    private LiveRoomService anchorApplyProvider;
    private ChangeSkinDialog changeSKinDialog;
    private ImageView iv_changeskin;
    private ImageView ivSetting;
    private TextView tv_message_num;
    private TextView tvIntegralType;
    private ImageView ivWealth;
    private ImageView ivUserHeader;
    private TextView tvUsername;
    private TextView tvIntegralNumber;
    private TextView tvDesc;
    private TextView tvWalletType;
    private TextView tvWallet;
    /**
     * Starts as an empty Amount so setUserData can write a balance before any balance reply
     * arrives; the amountData observer later replaces it with the reply's data, which is why the
     * recharge taps check it for null.
     */
    private Amount amount = new Amount();
    /**
     * Created in initView and observed in bindEvent, so bindEvent must run after initView;
     * getCurrentAmount posts each non-null balance reply into it.
     */
    public MutableLiveData<Resource<Amount>> amountData = null;
    /**
     * Holds the crop output path returned by startCrop between the pick result and the crop result
     * that arrives with request code 2002.
     */
    private String strImage = "";
    private BottomListDialog dialog = null;
    /**
     * Set from strImage when the crop result arrives; case 2 of photoBack reads its path to start
     * a crop.
     */
    private File imgFile = null;
    private ScrollListenerView scrollView;
    private TextView tv_follow_num;
    private TextView tv_fan_num;
    private TextView tv_fan_tititle;
    private double statusColor = 0;
    private ImageView mIv_wallte_bg;
    private View viewHasMes01;
    /**
     * Stays true until setRechargeVisible copies the recharge switch from AppConfigManager, which
     * happens in initView and in every onResume; the three recharge taps read it.
     */
    private boolean isShowRechargeEntrance = true;
    private TextView tvRechargeHint;
    /**
     * Copied from the cached UserInfo by setUserData and set to -1 when no user is cached;
     * requestFindUnReadMes treats any value of 0 or below as logged out.
     */
    private long uid;

    @Override
    public int getLayoutId() {
        return R.layout.z5u;
    }

    /**
     * Reads the anchor_fans_count_show flag, false when it was never stored, on every onResume;
     * INVISIBLE rather than GONE keeps the fan count and its title taking up their layout space.
     */
    private void checkFanNum() {
        boolean booleanOrDefault = MmkvStore.getBooleanOrDefault("anchor_fans_count_show", false);
        if (booleanOrDefault) {
            tv_fan_num.setVisibility(View.VISIBLE);
            tv_fan_tititle.setVisibility(View.VISIBLE);
        } else {
            tv_fan_num.setVisibility(View.INVISIBLE);
            tv_fan_tititle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initView() {
        // The hint view is looked up before setRechargeVisible runs so its visibility is set in
        // the same pass; setRechargeVisible skips the view while it is still null.
        tvRechargeHint = findViewById(R.id.s60);
        setRechargeVisible();
        ivSetting = findView(R.id.w8);
        amountData = new MutableLiveData<>();
        tvIntegralType = findView(R.id.s6a);
        tvWalletType = findView(R.id.s6c);
        tvWallet = findView(R.id.s64);
        // The wallet and integral numbers start as "0.0" until setUserData writes the cached
        // values into them.
        tvWallet.setTypeface(TypefaceUtils.getTypeface());
        tvWallet.setText("0.0");
        iv_changeskin = findView(R.id.s6j);
        scrollView = findView(R.id.s62);
        tvIntegralNumber = findView(R.id.s6e);
        tvIntegralNumber.setTypeface(TypefaceUtils.getTypeface());
        tvIntegralNumber.setText("0.0");
        ivWealth = findView(R.id.s61);
        ivUserHeader = findView(R.id.llh);
        tvUsername = findView(R.id.s6b);
        tvUsername.getPaint().setFakeBoldText(true);
        tvDesc = findView(R.id.llw);
        viewHasMes01 = findView(R.id.s6m);
        iv_changeskin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skin dialog is created on the first tap and kept, so later taps show the
                // same instance again.
                if (changeSKinDialog == null) {
                    changeSKinDialog = new ChangeSkinDialog();
                }
                changeSKinDialog.show(getFragmentManager(), "");

            }
        });
        anchorApplyProvider = (LiveRoomService) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorApplyProvider != null) {
            anchorApplyProvider.bindLifecycle(this);

        }

        tv_follow_num = findViewById(R.id.zlw);
        tv_fan_num = findViewById(R.id.snq);

        tv_fan_tititle = findViewById(R.id.s6t);
        tv_fan_num.setText("0");
        tv_message_num = findViewById(R.id.s6q);
        // When the gate for this code is closed, the s6k tile, whose tap opens NTDetailActivity,
        // is removed from the layout.
        boolean allowed = ConfigGate.isAllowed(IdCodes.getCodeV1());
        if (!allowed) {
            findView(R.id.s6k).setVisibility(View.GONE);
        }
        mIv_wallte_bg = findView(R.id.s6s);
        // The wallet background follows the recharge switch; the same choice is made again when
        // the key_refresh_accountfragmnet_wallet_switchy event arrives.
        mIv_wallte_bg.setImageResource(AppConfigManager.instance.isShowRecharge() ? R.drawable.zwu : R.drawable.zwo);
    }

    @Override
    protected void initData() {
        // setUserData runs first so uid is set before requestFindUnReadMes checks it; the other
        // requests start together and each fills its own views when it answers.
        setUserData(true);
        getUserWealth();
        getUserAnchor();
        getBannerAdversing();
        getFollowAndFanNum();
        requestFindUnReadMes();
    }

    /**
     * Asks for banners at position 26 for client APP/H5 and uses only the first entry of a
     * non-empty list; a null or empty list, or a failure, leaves the sxl view untouched.
     */
    private void getBannerAdversing() {
        Map<String, String> params = new HashMap<>();
        params.put("client", "APP/H5");
        params.put("position", "26");
        userHttpApi.getBanners(params, new ResultCallback<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> commonBannerInfos) {
                if (commonBannerInfos != null && commonBannerInfos.size() > 0) {
                    CommonBannerInfo bannerInfo = commonBannerInfos.get(0);
                    // RoundedCorners takes its radius in pixels, so the banner corners are 24 px
                    // on any screen density.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(24));
                    ImageLoader.loadAsync(getContext(), bannerInfo.getImgUrl(), findViewById(R.id.sxl), 0, requestOptions, true);

                    findViewById(R.id.sxl).setOnClickListener(v -> {

                    });
                    findViewById(R.id.sxl).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        // A skin change redraws the whole header, avatar included, from the cached UserInfo.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, event -> setUserData(true));

        // Most taps below use DebouncedClickListener and send a guest to toLogin before doing
        // anything else; the ivSetting, s6g, sxj and sx2 taps skip the login check.
        ivWealth.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), UFeedActivity.class);
                startActivity(intent);
            }
        });
        tvUsername.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }

                // The profile taps pass the uid from the last setUserData, while the follow and
                // fan taps read UserSession.getUid directly.
                MatFActivity.startActivity(getActivity(), String.valueOf(uid));
            }
        });
        ivUserHeader.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                MatFActivity.startActivity(getActivity(), String.valueOf(uid));
            }
        });
        ivSetting.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AccInActivity.class);
                startActivity(intent);
            }
        });

        findView(R.id.s6l).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                MatFActivity.startActivity(getActivity(), String.valueOf(uid));
            }
        });
        tv_follow_num.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                // The follow and fan taps differ only in the first argument, 1 or 2, given to
                // AvatarEditActivity.
                AvatarEditActivity.goActivity(mContext, 1, 0, String.valueOf(UserSession.getUid()));
            }
        });
        findViewById(R.id.s6p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick routes the label tap through tv_follow_num's debounced handler, so
                // the login check and the debounce are written in one place.
                tv_follow_num.performClick();
            }
        });
        tv_fan_num.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                AvatarEditActivity.goActivity(mContext, 2, 0, String.valueOf(UserSession.getUid()));
            }
        });

        findViewById(R.id.s6t).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the follow label: the fan title tap reuses tv_fan_num's handler
                // and its login check.
                tv_fan_num.performClick();
            }
        });
        findView(R.id.s6r).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                } else {
                    // A logged-in user opens the notification settings route with showType 1.
                    ARouter.getInstance()
                            .build("/LIVE/NotificationSettingsActivity")
                            .withInt("showType",1)
                            .navigation();
                }
            }
        });
        findView(R.id.ci).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.isLoggedIn()) {
                    // For a logged-in user this tap only unbinds the provider from the view
                    // lifecycle owner, while initView bound it to the fragment itself.
                    if (anchorApplyProvider != null) {
                        anchorApplyProvider.unbindLifecycle(getViewLifecycleOwner());
                    }
                } else {
                    toLogin();
                }

            }
        });

        findView(R.id.s6k).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, NTDetailActivity.class);
                // uid is a long, so putExtra stores user_id as a long extra.
                intent.putExtra("user_id", uid);
                startActivity(intent);
            }
        });
        tv_message_num.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                // The screen opens at once, while updateMessageRead clears the badge only when its
                // own request succeeds.
                updateMessageRead();
                Intent intent = new Intent();
                intent.setClass(mContext, GeneralSettingsActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.s68).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // s6q is tv_message_num, so this tap reuses that view's debounced handler and
                // login check.
                findView(R.id.s6q).performClick();
            }
        });

        findView(R.id.s6i).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), UFeedActivity.class);
                startActivity(intent);
            }
        });
        findView(R.id.s6u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), ActivityCenterActivity.class);
                startActivity(intent);
            }
        });
        findView(R.id.s63).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }

                TeSerActivity.goActivity(getActivity(), false, 0);
            }
        });

        findView(R.id.s6e).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                // With the recharge switch off, a tap on the balance number does nothing; the
                // login check comes first, so a guest is still sent to login.
                if (!AppConfigManager.instance.isShowRecharge()) {
                    return;
                }
                if (isShowRechargeEntrance) {
                    // amount is replaced by the LiveData observer, so it is null-checked before
                    // its balance is passed on. The balance handed over is the value from
                    // setUserData or from the latest balance reply, in the same unit.
                    MomentDetailActivity.start(getActivity(), uid, amount == null ? 0 : amount.balance);
                }
            }
        });
        findView(R.id.s64).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                MatchRouter.noOp(getActivity());
            }
        });
        findView(R.id.s6w).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, PerPsActivity.class);
                startActivity(intent);
            }
        });
        findView(R.id.s6g).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                HostProfileActivity.start(mContext);
            }
        });
        findView(R.id.s6y).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                ARouter.getInstance().build("/LIVE/ComActivity").navigation(getActivity());
            }
        });
        findView(R.id.sxj).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                MessageCenterActivity.toActivity(getActivity(), 1);
            }
        });
        findView(R.id.sx2).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                getEchatUrl();
            }
        });
        findView(R.id.s6n).setOnClickListener(v->{
            if (!UserSession.isLoggedIn()) {
                // These two collection taps send a guest to the login-register route with request
                // code 3000 instead of toLogin; they differ only in type, 1 or 2, and pass the
                // current UserSession uid.
                ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(getActivity(), 3000);
                return;
            }
            ARouter.getInstance().build("/USER/UserCollectionList")
                    .withInt("type", 1)
                    .withLong("userId", UserSession.getUid())
                    .navigation(getActivity());
        });
        findView(R.id.s66).setOnClickListener(v->{
            if (!UserSession.isLoggedIn()) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(getActivity(), 3000);
                return;
            }
            ARouter.getInstance().build("/USER/UserCollectionList")
                    .withInt("type", 2)
                    .withLong("userId", UserSession.getUid())
                    .navigation(getActivity());

        });

        // After a login the wealth icon and the anchor data are fetched again, and the header is
        // redrawn with the avatar.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                getUserWealth();
                getUserAnchor();
                setUserData(true);
            }
        });
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(UpdateUserInfo userInfo) {
                setUserData(true);
            }
        });

        // The cached wealth and anchor data are cleared first; setUserData then shows the
        // logged-out layout only if UserSession.getUserInfo returns null.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                UserSession.setUserWealth(null);
                UserSession.setUserAnchor(null);
                setUserData(true);
            }
        });

        LiveEventBus.get("key_refresh_accountfragmnet_wallet_switchy", String.class).observe(this, event -> {
            if (mIv_wallte_bg != null) {
                mIv_wallte_bg.setImageResource(AppConfigManager.instance.isShowRecharge() ? R.drawable.zwu : R.drawable.zwo);
            }

        });
        findView(R.id.s65).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                // This tap does not read the recharge switch directly; it relies on
                // isShowRechargeEntrance, which reflects the switch as of the last initView or
                // onResume.
                if (isShowRechargeEntrance) {
                    MomentDetailActivity.start(getActivity(), uid, amount == null ? 0 : amount.balance);
                }
            }
        });

        findViewById(R.id.s60).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the switch is checked before login, so with recharge off a guest is not
                // sent to login either.
                if (!AppConfigManager.instance.isShowRecharge()) {
                    return;
                }
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                if (isShowRechargeEntrance) {
                    MomentDetailActivity.start(getActivity(), uid, amount == null ? 0 : amount.balance);
                }
            }
        });

        findView(R.id.s6d).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    toLogin();
                    return;
                }
                // mContext is cast to Activity, so this route expects the fragment to be hosted by
                // an activity.
                ARouter.getInstance().build("/BASE/LiveSeResActivity").navigation((Activity) mContext);
            }
        });

        amountData.observe(this, new Observer<Resource<Amount>>() {
            @Override
            public void onChanged(Resource<Amount> resource) {
                try {
                    // amount is replaced only when isSuccess reports true; if the data is null,
                    // getBalance throws inside the try, amount stays null and the shown text is
                    // left as it was.
                    if (resource.isSuccess()) {
                        amount = resource.getData();
                        setWalletText(StringFormatUtils.formatMoneyWan(String.valueOf(amount.getBalance())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setUserData(true);
            }
        });
        // Any post on KEY_WALLET_COUNT, whatever its text, starts a fresh balance request.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getCurrentAmount();
            }
        });
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void loadOnResume() {
        // Each time the base class calls this on resume, the profile is fetched again from the
        // server.
        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        setWindowStatusColor((int) statusColor);
        setRechargeVisible();
        checkFanNum();
        // The zb6 view is shown only for a logged-in user; INVISIBLE keeps its space in the layout
        // for guests.
        findView(R.id.zb6).setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.INVISIBLE);

        // With lazy data on, the header is redrawn here only after isLazyLoadFinish reports true;
        // an exception from setUserData, such as a non-numeric balance, is caught and printed.
        try {
            if (enableLazyData()) {
                if (isLazyLoadFinish()) {
                    setUserData(true);
                }
            } else {
                setUserData(true);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    private void setRechargeVisible() {
        // Copies the switch into the field first, so the taps read the same value the hint shows.
        isShowRechargeEntrance = AppConfigManager.instance.isShowRecharge();
        if (tvRechargeHint != null) {
            tvRechargeHint.setVisibility(isShowRechargeEntrance ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 2001 is the request code pickImage uses in showPhotoCameraPop and 2002 is the one
            // passed to startCrop; 2000 leads to a crop of imgFile.
            if (requestCode == 2001) {
                // A pick result without data has no image to crop, so nothing happens.
                if (data == null) {
                    return;
                }
                Uri pathUri = data.getData();
                String pathStr = PhotoPicker.instance.getPathFromUri(getActivity(), pathUri);
                photoBack(new PhotoCameraUserIconBean(1, pathUri, pathStr));
            } else if (requestCode == 2000) {
                photoBack(new PhotoCameraUserIconBean(2, null, ""));
            } else if (requestCode == 2002) {
                photoBack(new PhotoCameraUserIconBean(3, null, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void photoBack(PhotoCameraUserIconBean photoCameraUserIconBean) {
        // Types 1 and 2 start a crop with request code 2002 and store its output path in strImage;
        // type 3 handles that crop result.
        switch (photoCameraUserIconBean.photo_or_camera) {
            case 1:
                strImage = PhotoPicker.instance.startCrop(this, getActivity(), photoCameraUserIconBean.pathStr, 2002);
                break;
            case 2:
                String path = imgFile.getAbsolutePath();
                strImage = PhotoPicker.instance.startCrop(this, getActivity(), path, 2002);
                break;
            case 3:
                //处理头像
                imgFile = new File(strImage);
                // Only a file that exists at the stored crop path is uploaded; otherwise the chain
                // ends silently.
                if (imgFile.exists()) {
                    upAvatar(imgFile);
                }
                break;
        }
    }

    private void setWindowStatusColor(int isLogin) {
        Activity activity = (Activity) mContext;
        Window window = activity.getWindow();
    }

    private void setUserData(boolean isIcon) {
        // isIcon false skips the avatar reload; reloadData passes false, while the events and
        // onResume pass true.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            uid = userInfo.getUid();
            tvUsername.setText(userInfo.getNickName());
            tvDesc.setText("个人主页");
            if (isIcon) {
                ImageLoader.loadWithPlaceholder(getContext(), userInfo.getImg(), ivUserHeader, R.drawable.zc2);
            }

            setIntegralText(StringFormatUtils.formatMoneyWan(String.valueOf(userInfo.getIntegralAmount())));
            setWalletText(StringFormatUtils.formatMoneyWan(String.valueOf(userInfo.getBalance())));
            // The balance string is parsed and stored as it is, in the unit of the balance reply,
            // so "12.34" becomes 12.34. An empty string stores 0. Double.parseDouble throws
            // NumberFormatException on any other non-numeric text, and of the callers only
            // onResume wraps this method in a try.
            amount.setBalance(!TextUtils.isEmpty(userInfo.getBalance()) ? Double.parseDouble(userInfo.getBalance()) : 0);
        } else {
            // uid -1 makes requestFindUnReadMes skip its request and clear the badge.
            uid = -1;
            setIntegralText("0.00");
            setWalletText("0.00");
            amount.setBalance(0);
            // The wealth icon is hidden here; only getUserWealth shows it again, for a logged-in
            // user with a valid level.
            ivWealth.setVisibility(View.GONE);
            tvUsername.setText(AppUtils.getString(R.string.zq1));
            tvDesc.setText(AppUtils.getString(R.string.zqq));
            // Passing 0 for all four positions removes any drawable shown next to the description
            // text.
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ivUserHeader.setImageResource(R.drawable.zc2);
            tv_fan_num.setText("0");
            tv_follow_num.setText("0");
            tv_message_num.setText("0");
            viewHasMes01.setVisibility(View.GONE);
        }
    }

    void updateUserInfo(String avatar) {
        // The uploaded image URL is sent as headImg; on success the cached UserInfo is updated and
        // saved before the events are posted.
        HashMap<String, String> params = new HashMap<>();
        params.put("headImg", avatar);
        userHttpApi.queryUserFlow(params, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // Callbacks arriving after the host activity has started finishing leave the
                // dialog and views alone.
                if (!getActivity().isFinishing()) {
                    hideDialogLoading();
                    ImageLoader.loadCrossFade(mContext, avatar, ivUserHeader, R.drawable.zc2);
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setImg(avatar);
                        UserSession.saveUserInfo(userInfo);
                    }
                    showToastMsgShort(getString(R.string.z27));
                    // Posting KEY_UpdateUserInfo also reaches this fragment's own observer, which
                    // runs setUserData(true) and reloads the header from the saved UserInfo.
                    LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", avatar, ""));
                    LiveEventBus.get("KEY_UserUpdateAvatar").post(avatar);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (!getActivity().isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(msg);
                }
            }
        });
    }

    public void getCurrentAmount() {
        // A non-null reply is wrapped in a Resource and posted with setValue, which LiveData
        // allows only on the main thread; a null reply or a failure leaves amount and the shown
        // balance as they were.
        userHttpApi.getAccountBalance(new HttpCallback<Amount>(this) {
            @Override
            public void onSuccess(Amount amount) {
                if (amount != null) {
                    Resource<Amount> resource = new Resource<>();
                    resource.setData(amount);
                    amountData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }

    // The balance is shown in the integral views with the "个" unit
    private void setWalletText(String balance) {
        // Any text containing 万 loses its last character, so 万 is expected at the end: "1.5万"
        // shows as "1.5" with the label 万个, and "980" shows unchanged with 个.
        if (balance.contains("万")) {
            balance = balance.substring(0, balance.length() - 1);
            tvIntegralType.setText("万个");
        } else {
            tvIntegralType.setText("个");
        }
        tvIntegralNumber.setText(balance);
    }

    // The integral is shown in the wallet views with the "张" unit
    private void setIntegralText(String integral) {
        // Same rule for the integral: "2.3万" shows as "2.3" with 万张, and "45" shows unchanged with
        // 张.
        if (integral.contains("万")) {
            integral = integral.substring(0, integral.length() - 1);
            tvWalletType.setText("万张");
        } else {
            tvWalletType.setText("张");
        }
        tvWallet.setText(integral);
    }

    private void getEchatUrl() {
        // onStatusResult opens a non-empty result as a web page and otherwise shows the zlt
        // fallback; onResult shows its message, or that same fallback when the message is empty.
        AppConfigManager.instance.loadChannelInfo(new com.talvitia.sports.manager.ResultCallback() {
            @Override
            public void onResult(@Nullable Integer code, @Nullable String msg) {
                showToast(msg == null || TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.zlt) : msg);
            }

            @Override
            public void onStatusResult(@Nullable String result, @Nullable Integer status) {
                if (!StringFormatUtils.isNullOrEmpty(result)) {
                    WebActivity.start(getContext(), result, AppUtils.getString(R.string.zbh), true, false, 1);
                } else {
                    showToast(AppUtils.getString(R.string.zlt));
                }
            }
        });


    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    private void openCamera() {
    }

    private void getUserWealth() {
        // A guest gets no request, and ivWealth keeps the visibility setUserData gave it.
        if (!UserSession.isLoggedIn()) {
            return;
        }

        userHttpApi.getUserWealth(new HttpCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth userWealth) {
                if (userWealth != null) {
                    UserSession.setUserWealth(userWealth);
                    // The reply is cached in UserSession whenever it is non-null; the icon shows
                    // only with a non-zero level, an image URL and a user still logged in when the
                    // reply arrives.
                    if (userWealth.getWealthLevel() != 0 && !TextUtils.isEmpty(userWealth.getWealthLevelImg()) && UserSession.isLoggedIn()) {
                        ivWealth.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getContext(), userWealth.getWealthLevelImg(), ivWealth);
                    } else {
                        ivWealth.setVisibility(View.GONE);
                    }
                } else {
                    ivWealth.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // On failure the icon falls back to the cached wealth from an earlier reply; the
                // logout event clears that cache, so after a logout the icon stays hidden.
                UserWealth userWealth = UserSession.getUserWealth();
                if (userWealth != null && UserSession.isLoggedIn()) {
                    ivWealth.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(getContext(), userWealth.getWealthLevelImg(), ivWealth);
                } else {
                    ivWealth.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getUserAddress() {
        // The header is disabled during the request so repeated taps start no second request; both
        // callbacks enable it again.
        ivUserHeader.setEnabled(false);
        userHttpApi.getUserStatus(new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                ivUserHeader.setEnabled(true);
                // Only the exact text "true" opens the photo options; an empty or any other answer
                // sends the user to ClearCacheActivity instead.
                if (TextUtils.isEmpty(data) || !data.equals("true")) {
                    ClearCacheActivity.toAlterUserIconActivity(getActivity());
                    return;
                }
                showPhotoCameraPop();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.zlq) : msg);
                ivUserHeader.setEnabled(true);
            }
        });
    }

    /**
     * This method adds the listener only when the ARouter lookup in initView has resolved
     * anchorApplyProvider. The button with id ci is shown or hidden from the provider's
     * listener, not from the anchor info reply.
     */
    private void getUserAnchor() {
        if (anchorApplyProvider != null) {
            anchorApplyProvider.addListener(new LiveRoomService.LiveRoomListener() {
                @Override
                public void onResult(boolean isApprover) {
                    findView(R.id.ci).setVisibility(isApprover ? View.GONE : View.VISIBLE);
                }
            });
        }
        // The anchor reply is only cached in UserSession; the logout event clears it again.
        userHttpApi.getAnchorInfo(new HttpCallback<UserAnchor>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserAnchor data) {
                UserSession.setUserAnchor(data);
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }

    private void reloadData() {
        // A guest, or a login with no cached user, only redraws the header without the avatar;
        // otherwise the profile is fetched, saved and redrawn while the fragment is active.
        final UserInfo userInfo = UserSession.getUserInfo();
        if (!UserSession.isLoggedIn() || userInfo == null) {
            setUserData(false);
        } else {
            userHttpApi.getUserInfoById(userInfo.getUid(), new HttpCallback<UserInfo>(getViewLifecycleOwner()) {
                @Override
                public void onSuccess(UserInfo data) {
                    try {
                        UserSession.saveUserInfo(data);
                        if (isActive()) {
                            setUserData(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed(int errorCode, String msg) {

                }
            });
            // These four requests start at once, without waiting for the profile reply, so
            // requestFindUnReadMes uses the uid from the previous setUserData.
            getUserWealth();
            getUserAnchor();
            getFollowAndFanNum();
            requestFindUnReadMes();
        }
    }

    private void requestFindUnReadMes() {

        // Before initView has found the badge view, no request is made.
        if (viewHasMes01 == null) {
            return;
        }
        // After a logout setUserData sets uid to -1, so the count reads 0 and the badge hides
        // without a request.
        if (uid <= 0) {
            tv_message_num.setText("0");
            DensityUtils.setVisibility(viewHasMes01, View.GONE);
            return;
        }
        userHttpApi.getUnreadCount(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // The count text shows the reply as is, and the badge is shown only for counts
                // above 0.
                tv_message_num.setText(integer + "");
                viewHasMes01.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onFailed(int code, String msg) {
                tv_message_num.setText("0");
                viewHasMes01.setVisibility(View.GONE);

            }
        });
    }

    private void showPhotoCameraPop() {
        // The two option strings are shown in this order, so position 0 and position 1 in the
        // callback match them.
        List<String> height = new ArrayList<>();
        height.add(getString(R.string.z2o));
        height.add(getString(R.string.z2n));

        dialog = new BottomListDialog(mContext, height);
        dialog.setListener(new ItemClickCallback<String>() {
            @Override
            public void onItemChosen(String item, int position) {
                dialog.dismiss();
                // Position 0 runs openCamera and position 1 starts the picker with request code
                // 2001, which onActivityResult handles.
                if (position == 0) {
                    openCamera();
                } else if (position == 1) {
                    PhotoPicker.instance.pickImage(AccountFragment.this, 2001);
                }
            }
        });
        dialog.show();
    }

    private void upAvatar(File file) {
        // The network check comes first and shows a toast; a guest then returns without any
        // message and without the loading dialog.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(R.string.z7);
            return;
        }
        if (!UserSession.isLoggedIn()) {
            return;
        }
        // The loading dialog is shown after the login check and is hidden in both upload
        // callbacks.
        showDialogLoading("上传中…");
        userHttpApi.uploadFile(file, "1", new HttpCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (!getActivity().isFinishing()) {
                    hideDialogLoading();
                    // The returned image URL goes to updateUserInfo, which saves it as the user's
                    // head image.
                    updateUserInfo(data.getImgUrl());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (!getActivity().isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(msg);
                }
            }
        });
    }

    private void updateMessageRead() {
        // Its success alone clears the badge and resets the count to 0; a failure leaves both as
        // they were.
        userHttpApi.getPaymentInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                viewHasMes01.setVisibility(View.GONE);
                tv_message_num.setText("0");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void toLogin() {
        // Every toLogin call opens LiveEndActivity, unlike the collection taps, which use the
        // login-register route.
        Intent intent = new Intent(getContext(), LiveEndActivity.class);
        startActivity(intent);
    }

    private void getFollowAndFanNum() {
        // Runs even for a guest with whatever UserSession.getUid returns; the counts show only
        // when a cached UserInfo exists when the reply arrives, and otherwise, as on failure, both
        // read 0.
        userHttpApi.getUserDetail(String.valueOf(UserSession.getUid()), new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo o) {
                if (UserSession.getUserInfo() != null) {
                    tv_fan_num.setText(String.valueOf(o.getFansCount()));
                    tv_follow_num.setText(String.valueOf(o.getFocusCount()));
                } else {
                    tv_fan_num.setText("0");
                    tv_follow_num.setText("0");
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                tv_fan_num.setText("0");
                tv_follow_num.setText("0");
            }
        });
    }
}
