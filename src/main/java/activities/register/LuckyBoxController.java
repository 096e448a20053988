/*
 * Keeps a lucky box dialog and an entry badge in an activity in step with box data from
 * LuckyBoxPresenter. Every list load ends in the boxsDate observer. That observer stores the
 * group, updates the dialog, notifies the group listener and hands a new per-second countdown task
 * to the presenter's timer. The countdown keeps each box's elapsed time in shared preferences
 * under the box key. When it reaches zero, it reports the scan time and reloads. A handler reloads
 * the list once just after the next midnight, and release() stops the timer and clears the
 * handler.
 */
package activities.register;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBox;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBoxGroup;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.banner.CustomViewPager;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.LuckyBoxPresenter;
import com.talvitia.sports.main.widget.LuckyBoxDialog;
import http.HttpCallback;

import java.util.TimerTask;

public class LuckyBoxController {
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    private LuckyBoxPresenter presenter;
    private LuckyBoxDialog dialog;
    private LuckyBoxListener callback;

    private Handler handler = new Handler();
    /**
     * Set by onResume when no boxes are loaded yet, so the dialog opens once the requested list
     * arrives; the observer clears it after showing.
     */
    private boolean pendingShow;
    /**
     * Guards scheduleRefresh so the midnight reload is posted at most once; no code here resets
     * it, release() included.
     */
    private boolean timerScheduled;
    /**
     * True after a non-empty list arrives; onResume uses it to choose between showing boxGroup
     * directly and requesting a fresh list.
     */
    private boolean hasBoxes;
    /**
     * Last non-empty group from the observer; the countdown task reads its next box and onResume
     * reads its boxes.
     */
    private LuckyBoxGroup boxGroup;

    private OnBoxGroupChangedListener groupListener;

    /**
     * Posted by scheduleRefresh; the reload it starts feeds the boxsDate observer like any other
     * request.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                presenter.getLuckyBoxList();
            }
        }
    };

    public interface OnBoxGroupChangedListener {
        void onBoxGroupChanged(LuckyBoxGroup group);
    }

    /**
     * Order matters: the presenter and dialog must exist before bindListeners attaches the click
     * handler and the observer to them.
     */
    public LuckyBoxController(FragmentActivity activity, LifecycleOwner lifecycleOwner, LuckyBoxListener callback) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;

        presenter = AppUtils.getViewModel(activity, LuckyBoxPresenter.class);
        createDialog();
        bindListeners();
    }

    private void bindListeners() {
        // Only boxes whose open status is "2" are opened; taps on boxes in any other status do
        // nothing.
        dialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A failed cast or an out-of-range position is caught and printed, so a bad tap
                // leaves the dialog as it was.
                try {
                    final LuckyBox box = (LuckyBox) adapter.getData().get(position);
                    if (box == null) return;

                    String status = box.getOpenStatus();
                    if ("2".equals(status)) {
                        presenter.openLuckyBox(box.getId(), new HttpCallback<String>(lifecycleOwner) {
                            @Override
                            public void onSuccess(String data) {
                                // Success and failure both reload the list, so the dialog shows
                                // the server's box states before the callback reports the result.
                                presenter.getLuckyBoxList();
                                if (callback != null) {
                                    callback.onOpenResult(true, "");
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                presenter.getLuckyBoxList();
                                if (callback != null) {
                                    callback.onOpenResult(false, msg);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Every getLuckyBoxList call from this class ends here, delivered while lifecycleOwner is
        // active.
        presenter.boxsDate.observe(lifecycleOwner, new Observer<LuckyBoxGroup>() {
            @Override
            public void onChanged(LuckyBoxGroup group) {
                // A null group, or one with an empty box list, takes the else branch and hides
                // everything.
                if (group != null && !group.getBoxes().isEmpty()) {
                    hasBoxes = true;
                    boxGroup = group;

                    // Uses the first box's server time, so the midnight reload follows server time
                    // rather than the device clock.
                    scheduleRefresh(group);

                    if (dialog != null) {
                        dialog.setBoxes(group.getBoxes());
                    }

                    // When every box is opened, the entry is reported empty, the listener gets
                    // null and no new countdown is started.
                    if(group.getOpentCount() == group.getBoxes().size()){
                        if (callback != null) {
                            callback.onBoxStateChanged(false);
                        }
                        notifyGroupListener(null);
                    }else{
                        if (group.getEnableCount() > 0) {
                            notifyGroupListener(group);
                        } else {
                            // When enableCount is not positive, the entry shows the next box's
                            // open time, formatted as mm:ss, in its countdown text view.
                            if (group.getNext() != null) {
                                setStatusText(DateUtils.formatTimestamp(ParseUtils.parseLong(group.getNext().getOpenTime()), "mm:ss"), true);
                            }
                            notifyGroupListener(group);
                        }
                        // A fresh task is created for each update; passing it to startTimer is
                        // what drives the per-second tick below.
                        presenter.startTimer(createCountdownTask());

                        // Honours a show requested by onResume before the data arrived, without
                        // opening the dialog twice.
                        if (pendingShow) {
                            pendingShow = false;
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                    }

                } else {
                    // Clearing hasBoxes makes the next onResume request the list again instead of
                    // showing stale boxes.
                    hasBoxes = false;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (callback != null) {
                        callback.onBoxStateChanged(false);
                    }
                    notifyGroupListener(null);
                }
            }
        });
    }

    /**
     * Writes into the lucky box entry inside the view pager: true shows s in the entry's child at
     * index 1 and hides index 2, false does the opposite.
     */
    private void setStatusText(String s, boolean b) {
        View nf = activity.findViewById(R.id.lucky_box_entry);
        CustomViewPager ctLayout = (CustomViewPager) activity.findViewById(R.id.view_pager);
        // The pager is searched only when the entry exists; the entry must be a FrameLayout whose
        // children at index 1 and 2 are TextViews, or the casts throw.
        if(nf!=null){
            for (int i = 0; i < ctLayout.getChildCount(); i++) {
                if (R.id.lucky_box_entry == ctLayout.getChildAt(i).getId()){
                    TextView tv1 = (TextView) ((FrameLayout)ctLayout.getChildAt(i)).getChildAt(1);
                    TextView tv2 = (TextView) ((FrameLayout)ctLayout.getChildAt(i)).getChildAt(2);
                    if(b){
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.GONE);
                        tv1.setText(s);
                    }else{
                        tv1.setVisibility(View.GONE);
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText(s);
                    }
                }
            }
        }
    }

    private void notifyGroupListener(LuckyBoxGroup group) {
        if (groupListener != null) {
            groupListener.onBoxGroupChanged(group);
        }
    }

    // Reloads the box list one minute after the next midnight.
    private void scheduleRefresh(LuckyBoxGroup group) {
        try {
            if (!timerScheduled) {
                // Takes the server time from the first box; a null first box skips scheduling.
                LuckyBox item = group.getBoxes().get(0);
                if (item == null) return;

                long currentTime = ParseUtils.parseLong(item.getCurrentTime());
                // Adds a day, keeps only the date, then parses that date back to its midnight.
                // Example: at 22:30 the result is the next midnight, so the interval is 1 h 30 min
                // plus 1 min, which is 91 minutes.
                long nextDayTime = currentTime + 1000 * 60 * 60 * 24;
                String nextDay = DateUtils.formatTimestamp(nextDayTime, "yyyy-MM-dd");
                long nextDayZeroTime = DateUtils.parseDateMillis(nextDay, "yyyy-MM-dd");
                // The extra minute posts the reload just after midnight rather than exactly on it.
                long interval = nextDayZeroTime - currentTime + 60 * 1000;

                if (interval > 0 && handler != null && refreshRunnable != null) {
                    timerScheduled = true;
                    handler.postDelayed(refreshRunnable, interval);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog, stops the presenter's timer and drops every pending handler message,
     * including the midnight reload; hasBoxes and boxGroup keep their values.
     */
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (presenter != null) {
            presenter.stopTimer();
        }
        if (handler != null && refreshRunnable != null) {
            try {
                handler.removeCallbacks(refreshRunnable);
                handler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onLoginChanged(boolean isLoggedIn) {
        // Reloads only if both the caller and UserSession report a login; otherwise everything is
        // torn down through release().
        if (isLoggedIn && UserSession.isLoggedIn()) {
            presenter.getLuckyBoxList();
        } else {
            release();
        }
    }

    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            // On becoming visible, the reload is skipped unless the callback is active; hiding
            // only dismisses the dialog and leaves the timers running.
            if (callback != null && callback.isActive()) {
                presenter.getLuckyBoxList();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void onHide(boolean hidden) {
        if (hidden) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * When logged in, shows cached boxes at once if there are any; otherwise it requests them and
     * sets pendingShow so the observer opens the dialog on arrival.
     */
    protected void onResume() {
        if (UserSession.isLoggedIn()){
            if (hasBoxes) {
                if (dialog != null) {
                    dialog.showBoxes(boxGroup.getBoxes());
                }
            } else {
                pendingShow = true;
                presenter.getLuckyBoxList();
            }
        }
    }

    private void createDialog() {
        dialog = new LuckyBoxDialog(activity);
    }

    public void refreshBoxList() {
        presenter.getLuckyBoxList();
    }

    /**
     * The task is handed to presenter.startTimer. It checks the activity on the timer's thread and
     * again on the UI thread, because the activity can finish in between.
     */
    public TimerTask createCountdownTask() {
        return new TimerTask() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) return;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity == null || activity.isFinishing() || lifecycleOwner == null) return;
                        try {
                            if (callback != null && callback.isActive() && UserSession.isLoggedIn()) {
                                if (boxGroup != null) {
                                    LuckyBox item = boxGroup.getNext();
                                    String cacheKey = item.getKey();
                                    // Each tick adds one second to the elapsed time stored under
                                    // the box key, and the remaining time is the countdown minus
                                    // that. Example: countdown 60000 and stored 58000 give elapsed
                                    // 59000 and 1000 left; the next tick gives 0.
                                    long lastUpdateTime = SharedPreferenceUtil.getInstance(AppUtils.getContext()).getLong(cacheKey) + 1000;
                                    long newTime = item.getCountdown() - lastUpdateTime;
                                    // Clamped so a stored elapsed time beyond the countdown reads
                                    // as zero rather than negative.
                                    newTime = newTime < 0 ? 0L : newTime;
                                    item.setOpenTime("" + newTime);

                                    if (dialog != null) {
                                        dialog.updateCountdown(item.getIndex());
                                    }

                                    // Storing the elapsed time lets a later task continue from the
                                    // same point instead of restarting the countdown.
                                    SharedPreferenceUtil.getInstance(AppUtils.getContext()).putLong(cacheKey, lastUpdateTime);

                                    // At zero the entry switches to its fixed label, the timer
                                    // stops and the scan time is sent; only on success is the list
                                    // reloaded and the stored elapsed time removed.
                                    if (newTime <= 0) {
                                        setStatusText("开宝箱",false);
                                        presenter.stopTimer();
                                        presenter.sendScanTime(item.getCountdown(), new HttpCallback<String>(lifecycleOwner) {
                                            @Override
                                            public void onSuccess(String data) {
                                                presenter.getLuckyBoxList();
                                                SharedPreferenceUtil.getInstance(AppUtils.getContext()).remove(cacheKey);
                                            }

                                            @Override
                                            public void onFailed(int code, String msg) {
                                                // A failed report clears hasBoxes, so the next
                                                // onResume requests the list again.
                                                hasBoxes = false;
                                            }
                                        });
                                    } else {
                                        setStatusText(DateUtils.formatTimestamp(newTime, "mm:ss"),true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
    }

    /**
     * The listener receives the group from the observer, or null when there are no boxes or all
     * are opened.
     */
    public void setGroupListener(OnBoxGroupChangedListener listener) {
        this.groupListener = listener;
    }
}
