/*
 * Shows a bottom-anchored share sheet whose entries depend on flags the constructor copies from
 * the ShareContent. The constructor also starts a short-URL request; success stores the short URL
 * as the content's image path and sets isUrlReady, which gates ids 1 to 5. onCreate sizes the
 * window and calls initViews, which builds the list, adapter and listeners and wires the mask and
 * cancel views to close the sheet. A tap closes the sheet first and then shares through
 * QqShareAction, copies the image path, opens a fragment dialog, or passes the id to the
 * registered ItemClickListener.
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

import app.share2.ShareApi;
import callback.RequestCallback;
import app.constants.Constants;
import share.ShareHelper;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailShareDialog2 extends Dialog {

    /**
     * Set once in the constructor: isSpecialMode from isShowWechat, isRestricted from
     * isShowCancel, canCopyLink from isShowLoading and isUseSelectStyle from isSelected;
     * buildItems reads them when the views are built.
     */
    private boolean isSpecialMode;
    private boolean isRestricted;
    private boolean isUseSelectStyle;
    private boolean canCopyLink;
    private ShareContent shareInfo;
    private AppCompatActivity activity;
    private TopicDetialShareAdapter shareAdapter;
    private TextView closeView;
    private QqShareAction shareCallback;
    private View dividerView;
    private boolean isUrlReady = true;//短链接是否准备好

    private ItemClickListener itemClickListener;

    /**
     * shareContent must be non-null, because its flags are read here directly; the later null
     * checks on shareInfo do not cover construction.
     */
    public TopicDetailShareDialog2(@NonNull AppCompatActivity activity,ShareContent shareContent) {
        super(activity, R.style.LiveGiftDialog);
        this.activity = activity;
        this.shareInfo = shareContent;
        isSpecialMode = shareContent.isShowWechat();

        isRestricted = shareContent.isShowCancel();

        canCopyLink = shareContent.isShowLoading();

        isUseSelectStyle = shareContent.isSelected();

        // On success, runs the base handling and then uploads statistics keyed by the content's
        // extra and link, logging any exception so it stays inside the callback.
        this.shareCallback = new QqShareAction(activity){
            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                try {
                    if (shareContent != null){
                        ShareStatistics.getInstance().uploadStatistics(shareContent.getExtra(),shareContent.getLink());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        requestShortUrl();
    }

    private void bindListeners() {
        // Registers a whole-item click rather than a child-view click, and onItemClick still acts
        // only when the view passed in carries the id it checks.
        shareAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter,view,position));
        closeView.setOnClickListener(v-> onCloseClick(v));
    }

    /**
     * Entries are added in a fixed order, each with id, label and icon. Example: not select style,
     * canCopyLink true, poster off, QR on, isSpecialMode and isRestricted false gives 1, 2, 3, 4,
     * 5, 9, 12, 7. That is eight entries, which the five-column grid lays out as five and then
     * three.
     */
    private List<ShareItem> buildItems() {
        List<ShareItem> data = new ArrayList<>();
        // Select style yields exactly one entry: copy (8) when isSpecialMode is set and
        // isRestricted is not, otherwise report (7) with its select-style label.
        if (isUseSelectStyle){
            if (isSpecialMode && !isRestricted){
                ShareItem copy = new ShareItem();
                copy.setItemId(8);
                copy.setText(Constants.LABEL_COPY);
                copy.setIconRes(R.drawable.ztz);
                data.add(copy);
            }else {
                ShareItem report = new ShareItem();
                report.setItemId(7);
                report.setText(Constants.LABEL_REPORT_SELECT_STYLE);
                report.setIconRes(R.drawable.ztr);
                data.add(report);
            }
        }else {
            ShareItem wechatFriend = new ShareItem();
            wechatFriend.setItemId(1);
            wechatFriend.setText(Constants.LABEL_WECHAT_FRIEND);
            wechatFriend.setIconRes(R.drawable.zrl);
            data.add(wechatFriend);

            ShareItem wechatCircle = new ShareItem();
            wechatCircle.setItemId(2);
            wechatCircle.setText(Constants.LABEL_WECHAT_MOMENTS);
            wechatCircle.setIconRes(R.drawable.zkg);
            data.add(wechatCircle);

            ShareItem qq = new ShareItem();
            qq.setItemId(3);
            qq.setText("QQ好友");
            qq.setIconRes(R.drawable.zr2);
            data.add(qq);

            ShareItem qqzone = new ShareItem();
            qqzone.setItemId(4);
            qqzone.setText("QQ空间");
            qqzone.setIconRes(R.drawable.zrb);
            data.add(qqzone);

            // initViews assigns dividerView before calling buildItems, so building the full list
            // hides it, while select style leaves it as laid out.
            if (this.dividerView != null){
                this.dividerView.setVisibility(View.GONE);
            }

            ShareItem sina = new ShareItem();
            sina.setItemId(5);
            sina.setText(Constants.LABEL_WEIBO);
            sina.setIconRes(R.drawable.zrj);
            data.add(sina);

            if (canCopyLink){
                ShareItem copyLink = new ShareItem();
                copyLink.setItemId(9);
                copyLink.setText(Constants.LABEL_COPY_LINK);
                copyLink.setIconRes(R.drawable.zk7);
                data.add(copyLink);
            }

            // With null content neither id 11 nor id 12 is added.
            if (shareInfo != null){
                if (shareInfo.isShowPoster()){
                    ShareItem qrCode = new ShareItem();
                    // Id 11 opens DouWordDialog with the content's summary, whatever the variable
                    // name suggests; id 12 below opens QrCodeDialog with the quote.
                    qrCode.setItemId(11);
                    qrCode.setText(Constants.LABEL_DOU_WORD);
                    qrCode.setIconRes(R.drawable.zrx);
                    data.add(qrCode);
                }

                if (shareInfo.isShowQr()){
                    ShareItem qrCode = new ShareItem();
                    qrCode.setItemId(12);
                    qrCode.setText(Constants.LABEL_QR_CODE);
                    qrCode.setIconRes(R.drawable.zn4);
                    data.add(qrCode);
                }
            }

            // Same copy-or-report choice as select style, but the report entry uses the plain
            // report label.
            if (isSpecialMode && !isRestricted){
                ShareItem copy = new ShareItem();
                copy.setItemId(8);
                copy.setText(Constants.LABEL_COPY);
                copy.setIconRes(R.drawable.ztz);
                data.add(copy);
            }else {
                ShareItem report = new ShareItem();
                report.setItemId(7);
                report.setText(Constants.LABEL_REPORT);
                report.setIconRes(R.drawable.ztr);
                data.add(report);
            }

            // isRestricted both forces report instead of copy above and appends cancel (10) as the
            // last entry.
            if (isRestricted){
                ShareItem cancel = new ShareItem();
                cancel.setItemId(10);
                cancel.setText(Constants.LABEL_CANCEL);
                cancel.setIconRes(R.drawable.ztz);
                data.add(cancel);
            }
        }

        return data;
    }

    /**
     * 请求获取短链接
     */
    private void requestShortUrl(){
        if (shareInfo == null){
            return;
        }
        String createTime = shareInfo.getExtra();
        String md5Str = shareInfo.getLink();
        if (TextUtils.isEmpty(createTime) || TextUtils.isEmpty(md5Str)){
            return;
        }
        // Cleared before sending so that taps on ids 1 to 5 during the request are blocked.
        isUrlReady = false;
        ShareApi shareApi = new ShareApi();
        shareApi.fetchShortUrl(createTime, md5Str, new RequestCallback<ShareUrlData>() {
            @Override
            public void onSuccess(ShareUrlData result) {
                // Reset first so a null result or empty short URL leaves the flag false; only a
                // non-empty short URL is stored and sets it true.
                isUrlReady = false;
                if (result != null){
                    String key = result.getShortUrl();
                    if (!TextUtils.isEmpty(key)){
                        shareInfo.setImagePath(key);
                        isUrlReady = true;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                isUrlReady = false;
            }
        });
    }

    private void initViews() {
        dividerView = findViewById(R.id.d);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.pr);
        closeView = (TextView) findViewById(R.id.pu);
        recyclerView.setLayoutManager(new GridLayoutManager(activity,5));
        List<ShareItem> data = buildItems();
        shareAdapter = new TopicDetialShareAdapter(data);
        recyclerView.setAdapter(shareAdapter);
        bindListeners();

        View maskView = findViewById(R.id.yt);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin is the held value minus 2, in pixels: for 120 the mask starts at 118 and
        // fills the rest of its parent; tapping it closes the sheet.
        layoutParams.setMargins(0, PendingIntHolder.getPendingInt()-2,0,0);
        maskView.setLayoutParams(layoutParams);
        maskView.setOnClickListener(v->onMaskClick(v));
        View cancel = findViewById(R.id.yp);
        cancel.setOnClickListener(v->onCancelClick(v));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.m0){
            Object obj = adapter.getItem(position);
            if (obj instanceof ShareItem){
                // Dismisses before acting, so the fragment dialogs and listener callbacks run with
                // this sheet already closed; the overridden dismiss swallows any error from this
                // call.
                dismiss();
                int itemId = ((ShareItem)obj).getItemId();
                // 如果短链接没有准备好，并且是前5项之一，点击后给出提示
                if (!isUrlReady && (itemId == 1 || itemId == 2 || itemId == 3 || itemId == 4 || itemId == 5)){
                    ToastUtils.show("网络异常，请稍后再试");
                    requestShortUrl();
                }else {
                    switch (itemId){
                        case 11: {
                            showDouWordDialog(activity);
                            break;
                        }
                        case 12: {
                            showQrCodeDialog(activity);
                            break;
                        }
                        case 1: {
                            shareCallback.shareToWeChat(shareInfo);
                            break;
                        }
                        case 2: {
                            shareCallback.shareToWeChatMoments(shareInfo);
                            break;
                        }
                        case 3: {
                            shareCallback.shareToQqFriend(shareInfo);
                            break;
                        }
                        case 4: {
                            shareCallback.shareToQzone(shareInfo);
                            break;
                        }
                        case 5: {
                            shareCallback.shareAsText(shareInfo);
                            break;
                        }
                        case 13: {
                            ShareHelper.getInstance().share(activity,shareInfo);
                            break;
                        }
                        case 9: {
                            // Copy link is not gated on isUrlReady, so it copies the short URL
                            // only if a fetch has already succeeded, and otherwise the content's
                            // original image path.
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText("Label", shareInfo.getImagePath()));
                            ToastUtils.show(Constants.TIP_COPY_SUCCESS);
                        }
                        break;
                        case 6:
                        case 10:
                        case 8:
                        case 7: {
                            // Ids 6, 7, 8 and 10 are passed to the listener as the item id; with
                            // no listener set, the tap only closes the sheet.
                            if (this.itemClickListener != null){
                                this.itemClickListener.onItemSelected(itemId);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Needs an AppCompatActivity for its support fragment manager; with null content no dialog is
     * shown.
     */
    private void showDouWordDialog(AppCompatActivity activity){
        if (shareInfo == null){
            return;
        }
        DouWordDialog dialog = new DouWordDialog();
        dialog.setContentStr(shareInfo.getSummary()).showDialog(activity.getSupportFragmentManager());
    }

    /**
     * Shows the QR dialog built from the content's quote, and does nothing when the content is
     * null.
     */
    private void showQrCodeDialog(AppCompatActivity activity){
        if (shareInfo == null){
            return;
        }
        QrCodeDialog dialog = new QrCodeDialog();
        dialog.setShareUrl(shareInfo.getQuote()).showDialog(activity.getSupportFragmentManager());
    }

    /**
     * Any exception from the base dismiss is logged and swallowed, so the several close paths and
     * the click handler never see it.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s6);

        try {
            Window window = getWindow();
            // If getWindow returns null, only the window settings are skipped; initViews still
            // builds the list.
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setWindowAnimations(R.style.dialog_bottom);
            }

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onMaskClick(View v){
        dismiss();
    }

    private void onCancelClick(View v){
        dismiss();
    }

    /**
     * The listener is read only at tap time, so it can be set any time before the user taps.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onItemSelected receives the item id, such as 7 for report or 10 for cancel, not the adapter
     * position, whatever the parameter name says.
     */
    public interface ItemClickListener{
        void onItemSelected(int position);
    }
}
