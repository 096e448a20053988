package com.talvitia.sports.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.gsb1.data.ShareUrlData;

import java.util.ArrayList;
import java.util.List;

import app.constants.Constants;
import app.share2.ShareApi;
import callback.RequestCallback;

/**
 * 底部分享面板：分享到各平台（微信好友、朋友圈仅在 showWechat 时出现），以及操作项
 * 6 收藏、7 保存视频、8 举报（非本人）、9 删除（本人）。操作项交给 ShareViewListener 处理；
 * 点击一项会关闭面板。平台项像其他分享面板一样经 QqShareAction 分享，分享后上报统计
 * （ShareStatistics，内容的 extra 与 link）；也像它们一样先取短链接（extra 与 link），存入
 * imagePath，取到之前平台项只提示。
 */
public class ShareDialog extends Dialog {

    private static final int ITEM_WECHAT_FRIEND = 1;
    private static final int ITEM_WECHAT_MOMENTS = 2;
    private static final int ITEM_WEIBO = 5;
    private static final int ITEM_FAVORITE = 6;
    private static final int ITEM_SAVE_VIDEO = 7;
    private static final int ITEM_REPORT = 8;
    private static final int ITEM_DELETE = 9;

    private final Activity activity;
    private final ShareContent shareContent;
    private final boolean showWechat;
    private final boolean showCancel;
    private boolean showOptions;
    private boolean isSelf;
    private boolean isFavorite;
    private ShareViewListener listener;
    private final QqShareAction shareAction;
    private boolean isUrlReady = true;

    /**
     * @param showLoading accepted for the callers; this panel has nothing to load first
     */
    public ShareDialog(Activity activity, ShareContent shareContent, boolean showWechat, boolean showCancel,
                       boolean showLoading) {
        super(activity);
        this.activity = activity;
        this.shareContent = shareContent;
        this.showWechat = showWechat;
        this.showCancel = showCancel;
        this.shareAction = new QqShareAction(activity) {
            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                if (shareContent != null) {
                    ShareStatistics.getInstance().uploadStatistics(shareContent.getExtra(), shareContent.getLink());
                }
            }
        };
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestShortUrl();
    }

    private void requestShortUrl() {
        if (shareContent == null || TextUtils.isEmpty(shareContent.getExtra()) || TextUtils.isEmpty(shareContent.getLink())) {
            return;
        }
        isUrlReady = false;
        new ShareApi().fetchShortUrl(shareContent.getExtra(), shareContent.getLink(), new RequestCallback<ShareUrlData>() {
            @Override
            public void onSuccess(ShareUrlData result) {
                if (result != null && !TextUtils.isEmpty(result.getShortUrl())) {
                    shareContent.setImagePath(result.getShortUrl());
                    isUrlReady = true;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                isUrlReady = false;
            }
        });
    }

    public void setListener(ShareViewListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the operation items: favorite (labelled by isFavorite), save video, and report for
     * others' content or delete for one's own.
     */
    public void setOptions(boolean isSelf, boolean isFavorite) {
        this.showOptions = true;
        this.isSelf = isSelf;
        this.isFavorite = isFavorite;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    private List<ShareItem> buildItems() {
        List<ShareItem> items = new ArrayList<>();
        if (showWechat) {
            items.add(item(ITEM_WECHAT_FRIEND, Constants.LABEL_WECHAT_FRIEND, R.drawable.zrl));
            items.add(item(ITEM_WECHAT_MOMENTS, Constants.LABEL_WECHAT_MOMENTS, R.drawable.zkg));
        }
        items.add(item(ITEM_WEIBO, Constants.LABEL_WEIBO, R.drawable.zrj));
        if (showOptions) {
            items.add(item(ITEM_FAVORITE, isFavorite ? "已收藏" : "收藏", 0));
            items.add(item(ITEM_SAVE_VIDEO, "保存视频", 0));
            if (isSelf) {
                items.add(item(ITEM_DELETE, "删除", 0));
            } else {
                items.add(item(ITEM_REPORT, Constants.LABEL_REPORT, R.drawable.ztr));
            }
        }
        return items;
    }

    private static ShareItem item(int id, String text, int iconRes) {
        ShareItem item = new ShareItem();
        item.setItemId(id);
        item.setText(text);
        item.setIconRes(iconRes);
        return item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = 12 * density;
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        root.setBackground(bg);
        int padding = (int) (12 * density);
        root.setPadding(0, padding, 0, 0);

        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(5);
        int cellWidth = activity.getResources().getDisplayMetrics().widthPixels / 5;
        for (ShareItem item : buildItems()) {
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, padding, 0, padding);
            if (item.getIconRes() != 0) {
                ImageView icon = new ImageView(activity);
                icon.setImageResource(item.getIconRes());
                int size = (int) (44 * density);
                cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            }
            TextView label = new TextView(activity);
            label.setText(item.getText());
            label.setTextColor(Color.parseColor("#333333"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setGravity(Gravity.CENTER);
            cell.addView(label);
            final int itemId = item.getItemId();
            cell.setOnClickListener(v -> onItemClick(itemId, v));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cellWidth;
            grid.addView(cell, params);
        }
        root.addView(grid);

        if (showCancel) {
            TextView cancel = new TextView(activity);
            cancel.setText(Constants.LABEL_CANCEL);
            cancel.setTextColor(Color.parseColor("#333333"));
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            cancel.setGravity(Gravity.CENTER);
            cancel.setOnClickListener(v -> dismiss());
            root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }

        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onItemClick(int itemId, View view) {
        if (!isUrlReady && itemId <= ITEM_WEIBO) {
            // the panel stays open while the short link is asked for again
            ToastUtils.show(Constants.TIP_SHARE_NOT_READY);
            requestShortUrl();
            return;
        }
        dismiss();
        if (itemId == ITEM_WECHAT_FRIEND) {
            shareAction.shareToWeChat(shareContent);
        } else if (itemId == ITEM_WECHAT_MOMENTS) {
            shareAction.shareToWeChatMoments(shareContent);
        } else if (itemId == ITEM_WEIBO) {
            shareAction.shareAsText(shareContent);
        } else if (listener != null) {
            listener.onShareItem(itemId, view);
        }
    }

    public interface ShareViewListener {
        /**
         * @param item 6 favorite, 7 save video, 8 report, 9 delete
         */
        void onShareItem(int item, View view);
    }
}
