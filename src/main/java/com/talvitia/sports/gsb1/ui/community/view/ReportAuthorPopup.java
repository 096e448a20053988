/*
 * Shows a popup list of report reasons anchored to a view and sends the chosen reason as a report
 * against an author. The constructor starts loading reasons into the shared reasons list. show()
 * builds the popup only once that list holds items; otherwise it starts another load and shows a
 * toast. A tapped item goes through onReasonClicked to submitReport, and the screen dimming
 * applied in show() is undone by the dismiss listener through resetDimBackground.
 */
package com.talvitia.sports.gsb1.ui.community.view;

import app.news.InfoApi;
import app.binding.Navigator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.personal.adapter.TipOffAdapter;
import com.talvitia.sports.gsb1.ui.personal.bean.community.ReportAuthorReason;

import callback.ResultCallback;
import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import response.ApiResponse;

import skin.ColorUtils2;

public class ReportAuthorPopup {

    /**
     * One InfoApi instance serves both the reason lists and the report submission.
     */
    private InfoApi reportApi = new InfoApi();
    /**
     * Selects which reason list loads, with 3 using getTypeThreeReportReasons, and is also sent
     * with every report.
     */
    private int type;
    private Activity activity;
    private LifecycleOwner lifecycleOwner;

    /**
     * Filled asynchronously by loadReasons. Its order matches the adapter positions, and its last
     * entry is a locally built item whose text is R.string.uf and which has no id set.
     */
    private List<ReportAuthorReason> reasons = new ArrayList<>();

    public ReportAuthorPopup(Activity activity, LifecycleOwner lifecycleOwner, int type) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.type = type;
        // Loading starts here so the list is usually filled before show() runs; the result arrives
        // later through the callback.
        loadReasons();
    }

    /**
     * 设置屏幕背景透明度
     */
    private void setWindowAlpha(Activity mContext, float alpha) {
        // Setting lp.alpha on the activity window fades the whole window: show() uses 0.6f and
        // resetDimBackground restores 1.0f. Any exception is printed and otherwise ignored.
        try {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = alpha;
            mContext.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no session user and a non-null activity, opens login instead of reporting. Otherwise it
     * returns quietly when lifecycleOwner or the reason is null, and sends the reason text,
     * authorId, reason id and type.
     */
    private void submitReport(String authorId, ReportAuthorReason replyReason) {
        if (UserSession.getUserInfo() == null && activity != null)
            Navigator.toLogin(activity);
        else {
            if (lifecycleOwner == null || replyReason == null)
                return;
            reportApi.reportAuthor(
                    replyReason.getReason(),
                    authorId,
                    replyReason.getId(),
                    type, new HttpCallback<ApiResponse>(lifecycleOwner) {
                        @Override
                        public void onSuccess(ApiResponse data) {
                            // Only response code 200 shows the centred toast; other codes give no
                            // feedback.
                            if (data.getCode() == 200) {
                                ToastUtils.showCenterToast(activity, 1);
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // The failure toast uses R.string.d1, the same text show() displays
                            // when no reasons are loaded.
                            ToastUtils.show(AppUtils.getString(R.string.d1));
                        }
                    });
        }
    }

    /**
     * Both branches replace the list contents and then append a local R.string.uf entry, which
     * onReasonClicked treats as close-only. A failure leaves the list unchanged, so an empty list
     * stays empty until show() calls this again.
     */
    private void loadReasons() {
        if (type == 3) {
            reportApi.getTypeThreeReportReasons(new ResultCallback<List<ReportAuthorReason>>() {
                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    // Clearing first keeps the constructor load and later loads from show() from
                    // duplicating reasons.
                    reasons.clear();
                    reasons.addAll(data);
                    ReportAuthorReason reason = new ReportAuthorReason();
                    reason.setReason(AppUtils.getString(R.string.uf));
                    reasons.add(reason);
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
        } else {
            reportApi.getReportReasons(new ResultCallback<List<ReportAuthorReason>>() {
                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    reasons.clear();
                    reasons.addAll(data);
                    ReportAuthorReason reason = new ReportAuthorReason();
                    reason.setReason(AppUtils.getString(R.string.uf));
                    reasons.add(reason);
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
        }
    }

    private void onReasonClicked(String authorId, PopupWindow pop, BaseQuickAdapter adapter, View view, int position) {
        // Positions past the end of the list are ignored, and the R.string.uf entry is never
        // submitted. Every click dismisses the popup.
        if (reasons.size() > position) {
            ReportAuthorReason reason = reasons.get(position);
            if (!reason.getReason().equals(AppUtils.getString(R.string.uf)))
                submitReport(authorId, reason);
        }
        pop.dismiss();
    }

    /**
     * Reverses the dimming in show(). With both masks present, layoutMask goes back to #aa000000
     * and contentMask is hidden; otherwise the window alpha returns to 1.0f.
     */
    private void resetDimBackground(View layoutMask, View contentMask) {
        if (layoutMask != null && contentMask != null) {
            layoutMask.setBackgroundColor(Color.parseColor("#aa000000"));
            contentMask.setVisibility(View.GONE);
        } else
            setWindowAlpha(activity, 1.0f);
    }

    /**
     * The anchor must be laid out, because its screen position and height decide where the popup
     * is placed.
     */
    public void show(View layoutMask, View contentMask, View anchor, String authorId) {
        if (activity == null)
            return;
        PopupWindow pop = new PopupWindow(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.zjt, null);
        RecyclerView rvReportReason = contentView.findViewById(R.id.l30);
        FrameLayout flOptions = contentView.findViewById(R.id.l3s);
        pop.setContentView(contentView);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // Reasons may not have arrived or may have failed, so this starts another load and shows a
        // toast without opening the popup. A later call to show() can then succeed.
        if (reasons.isEmpty()) {
            loadReasons();
            ToastUtils.show(AppUtils.getString(R.string.d1));
            return;
        }
        // The adapter wraps the same reasons list, so click positions index directly into it.
        BaseQuickAdapter adapter = new TipOffAdapter(reasons);
        rvReportReason.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onReasonClicked(authorId, pop, adapter1, view, position));
        // Set before showing, so every dismissal, whether by item click or outside touch, restores
        // the background.
        pop.setOnDismissListener(() -> resetDimBackground(layoutMask, contentMask));
        // The popup is not laid out yet, so its content is measured here. The measured height
        // decides whether the popup goes above or below the anchor.
        contentView.measure(toMeasureSpec(pop.getWidth()), toMeasureSpec(pop.getHeight()));
        int contentHeight = pop.getContentView().getMeasuredHeight();
        anchor.measure(toMeasureSpec(anchor.getWidth()), toMeasureSpec(anchor.getHeight()));
        int anchorHeight = anchor.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorY = location[1];
        // Example: a 600 px popup with the anchor top at 1800 on a 2200 px screen leaves 400 px,
        // and 600 > 400 sends the popup above.
        int heightPixels = ScreenUtils.getScreenHeight(activity);
        // Padding goes on the side of the list that faces the anchor: the bottom when the popup is
        // above it, the top when below. The background drawable changes with it.
        int paddingLeft = (int) activity.getResources().getDimension(R.dimen.dp_18);
        int paddingRight = (int) activity.getResources().getDimension(R.dimen.dp_17);
        int paddingBottom = (int) activity.getResources().getDimension(R.dimen.dp_7);
        int offsetY = 0;
        // Not enough room below the anchor: show the popup above it
        if (contentHeight > heightPixels - anchorY) {
            flOptions.setBackground(ColorUtils2.getDrawable(activity, R.drawable.zok));
            rvReportReason.setPadding(paddingLeft, 0, paddingRight, paddingBottom);
            // Shifts the drop-down up by the popup height plus the anchor height. A 600 px popup
            // over a 100 px anchor moves up 700 px.
            offsetY = pop.getContentView().getMeasuredHeight() + anchorHeight;
        } else {
            flOptions.setBackground(ColorUtils2.getDrawable(activity, R.drawable.zo3));
            rvReportReason.setPadding(paddingLeft, paddingBottom, paddingRight, 0);
        }
        // showAsDropDown places the popup below the anchor. The negative offsetY lifts it above,
        // and offsetY stays 0 when the popup fits below.
        PopupWindowCompat.showAsDropDown(pop, anchor, 0, -offsetY, 5);
        // When both mask views are supplied, they draw the dim; otherwise the whole window fades
        // to 0.6f alpha.
        if (layoutMask != null && contentMask != null) {
            layoutMask.setBackgroundColor(Color.parseColor("#cc000000"));
            contentMask.setVisibility(View.VISIBLE);
        } else
            setWindowAlpha(activity, 0.6f);
    }

    /**
     * Turns a LayoutParams size into a MeasureSpec. The value -2 (WRAP_CONTENT) gets mode 0
     * (UNSPECIFIED), and any other value gets EXACTLY; for example, an anchor 300 px wide becomes
     * EXACTLY 300.
     */
    private int toMeasureSpec(int dimension) {
        int measureSpec = dimension == -2 ? 0 : View.MeasureSpec.EXACTLY;
        int size = View.MeasureSpec.getSize(dimension);
        return View.MeasureSpec.makeMeasureSpec(size, measureSpec);
    }

}
