/*
 * Shows a report-reason dialog for a piece of content and sends the chosen reason to the server.
 * attach must be called first: it stores the activity, builds the dialog, wires its item callback
 * and starts loading reasons. onEvent then saves the content and type in fields and opens the
 * dialog. Choosing an item either sends the user to login or calls submitReport with those saved
 * fields. onDestroy drops the activity and dialog, so a later onEvent returns early.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.ItemClickCallback;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.personal.bean.community.ReportAuthorReason;
import com.talvitia.sports.gsb1.widget.ReportAuthorDialog;

import app.binding.Navigator;
import app.news.InfoApi;
import app.provider.PlayerService;

import response.ApiResponse;
import http.HttpCallback;

import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.List;

@Route(path = "/INFORMATION/ireport_provider")
public class ReportProvider implements PlayerService {
    /**
     * Created eagerly, so the null checks on it in loadReasons and submitReport never see null
     * unless it is reassigned elsewhere.
     */
    private InfoApi reportApi = new InfoApi();
    private ReportAuthorDialog reportDialog;
    private Activity activity;

    /**
     * Set by onEvent just before the dialog is shown and read back when an item is chosen, so they
     * always belong to the most recent onEvent call.
     */
    private String reportContent;
    private int reportType;

    /**
     * Fills the dialog with reasons from the server. It runs only when the activity is a
     * LifecycleOwner, because the HttpCallback is built around that owner. Null or empty results
     * and failures leave the dialog's current reasons unchanged.
     */
    private void loadReasons() {
        if (reportApi == null || activity == null) return;
        if (activity instanceof LifecycleOwner) {
            reportApi.loadReportReasons(new HttpCallback<List<ReportAuthorReason>>((LifecycleOwner) activity) {
                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    if (data == null) return;
                    if (data.size() == 0) return;
                    if (reportDialog != null) reportDialog.setReasons(data);
                }

                @Override
                public void onFailed(int code, String error) {
                }
            });
        }
    }

    /**
     * The reason must be non-null, since its text and id are read to build the request. Nothing is
     * sent when there is no activity or the activity is not a LifecycleOwner.
     */
    public void submitReport(ReportAuthorReason reason, String content, final int type) {
        if (reportApi != null && activity != null) {
            if (activity instanceof LifecycleOwner) {
                reportApi.submitAuthorReport(reason.getReason(), content, reason.getId(), type, new HttpCallback<ApiResponse>((LifecycleOwner) activity) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The success toast appears when the server code is 200, or whenever the
                        // type is 7 whatever the code. For example, type 7 with code 500 still
                        // shows it, while type 3 with code 500 shows nothing.
                        if (response.getCode() == 200 || type == 7) {
                            ToastUtils.show(AppUtils.getString(R.string.g7));
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        ToastUtils.show(AppUtils.getString(R.string.d1));
                    }
                });
            }
        }
    }

    @Override
    public void attach(Activity activity) {
        if (activity == null) return;
        this.activity = activity;
        reportDialog = new ReportAuthorDialog(activity);
        reportDialog.setItemClickCallback(new ItemClickCallback<ReportAuthorReason>() {
            @Override
            public void onItemChosen(ReportAuthorReason item, int pos) {
                try {
                    // The dialog is dismissed before the login check, so it closes on both paths.
                    reportDialog.dismiss();
                    // 未登录时跳转登录
                    if (UserSession.getUserInfo() == null) {
                        Navigator.startLogin(activity);
                        return;
                    }

                    submitReport(item, reportContent, reportType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Loading starts only after reportDialog is assigned, so a quick response can reach
        // setReasons.
        loadReasons();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void onEvent(String content, int type) {
        try {
            // Returns quietly before attach, after onDestroy, or for null or empty content.
            if (reportDialog == null || TextUtils.isEmpty(content)) {
                return;
            }

            // If no reasons have arrived yet, the user gets the failure toast and a new load
            // starts. The dialog is not shown, and content and type are not saved, so the caller
            // must raise the event again.
            if (reportDialog.getReasons() == null || reportDialog.getReasons().isEmpty()) {
                ToastUtils.show(AppUtils.getString(R.string.d1));
                loadReasons();
                return;
            }
            reportContent = content;
            reportType = type;
            reportDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The activity is cleared first, so any later submitReport or loadReasons call exits
        // early.
        activity = null;
        if (reportDialog != null) {
            reportDialog.dismiss();
            reportDialog = null;
        }
    }
}
