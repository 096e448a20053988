/*
 * Shows the selected filter name in a header view and hides it again automatically. A show call
 * sets the title, makes the view visible and queues a main-thread message that hides it after 3000
 * ms. The header as a whole and the hint view inside it use separate message codes. A repeated
 * show call cancels the pending hide first, so the 3 s countdown restarts instead of stacking.
 * bind supplies the fragment, config and view that both toggle methods and the handler read, so it
 * has to run before any toggle call.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.gsb.R;

public class FilterHintController {
    private BaseScoreListFragment fragment;
    private MatchFilterConfig filterConfig;
    private FilterHeaderView headerView;

    public void bind(BaseScoreListFragment fragment, MatchFilterConfig filterConfig, FilterHeaderView headerView) {
        this.fragment = fragment;
        this.filterConfig = filterConfig;
        this.headerView = headerView;
    }

    // 1: hide header, 41: hide filter hint, 2: show header
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Delayed messages can arrive after the screen is gone; with no activity or a
            // finishing one the message is dropped without touching any view.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }
            if (1 == msg.what) {
                toggleHeader(false);
            } else if (41 == msg.what) {
                toggleFilterHint(false);
            } else if (2 == msg.what) {
                toggleHeader(true);
            }
            super.handleMessage(msg);
        }
    };

    public void toggleHeader(boolean isShow) {
        // The header is only shown for a non-empty filter name; with no view, no config or an
        // empty name, the else branch just hides the header.
        if (headerView != null && filterConfig != null && !TextUtils.isEmpty(filterConfig.getName())) {
            if (isShow) {
                handler.removeMessages(1);
                headerView.setTitleText(AppUtils.getFormattedString(R.string.ws, filterConfig.getName()));
                if (headerView.getVisibility() != View.VISIBLE) {
                    headerView.setVisibility(View.VISIBLE);
                }
                // Example: show at t=0 and again at t=2000 ms; the second call removed the first
                // message, so the header hides at t=5000 ms.
                handler.sendEmptyMessageDelayed(1, 3000L);
            } else {
                // Drops any pending message 2 so a queued show cannot bring the header back after
                // this hide.
                handler.removeMessages(2);
                if (headerView.getVisibility() != View.GONE) {
                    headerView.setVisibility(View.GONE);
                }
            }
        } else {
            if (headerView != null && headerView.getVisibility() != View.GONE) {
                headerView.setVisibility(View.GONE);
            }
        }
    }

    public void toggleFilterHint(boolean isShow) {
        if (headerView != null && filterConfig != null && !TextUtils.isEmpty(filterConfig.getName())) {
            if (isShow) {
                handler.removeMessages(41);
                headerView.setTitleText(AppUtils.getFormattedString(R.string.ws, filterConfig.getName()));
                if (headerView.getFilterHintView().getVisibility() != View.VISIBLE) {
                    headerView.getFilterHintView().setVisibility(View.VISIBLE);
                }
                handler.sendEmptyMessageDelayed(41, 3000L);
            } else {
                handler.removeMessages(2);
                if (headerView.getFilterHintView().getVisibility() != View.GONE) {
                    headerView.getFilterHintView().setVisibility(View.GONE);
                }
            }
        } else {
            if (headerView != null && headerView.getFilterHintView().getVisibility() != View.GONE) {
                headerView.getFilterHintView().setVisibility(View.GONE);
            }
        }

        // Runs after either branch: whenever the header itself is GONE, the hint view inside it is
        // set back to VISIBLE.
        if (headerView != null && headerView.getVisibility() == View.GONE) {
            headerView.getFilterHintView().setVisibility(View.VISIBLE);
        }

    }
}
