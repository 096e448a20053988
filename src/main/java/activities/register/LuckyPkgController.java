/*
 * Runs a lucky packet dialog for a fragment. One LuckyPkgView holds home, edit, list and pay
 * subviews, and all their clicks arrive as numeric codes in actionListener. Depending on the code,
 * it swaps visibility, routes to login or the wallet, or sends and joins packets through
 * LuckyPkgVM. Packet lists come back through the luckyPkgData observer into the shared pkgs list,
 * which starts a one-second tick on the main handler. The tick counts down the first packet, can
 * pop up the dialog near ten seconds, and drops an expiring packet before fetching the list again.
 */
package activities.register;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.base.manager.AnimationPreferencePopup;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkg;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.LuckyPkgVM;
import com.talvitia.sports.main.widget.CenterViewDialog;
import com.talvitia.sports.main.widget.LuckyPkgEditView;
import com.talvitia.sports.main.widget.LuckyPkgHomeView;
import com.talvitia.sports.main.widget.LuckyPkgListView;
import com.talvitia.sports.main.widget.LuckyPkgPayView;
import com.talvitia.sports.main.widget.LuckyPkgView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitia.sports.baselib.utils.ToastUtils;
import resource.Resource;
import app.route.MatchRouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LuckyPkgController {
    private Fragment fragment;
    private LuckyPkgVM viewModel;
    /**
     * Never null after construction; supplies the room, chat and anchor ids copied into outgoing
     * packet requests.
     */
    private LuckyPkgParams params;
    private Handler handler;

    private LuckyPkgView pkgView;
    private CenterViewDialog dialog;

    private LuckyPkgHomeView homeView;
    private LuckyPkgEditView editView;
    private LuckyPkgListView listView;
    private LuckyPkgPayView payView;

    /**
     * The same list instance throughout: the observer clears and refills it, and the tick removes
     * expired packets from its head.
     */
    private List<LuckyPkg> pkgs = new ArrayList<>();
    /**
     * Half-screen mode scales the dialog to 0.7, hides the home tip, and asks the listener to
     * expand when editing starts.
     */
    private boolean halfScreen;
    /**
     * Set on the first show() and never cleared here, so the tick's sec <= 10 auto-show applies
     * only until the dialog has been shown once.
     */
    private boolean dialogShown;
    private LuckyPkgStateListener listener;
    /**
     * One wrapper around tickRunnable, reused for every tick chain, so removeCallbacks on it
     * cancels the whole chain.
     */
    private WeakRunnable refreshTask;

    public interface LuckyPkgStateListener {
        void onCountChanged(int count);
        void onCountdownTick(long duration);
        void onExpandRequested();
    }

    public interface LuckyPkgActionListener {
        void onAction(int type);
        void onActionWithParams(int type, LuckyPkgParams data);
    }

    /**
     * Codes without params: 0 closes, 2 opens the editor after a login check, 1 shows the list, 3
     * returns to home, 5 closes the editor and pay view and posts a bus event, and 7 closes and
     * opens the wallet. Other codes do nothing.
     */
    private LuckyPkgActionListener actionListener = new LuckyPkgActionListener() {
        @Override
        public void onAction(int type) {
            if (type == 0) {
                dismissDialog();
            } else if (type == 2) {
                if (!UserSession.isLoggedIn()) {
                    navigateToLogin();
                    return;
                }
                editView.show(true);
                homeView.setVisibility(View.GONE);

                // In half-screen mode, the listener is asked to expand once the editor opens.
                if (halfScreen && listener != null) {
                    listener.onExpandRequested();
                }
            } else if (type == 1) {
                listView.setVisibility(View.VISIBLE);
                listView.setNewData(pkgs);
                homeView.setVisibility(View.GONE);
            } else if (type == 3) {
                homeView.setReadyState(hasPkgs());
                listView.setVisibility(View.GONE);
            } else if (type == 5) {
                editView.show(false);
                payView.setVisibility(View.GONE);
                LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_",Boolean.class).post(true);
            } else if (type == 7) {
                payView.setVisibility(View.GONE);
                dismissDialog();
                if (fragment != null && fragment.getActivity() != null) {
                    MatchRouter.openWallet(fragment.getActivity());
                }
            }
        }

        @Override
        public void onActionWithParams(int type, LuckyPkgParams data) {
            // Codes with params: 4 moves from the editor to the pay view with the current balance,
            // 6 sends a packet and 8 joins one; other codes do nothing.
            if (type == 4) {
                editView.setVisibility(View.GONE);
                payView.setData(data, viewModel.getBalance());
            } else if (type == 6) {
                // Room, chat and anchor ids always come from this controller's params, replacing
                // what the view set; the dialog closes before the send result arrives, and that
                // result appears as a toast.
                if (data != null && params != null) {
                    data.setRoomId(params.getRoomId());
                    data.setChatId(params.getChatId());
                    data.setAnchorId(params.getAnchorId());
                    viewModel.sendLuckyPkg(data);
                    dismissDialog();
                }
            } else if (type == 8) {
                // Joining needs a login, and only the room id is copied.
                if (!UserSession.isLoggedIn()) {
                    navigateToLogin();
                    return;
                }
                if (data != null && params != null) {
                    data.setRoomId(params.getRoomId());
                    viewModel.joinLuckyPkg(data);
                }
            }
        }
    };

    /**
     * params falls back to an empty object so later params.getRoomId() calls never hit null; views
     * must be built before observeData, whose observers use them.
     */
    public LuckyPkgController(Fragment fragment, LuckyPkgParams params) {
        this.fragment = fragment;
        this.handler = new Handler();
        this.params = params;
        if (this.params == null) {
            this.params = new LuckyPkgParams();
        }

        viewModel = AppUtils.getViewModel(fragment.getActivity(), LuckyPkgVM.class);

        initViews();
        observeData();
    }

    private void scheduleListRefresh(long delayMs) {
        // Negative delays are clamped to zero; the tick passes the expiring packet's remaining
        // time, so the refetch lands about when that time runs out.
        if (delayMs < 0) {
            delayMs = 0;
        }
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewModel != null && params != null) {
                        viewModel.getLuckyPkgList(params.getRoomId());
                    }
                }
            }, delayMs);
        }
    }

    private void observeData() {
        viewModel.luckyPkgData.observe(fragment, new Observer<Resource<List<LuckyPkg>>>() {
            @Override
            public void onChanged(Resource<List<LuckyPkg>> resource) {
                // Failed results are ignored, and the list and tick keep their previous state.
                if (resource.isSuccess()) {
                    pkgs.clear();

                    if (resource.getData() != null && !resource.getData().isEmpty()) {
                        pkgs.addAll(resource.getData());
                    }

                    // Home's ready state is refreshed only while home is on screen; show() and
                    // code 3 refresh it otherwise.
                    if (homeView.getVisibility() == View.VISIBLE) {
                        homeView.setReadyState(hasPkgs());
                    }

                    listView.setNewData(pkgs);
                    if (listener != null) {
                        listener.onCountChanged(pkgs.size());
                    }

                    // Cancels the running tick first so each result leaves at most one chain; an
                    // empty list leaves it cancelled, which stops the countdown.
                    if (refreshTask != null) {
                        handler.removeCallbacks(refreshTask);
                    }
                    if (hasPkgs()) {
                        if (refreshTask == null) {
                            refreshTask = new WeakRunnable(tickRunnable);
                        }
                        // Posted without delay so the countdown display updates at once and then
                        // every second.
                        handler.post(refreshTask);
                    }
                }
            }
        });

        viewModel.sendLuckyPkgData.observe(fragment, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                // After a successful send the list is reloaded so the new packet appears; on
                // failure, the server message is shown.
                if (resource.isSuccess()) {
                    ToastUtils.show("操作成功");
                    if (params != null) {
                        viewModel.getLuckyPkgList(params.getRoomId());
                    }
                    LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_",Boolean.class).post(true);
                } else {
                    ToastUtils.show(resource.getMessage());
                }
            }
        });
    }

    private void initViews() {
        pkgView = new LuckyPkgView(fragment.getActivity());
        dialog = new CenterViewDialog(fragment.getActivity(), pkgView);

        homeView = pkgView.getLuckyPkgHomeView();
        homeView.setOnViewClickListener(actionListener);

        editView = pkgView.getLuckyPkgEditView();
        editView.setOnViewClickListener(actionListener);

        listView = pkgView.getLuckyPkgListView();
        listView.setOnViewClickListener(actionListener);

        payView = pkgView.getLuckyPkgPayView();
        payView.setOnViewClickListener(actionListener);
    }

    public void show() {
        if (dialog != null) {
            // Calls while the dialog is showing return at once, so the tick can call show() every
            // second without reopening it.
            if (isDialogShowing()) {
                return;
            }

            dialog.show();
            dialogShown = true;
            // Resets the dialog to the home view with the other three subviews hidden, then
            // refreshes the list.
            adjustLayout();

            homeView.setReadyState(hasPkgs());
            editView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            payView.setVisibility(View.GONE);

            viewModel.getLuckyPkgList(params.getRoomId());
        }
    }

    protected void navigateToLogin() {
        if (fragment != null && fragment.getActivity() != null) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(fragment.getActivity(), 3000);
        }
    }

    public void adjustLayout() {
        if (pkgView != null) {
            // Posted so it runs after the dialog has attached pkgView to a parent; that parent's
            // params must be FrameLayout.LayoutParams.
            pkgView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup viewGroup = (ViewGroup) pkgView.getParent();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewGroup.getLayoutParams();
                    if (layoutParams != null) {
                        int width = (int) AppUtils.getDimension(R.dimen.dp_294);
                        int height = (int) AppUtils.getDimension(R.dimen.dp_410);
                        layoutParams.width = width;
                        layoutParams.height = height;
                        layoutParams.gravity = Gravity.CENTER;
                        viewGroup.setLayoutParams(layoutParams);

                        // The size stays dp_294 by dp_410; half-screen mode only scales the view
                        // to 70 percent around its centre.
                        float scale = halfScreen ? 0.7f : 1.0f;
                        viewGroup.setScaleY(scale);
                        viewGroup.setScaleX(scale);
                    }
                }
            });
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Removes every pending message, including the tick chain and any scheduled refetch; pkgs and
     * the views stay as they are.
     */
    public void release() {
        dismissDialog();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
        // Only an open dialog is laid out again; a closed one picks up the mode on its next
        // show().
        if (isDialogShowing()) {
            adjustLayout();
        }
        if (homeView != null) {
            homeView.setTipVisibility(halfScreen ? View.GONE : View.VISIBLE);
        }
    }

    public boolean hasPkgs() {
        return pkgs != null && !pkgs.isEmpty();
    }

    public void refreshList() {
        viewModel.getLuckyPkgList(params.getRoomId());
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setStateListener(LuckyPkgStateListener listener) {
        this.listener = listener;
    }

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting when the fragment's activity is gone or finishing, which
            // ends the chain.
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }

            if (listView != null) {
                listView.refreshList();
            }

            if (hasPkgs()) {
                LuckyPkg item = pkgs.get(0);
                if (item != null) {
                    // Only the first packet drives the countdown; its remaining milliseconds come
                    // from getDuration().
                    long msec = item.getDuration();

                    if (homeView != null) {
                        homeView.updateCountdown(msec, item, pkgs.size());
                    }

                    if (listener != null) {
                        listener.onCountdownTick(msec);
                    }

                    // Auto-show needs the preference on and either exactly 10 whole seconds left
                    // or, before the dialog has ever been shown, 10 or fewer. Example: 10500 ms
                    // gives sec 10 and fires; 7000 ms fires only before the first show.
                    long sec = msec / 1000;
                    if ((sec == 10 || (!dialogShown && sec <= 10)) && AnimationPreferencePopup.isPreferenceEnabled("ID_SHOW_LUCKY_PKG_DIALOG")) {
                        // An open dialog away from the home view is closed and reopened, which
                        // resets it to home; an open dialog already on home is left alone.
                        if (isDialogShowing()) {
                            if (homeView != null && homeView.getVisibility() == View.GONE) {
                                dismissDialog();
                                show();
                            }
                        } else {
                            show();
                        }
                    }

                    // With under one second left, the packet is dropped locally and a refetch is
                    // scheduled after the remaining milliseconds, for example 600 ms.
                    if (msec < 1000) {
                        pkgs.remove(item);

                        if (listView != null) {
                            listView.refreshList();
                        }

                        scheduleListRefresh(msec);
                    }
                }
            }

            // Reposts itself every second, even after the list empties, until release() or an
            // empty fetch result cancels it.
            if (handler != null && refreshTask != null) {
                handler.postDelayed(refreshTask, 1000L);
            }
        }
    };

    // Holds the tick task weakly so the handler does not keep it alive.
    private static class WeakRunnable implements Runnable {
        private WeakReference<Runnable> target;

        public WeakRunnable(Runnable runnable) {
            target = new WeakReference<>(runnable);
        }

        @Override
        public void run() {
            // Once tickRunnable has been collected along with the controller, this runs nothing
            // and does not repost, so the chain ends.
            if (target != null) {
                Runnable runnable = target.get();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
