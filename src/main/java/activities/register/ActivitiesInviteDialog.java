/*
 * Presents the live-room invite-activity dialog. The constructor passes the banner to the view
 * model, builds the dialog and calls observeData, which starts a list load and observes the
 * result. Each list result replaces activityList and is pushed into the dialog by refreshList. The
 * dialog's detail, share and claim callbacks route back to openDetail, shareActivity and a
 * per-item claim request. The LiveDialogPresenter calls reload the list when the page becomes
 * visible and dismiss the dialog when it is hidden or destroyed, and the destroyed flag makes
 * later list callbacks return early.
 */
package activities.register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.LiveActivitiesInviteVM;
import com.talvitia.sports.main.widget.LiveActivitiesInviteDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;
import app.config.WebPageUrls;

import http.HttpCallback;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ActivitiesInviteDialog implements LiveDialogPresenter {

    /**
     * Host activity; it is the lifecycle owner for the list observer and the starting point for
     * web, login and share navigation.
     */
    private FragmentActivity activity;
    /**
     * Holds the banner set in the constructor and publishes list results through listData.
     */
    private LiveActivitiesInviteVM viewModel;
    private LiveActivitiesInviteDialog dialog;
    /**
     * Rows currently handed to the dialog; after any list result it is non-null, because failed or
     * null results are replaced by an empty list.
     */
    private List<LiveActivitiesInvite> activityList = new ArrayList<>();
    /**
     * Set only by onDestroy; the list observer checks it first so results arriving after teardown
     * do not touch the dialog.
     */
    private boolean destroyed = false;

    /**
     * The banner is stored before observeData so shareActivity can later read its link, and the
     * dialog is built first because observeData attaches listeners to it.
     */
    public ActivitiesInviteDialog(FragmentActivity activity, CommonBannerInfo liveBanner) {
        this.activity = activity;
        viewModel = AppUtils.getViewModel(activity, LiveActivitiesInviteVM.class);
        viewModel.setActivities(liveBanner);
        dialog = new LiveActivitiesInviteDialog(activity);
        observeData();
    }

    private void openDetail() {
        // Skips navigation when the host activity is missing or already finishing.
        if (activity == null || activity.isFinishing()) return;
        WebActivity.start(activity, WebPageUrls.getShareActivityUrl(), "活动详情", true, -1);
    }

    /**
     * 监听数据
     */
    private void observeData() {
        // The load starts before the observer below is attached; a LiveData-backed listData still
        // delivers its latest value to an observer once it is active.
        viewModel.getDataList();
        viewModel.listData.observe(activity, new Observer<Resource<List<LiveActivitiesInvite>>>() {
            @Override
            public void onChanged(Resource<List<LiveActivitiesInvite>> resource) {
                if (destroyed) return;
                if (resource != null && activity != null && !activity.isFinishing()) {
                    // A failed result and a successful one with null data both become an empty
                    // list, so the dialog is cleared rather than left with stale rows.
                    if (resource.isSuccess()) {
                        activityList = resource.getData();
                        if (activityList == null) {
                            activityList = new ArrayList<>();
                        }
                    } else {
                        activityList = new ArrayList<>();
                    }
                    refreshList();
                }
            }
        });
        // 查看活动详情
        dialog.setOnDetailClickListener(new LiveActivitiesInviteDialog.DetailClickListener() {
            @Override
            public void onClick() {
                openDetail();
            }
        });
        // 分享
        dialog.setOnShareClickListener(new LiveActivitiesInviteDialog.ShareClickListener() {
            @Override
            public void onClick() {
                shareActivity();
            }
        });
        // 领取礼物
        dialog.setOnItemChildClickListener(new LiveActivitiesInviteDialog.ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only taps on the claim view inside a row are handled; other child views are
                    // ignored.
                    if (R.id.zps == view.getId()) {
                        LiveActivitiesInvite item = (LiveActivitiesInvite) adapter.getData().get(position);
                        if (item == null) return;
                        // Only status "1" starts a claim; the view stays disabled until the
                        // request answers, so repeated taps cannot send a second claim for the
                        // same row.
                        if ("1".equals(item.getStatus())) {
                            view.setEnabled(false);
                            viewModel.getDataReceive(item.getActivityId(), item.getId(), new HttpCallback<String>(activity) {
                                @Override
                                public void onSuccess(String s) {
                                    view.setEnabled(true);
                                    ToastUtils.show("领取成功");
                                    List<?> data = adapter.getData();
                                    // Matches rows by id instead of reusing the tapped position,
                                    // so the update does not depend on the position still being
                                    // valid after the asynchronous call.
                                    for (int i = 0; i < data.size(); i++) {
                                        LiveActivitiesInvite current = (LiveActivitiesInvite) data.get(i);
                                        if (current != null && Objects.equals(current.getId(), item.getId())) {
                                            current.setStatus("2");//已领取
                                            adapter.notifyItemChanged(i);
                                        }
                                    }
                                    //LIVE_ACTIVITIES_INVITE_DATA_CHANGE_通知
                                    LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class)
                                            .post(new Intent());
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    view.setEnabled(true);
                                    // Shows the server message, or a fixed fallback text when the
                                    // message is empty.
                                    ToastUtils.show(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // An exception while reading the tapped row, such as an out-of-range position
                    // or a failed cast, is printed and the tap is dropped.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 刷新邀请列表
     */
    private void refreshList() {
        if (dialog != null) {
            // Hands the dialog the current list; this runs after every list result and again each
            // time show is called.
            dialog.setInvites(activityList);
        }
    }


    /**
     * 分享
     */
    private void shareActivity() {
        if (activity == null || activity.isFinishing()) return;
        // Sharing needs a logged-in user; a guest is sent to the login/register route and nothing
        // is shared.
        if (!UserSession.isLoggedIn()) {
            ARouter.getInstance()
                    .build("/USER/LoginRegisterActivity")
                    .navigation(activity);
            return;
        }

        String appName = AppUtils.getAppName();
        // The title combines a formatted string resource that receives the app name twice, a fixed
        // character, a shared constant and a fixed suffix.
        String title = AppUtils.getFormattedString(R.string.y1, appName, appName) + "分" + AppConstants.SHARE_TITLE_PART + "\uff0c\u64a9\u4e3b\u64ad";
        // The same title and the same banner link are each passed in two positions of the share
        // content.
        ShareContent shareContent = new ShareContent(title, viewModel.getActivities().getLink(), title, "", viewModel.getActivities().getLink(), "0", "5");
        ShareHelper2.showSharePanel(activity, shareContent);
    }


    @Override
    public void show() {
        // Shows the dialog first, then fills it with the cached list so rows appear at once, then
        // requests a fresh list that replaces them through the observer.
        if (dialog != null) {
            dialog.show();
            refreshList();
            viewModel.getDataList();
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            dismissDialog();
        }
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Becoming visible only reloads the list; the dialog is not reopened here.
            viewModel.getDataList();
        }
    }
}
