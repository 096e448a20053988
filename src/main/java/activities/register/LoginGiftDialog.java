/*
 * Drives the login/registration gift dialog of a live room. observeData starts a first gift-list
 * load marked pending, then observes list results, claim results and several LiveEventBus keys.
 * The ReceiveState attached to a list result decides its effect: a pending result only records
 * that the dialog counts as shown on first entry, while a non-pending one opens the dialog through
 * showWhenReady. A successful claim updates the matching gift and posts a data-change event tagged
 * with this object's hash code, so other instances close and reload. Outside portrait, showing is
 * deferred through pendingShow until the orientation event reports portrait again.
 */
package activities.register;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.itemdata.LoginGift;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.data.LoginParams;
import com.talvitia.sports.main.vm.LiveActivitesRegisterVM;
import com.talvitia.sports.main.widget.RegisterGiftDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginGiftDialog implements LiveDialogPresenter {
    private LiveActivitesRegisterVM viewModel;
    private List<LoginGift> giftList = new ArrayList<>();
    private RegisterGiftDialog dialog;
    private FragmentActivity activity;
    /**
     * Once true, the first-entry branch is skipped. It is set by the pending-load branch and by
     * any HAS_SHOW event, including one posted by another instance.
     */
    public boolean hasShown;
    private String anchorId;
    /**
     * When false, the pending first load never sets hasShown or posts the HAS_SHOW event.
     */
    private boolean showOnEnter;
    private boolean destroyed = false;
    /**
     * Records that a show was wanted while not in portrait; cleared whenever the orientation event
     * reports portrait.
     */
    private boolean pendingShow = false;

    /**
     * setActivities runs only for a non-null banner, so a null banner leaves whatever the view
     * model already holds.
     */
    public LoginGiftDialog(FragmentActivity activity, String anchorId, CommonBannerInfo liveBanner, boolean showOnEnter) {
        this.activity = activity;
        viewModel = AppUtils.getViewModel(activity, LiveActivitesRegisterVM.class);
        this.anchorId = anchorId;
        dialog = new RegisterGiftDialog(activity);
        if (liveBanner != null) {
            viewModel.setActivities(liveBanner);
        }
        this.showOnEnter = showOnEnter;
        observeData();
    }

    /**
     * 监听数据
     */
    private void observeData() {
        LiveActivitesRegisterVM.ReceiveState state = new LiveActivitesRegisterVM.ReceiveState(true);
        // The first load is marked pending so its result is treated as a first-entry check rather
        // than a request to open the dialog.
        state.pending = true;
        viewModel.getLoginGiftList(state);
        //立即领取
        dialog.setOnGetBtClickListener(new RegisterGiftDialog.GiftListener() {
            @Override
            public void onGetClick(LoginGift gift) {

                // Guests are routed to login. For logged-in users, status 0 requests a claim and
                // status 2 opens the registration form; any other status does nothing.
                if (viewModel.isLogin()) {
                    if (gift == null) return;
                    if (gift.getStatus() == 0) { //领取
                        viewModel.getLoginGift(gift.getActivityId(), gift.getPrizeType());
                    } else if (gift.getStatus() == 2) {//表单
                        dialog.showRegisterForm();
                    }
                } else {
                    openLogin();
                }

            }
        });

        //列表
        viewModel.listData.observe(activity, new Observer<Resource<List<LoginGift>>>() {
            @Override
            public void onChanged(Resource<List<LoginGift>> resource) {
                if (destroyed) return;
                if (resource != null && activity != null && !activity.isFinishing()) {
                    // Failed results and null data become an empty list, so giftList is never left
                    // null by this observer.
                    if (resource.isSuccess()) {
                        giftList = resource.getData();
                        if (giftList == null) {
                            giftList = new ArrayList<>();
                        }
                    } else {
                        giftList = new ArrayList<>();
                    }

                    // Results without a ReceiveState extra only update giftList; no dialog or
                    // event action follows.
                    if (resource.getExtra() != null && resource.getExtra() instanceof LiveActivitesRegisterVM.ReceiveState) {
                        LiveActivitesRegisterVM.ReceiveState state = (LiveActivitesRegisterVM.ReceiveState) resource.getExtra();
                        if (state.received) {
                            if (state.pending) {
                                if (showOnEnter && !hasShown) {
                                    // For a guest, first entry only marks the dialog as shown. For
                                    // a logged-in user this happens only when isReceive accepts
                                    // the list, and the gifts are preloaded first.
                                    if (!UserSession.isLoggedIn()) {
                                        hasShown = true;
                                        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class).post(true);
                                    } else {
                                        if (viewModel.isReceive(giftList)) {
                                            viewModel.preloadGift(giftList);
                                            hasShown = true;
                                            LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class).post(true);
                                        }
                                    }
                                }
                            } else {
                                // A received, non-pending result opens the dialog with the fresh
                                // list, subject to the orientation check.
                                showWhenReady();
                            }

                        }
                    }
                }
            }
        });
        //领取
        viewModel.getResultData.observe(activity, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (destroyed) return;
                if (resource != null && activity != null && !activity.isFinishing()) {
                    if (resource.isSuccess()) {
                        // Posted for every successful claim, before the prize-type checks. It
                        // carries this object's hash code so the listener below can skip its own
                        // post.
                        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_DATA_CHANGE_", Integer.class)
                                .post(LoginGiftDialog.this.hashCode());

                        // The claimed prize type comes back as the result's extra; anything that
                        // is not a String counts as empty and ends handling.
                        String prizeType = resource.getExtra() != null && resource.getExtra() instanceof String ? (String) resource.getExtra() : ""; //回调结果

                        if (TextUtils.isEmpty(prizeType) || giftList == null || giftList.isEmpty())
                            return;

                        LoginGift selectGift = null;
                        // Only the first gift with a matching prize type is marked claimed (status
                        // 1).
                        for (LoginGift g : giftList) {
                            if (g == null) continue;
                            if (prizeType.equals(g.getPrizeType())) {
                                g.setStatus(1); //已领取
                                selectGift = g;
                                break;
                            }
                        }

                        if (selectGift != null) {
                            String type = ValueUtils.nonNullString(resource.getData());
                            // The result data and the gift's prize type together choose the event.
                            // Data "1" with prize "1" posts GET_QZ. Data "1" with prize "2", or
                            // data "2" with prize "3", posts GET_BROADCAST. For example, data "2"
                            // with prize "1" posts nothing and only shows the gift.
                            if (type.equals("1") && selectGift.getPrizeType().equals("1")) { //青钻
                                LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).post(true);
                            } else if (type.equals("1") && selectGift.getPrizeType().equals("2")) {//广播
                                LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).post(true);
                            } else if (type.equals("2") && selectGift.getPrizeType().equals("3")) {
                                LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).post(true);
                            }

                            // Runs for every matched gift, whichever event branch was taken above.
                            dialog.showGift(selectGift, giftList, type);
                        }

                    } else { //失败
                        // A failed claim shows the server message, or an empty string when the
                        // message is null.
                        ToastUtils.show(ValueUtils.nonNullString(resource.getMessage()));
                    }
                }
            }
        });
        //其他弹窗领取后刷新
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_DATA_CHANGE_", Integer.class).observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (destroyed) return;
                // Its own post is ignored by comparing hash codes. A claim made by another
                // instance closes this dialog and reloads the list with a fresh
                // ReceiveState(false).
                if (integer != null && LoginGiftDialog.this.hashCode() != integer.intValue()) {
                    dismissDialog();
                    viewModel.getLoginGiftList(new LiveActivitesRegisterVM.ReceiveState(false));
                }
            }
        });
        // 展示
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (destroyed) return;
                // Any HAS_SHOW post, from this or another instance, marks this one as shown.
                hasShown = true;
            }
        });
        //横竖屏切换
        String orientationKey = "KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + activity.hashCode();
        LiveEventBus.get(orientationKey, Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isHorizontal) {
                if (destroyed) return;
                // Landscape closes an open dialog and remembers to reopen it. Portrait reopens
                // only if pendingShow was set, either by that close or by a deferred
                // showWhenReady.
                if (isHorizontal) {
                    if (dialog != null && dialog.isShowing()) {
                        dismissDialog();
                        pendingShow = true;
                    }
                } else {
                    if (pendingShow) {
                        showWhenReady();
                    }
                    pendingShow = false;
                }
            }
        });


    }

    private void openLogin() {
        // Login opens with channel type "1" and the anchor id, using request code 3002 for the
        // result.
        LoginParams params = new LoginParams();
        params.setChannelType("1");
        params.setAnchorId(anchorId);

        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .withSerializable("params", params)
                .navigation(activity, 3002);
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Only an open dialog is affected: showGifts(true) closes it and requests a new list.
            if (dialog != null && dialog.isShowing()) {
                showGifts(true);
            }
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The flag is set before dismissing, so observer callbacks that fire during or after
        // teardown return early.
        destroyed = true;
        dismissDialog();
    }

    public void showWhenReady() {
        // Any orientation other than portrait defers the show: pendingShow is set and the
        // orientation observer reopens the dialog later.
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            pendingShow = true;
            return;
        }
        showGifts(false);
    }

    /**
     * Always closes an open dialog first. With refresh it requests a list with ReceiveState(true);
     * otherwise it shows the cached gifts, or requests with ReceiveState(false) when the cache is
     * empty. For example, refresh false with three cached gifts shows them without any request.
     */
    public void showGifts(boolean refresh) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (refresh) {
            viewModel.getLoginGiftList(new LiveActivitesRegisterVM.ReceiveState(true));
        } else {
            if (giftList != null && !giftList.isEmpty()) {
                dialog.showWithGifts(giftList);
            } else {
                viewModel.getLoginGiftList(new LiveActivitesRegisterVM.ReceiveState(false));
            }
        }
    }

    @Override
    public void show() {
        // Goes through showWhenReady, so a show requested outside portrait is deferred.
        showWhenReady();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // Hiding only dismisses; pendingShow is not set, so the dialog does not reopen by
            // itself.
            dismissDialog();
        }
    }
}
