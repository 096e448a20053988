/*
 * Bottom share sheet for a ShareContent. Its grid entries depend on the content's flags, and each
 * tapped id goes to a share action, the clipboard, a sub-dialog or the caller's listener. The
 * constructor copies four flags into fields, builds a QqShareAction that uploads share statistics
 * on success, and starts a short-url request. onCreate later lays out the window and calls
 * initViews, which builds the items and wires the clicks. urlReady, written by the short-url
 * callbacks, gates share ids 1–5, and a fetched short url is written into the content's image
 * path, which copy-link later reads.
 */
package com.talvitia.sports.common.sharesdk;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.gsb1.data.ShareUrlData;
import com.talvitia.sports.utils.PendingIntHolder;

import callback.ItemCallback2;
import app.share2.ShareApi;
import sharelauncher.ShareLauncher;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.constants.Constants;

public class TopicDetailShareDialog extends Dialog {

    private TextView cancelButton;
    private TopicDetialShareAdapter adapter;
    /**
     * Copied once in the constructor: canEdit from isShowWechat, isFollowing from isShowCancel,
     * canCopyLink from isShowLoading and isSimpleMode from isSelected. Later changes to the
     * content do not affect these four, while the poster and QR flags are read from shareInfo when
     * the items are built.
     */
    private boolean canEdit;
    private boolean isFollowing;
    private boolean canCopyLink;
    private boolean isSimpleMode;
    private TopicShareItemListener listener;
    private AppCompatActivity activity;
    private ShareContent shareInfo;

    private QqShareAction actionHandler;

    private View bottomView;

    /**
     * Starts true, so when no short-url request is made (empty extra or link) ids 1–5 work at
     * once. requestShortUrl sets it false, and only a response with a non-empty short url sets it
     * back to true.
     */
    private boolean urlReady = true;

    public TopicDetailShareDialog(@NonNull AppCompatActivity activity, ShareContent info) {
        super(activity, R.style.LiveGiftDialog);
        this.activity = activity;
        shareInfo = info;
        canEdit = info.isShowWechat();
        isFollowing = info.isShowCancel();
        canCopyLink = info.isShowLoading();
        isSimpleMode = info.isSelected();
        // The anonymous subclass keeps the base success handling, then uploads statistics with the
        // content's extra and link; upload errors are printed and swallowed.
        actionHandler = new QqShareAction(activity) {

            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                try {
                    if (info != null) {
                        ShareStatistics.getInstance().uploadStatistics(info.getExtra(),info.getLink());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Runs during construction, before the dialog is shown.
        requestShortUrl();
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(this::onItemChildClick);
        cancelButton.setOnClickListener(this::onCancelClick);

    }

    /**
     * In simple mode the grid holds one entry: edit (8) when canEdit and not isFollowing,
     * otherwise the default action (7). Full mode lists ids 1–5, then 9, 11 and 12 when their
     * flags are set, then 8 or 7 by the same rule, then 10 when isFollowing. Example: canEdit
     * true, isFollowing true, copy link on, no poster or QR gives 1,2,3,4,5,9,7,10.
     */
    private List<ShareItem> buildItems() {
        List<ShareItem> list = new ArrayList<>();
        if (isSimpleMode) {
            if (canEdit && !isFollowing) {
                ShareItem item5 = new ShareItem();
                item5.setItemId(8);
                item5.setText(Constants.editLabel);
                item5.setIconRes(R.drawable.ztz);
                list.add(item5);
            } else {
                ShareItem item3 = new ShareItem();
                item3.setItemId(7);
                item3.setText(Constants.simpleDefaultActionLabel);
                item3.setIconRes(R.drawable.ztr);
                list.add(item3);
            }
            return list;
        }
        ShareItem item = new ShareItem();
        item.setItemId(1);
        item.setText(Constants.wechatFriendLabel);
        item.setIconRes(R.drawable.zrl);
        list.add(item);
        ShareItem item1 = new ShareItem();
        item1.setItemId(2);
        item1.setText(Constants.wechatMomentsLabel);
        item1.setIconRes(R.drawable.zkg);
        list.add(item1);
        ShareItem item2 = new ShareItem();
        item2.setItemId(3);
        item2.setText("QQ好友");
        item2.setIconRes(R.drawable.zr2);
        list.add(item2);
        ShareItem item3 = new ShareItem();
        item3.setItemId(4);
        item3.setText("QQ空间");
        item3.setIconRes(R.drawable.zrb);
        list.add(item3);
        // bottomView is looked up in initViews just before buildItems runs. Only full mode reaches
        // this line, so simple mode leaves it visible.
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
        }
        ShareItem item4 = new ShareItem();
        item4.setItemId(5);
        item4.setText(Constants.textShareLabel);
        item4.setIconRes(R.drawable.zrj);
        list.add(item4);
        if (canCopyLink) {
            ShareItem item5 = new ShareItem();
            item5.setItemId(9);
            item5.setText(Constants.copyLinkLabel);
            item5.setIconRes(R.drawable.zk7);
            list.add(item5);
        }
        if (shareInfo != null && shareInfo.isShowPoster()) {
            ShareItem item6 = new ShareItem();
            item6.setItemId(11);
            item6.setText(Constants.douWordLabel);
            item6.setIconRes(R.drawable.zrx);
            list.add(item6);
        }
        if (shareInfo != null && shareInfo.isShowQr()) {
            ShareItem item7 = new ShareItem();
            item7.setItemId(12);
            item7.setText(Constants.qrCodeLabel);
            item7.setIconRes(R.drawable.zn4);
            list.add(item7);
        }
        if (canEdit && !isFollowing) {
            ShareItem item5 = new ShareItem();
            item5.setItemId(8);
            item5.setText(Constants.editLabel);
            item5.setIconRes(R.drawable.ztz);
            list.add(item5);
        } else {
            ShareItem item5 = new ShareItem();
            item5.setItemId(7);
            item5.setText(Constants.defaultActionLabel);
            item5.setIconRes(R.drawable.ztr);
            list.add(item5);
        }
        if (isFollowing) {
            ShareItem item5 = new ShareItem();
            item5.setItemId(10);
            item5.setText(Constants.cancelLabel);
            item5.setIconRes(R.drawable.ztz);
            list.add(item5);
        }
        return list;
    }

    /**
     * Skipped when the content's extra or link is empty, which leaves urlReady unchanged. A
     * non-empty short url in the response replaces the content's image path, the value that
     * copy-link puts on the clipboard.
     */
    private void requestShortUrl() {
        if (shareInfo != null) {
            String articleId = shareInfo.getExtra();
            String name = shareInfo.getLink();
            if (TextUtils.isEmpty(articleId) || TextUtils.isEmpty(name)) {
                return;
            }
            urlReady = false;
            new ShareApi().fetchShortUrl(articleId, name, new ItemCallback2<ShareUrlData>() {

                @Override
                public void onSuccess(ShareUrlData findShareUrl) {
                    // Reset first, so a response without a usable short url keeps ids 1–5 blocked.
                    urlReady = false;
                    if (findShareUrl != null) {
                        String shortUrl = findShareUrl.getShortUrl();
                        if (!TextUtils.isEmpty(shortUrl)) {
                            shareInfo.setImagePath(shortUrl);
                            urlReady = true;
                        }
                    }
                }

                @Override
                public void onFailed(int code, String reason) {
                    urlReady = false;
                }
            });
        }
    }

    private void initViews() {
        bottomView = findViewById(R.id.d);
        RecyclerView recyclerView = findViewById(R.id.pr);
        cancelButton = findViewById(R.id.pu);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        List<ShareItem> shareItemList = buildItems();
        adapter = new TopicDetialShareAdapter(shareItemList);
        recyclerView.setAdapter(adapter);
        bindListeners();
        View view = findViewById(R.id.yt);
        // Full-size RelativeLayout params whose top margin is PendingIntHolder.getPendingInt()
        // minus 2 pixels. Tapping this view, like tapping R.id.yp, dismisses the sheet.
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, PendingIntHolder.getPendingInt() - 2, 0, 0);
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(this::onCloseClick);
        findViewById(R.id.yp).setOnClickListener(this::onBottomClick);
    }

    /**
     * Registered as the adapter's item click listener. It acts only when the clicked view's id is
     * R.id.m0 and the item is a ShareItem, and it dismisses the dialog before dispatching.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.m0) {
            Object item = adapter.getItem(position);
            if (item instanceof ShareItem) {
                ShareItem shareItem = (ShareItem) item;
                dismiss();
                int itemId = shareItem.getItemId();
                // Ids 1–5 need the short url. While it is not ready, the tap shows a toast and
                // retries the request instead of sharing; all other ids proceed.
                if (!urlReady && (itemId == 1 || itemId == 2 || itemId == 3 || itemId == 4 || itemId == 5)) {
                    ToastUtils.showToast("网络异常，请稍后再试");
                    requestShortUrl();
                    return;
                }
                switch (itemId) {
                    case 1:
                        actionHandler.shareToWeChat(shareInfo);
                        break;
                    case 2:
                        actionHandler.shareToWeChatMoments(shareInfo);
                        break;
                    case 3:
                        actionHandler.shareToQqFriend(shareInfo);
                        break;
                    case 4:
                        actionHandler.shareToQzone(shareInfo);
                        break;
                    case 5:
                        actionHandler.shareAsText(shareInfo);
                        break;
                    // Ids 6, 7, 8 and 10 go to the caller's listener, so with no listener set the
                    // tap only closes the sheet. buildItems never creates ids 6 or 13, but both
                    // are still dispatched if such items appear.
                    case 6:
                    case 7:
                    case 8:
                    case 10:
                        if (listener != null) {
                            listener.onItemClick(itemId);
                        }
                        break;
                    case 9:
                        // Copies the content's image path as plain text; once a short url has been
                        // fetched, that path holds the short url.
                        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", shareInfo.getImagePath());
                        cm.setPrimaryClip(clipData);
                        ToastUtils.showToast(Constants.linkCopiedTip);
                        break;
                    case 11:
                        showDouWordDialog(activity);
                        break;
                    case 12:
                        showQrCodeDialog(activity);
                        break;
                    case 13:
                        ShareLauncher.getInstance().share(activity, shareInfo);
                        break;
                }
            }
        }

    }

    /**
     * Shows DouWordDialog with the content's summary through the activity's fragment manager; does
     * nothing when there is no content.
     */
    private void showDouWordDialog(AppCompatActivity activity) {
        if (shareInfo == null)
            return;
        new DouWordDialog().setContentStr(shareInfo.getSummary()).showDialog(activity.getSupportFragmentManager());
    }

    /**
     * QrCodeDialog receives the content's quote as its share url.
     */
    private void showQrCodeDialog(AppCompatActivity activity) {
        if (shareInfo == null)
            return;
        new QrCodeDialog().setShareUrl(shareInfo.getQuote()).showDialog(activity.getSupportFragmentManager());
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sr);
        try {
            Window window = getWindow();

            // Window setup is skipped when getWindow() returns null, but initViews still runs.
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setWindowAnimations(R.style.dialog_bottom);
            }

            initViews();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    private void onBottomClick(View view) {
        dismiss();
    }


    /**
     * Receives ids 6, 7, 8 and 10. It must be set before the tap for those entries to do more than
     * close the sheet.
     */
    public void setOnItemClickListener(TopicShareItemListener listener) {
        this.listener = listener;
    }

    public interface TopicShareItemListener {
        public void onItemClick(int itemId);
    }
}
