/*
 * Shows a bottom-anchored sheet with two entries, copy (id 7) and share as text (id 11), in a
 * five-column grid. As in InfoShareDialog, the constructor starts a short-URL request, and a
 * successful reply stores the short URL as the content's image path and sets isUrlReady. Here
 * copying is also held back until that flag is set, so a copy made after the reply gets the short
 * URL. A successful share posts a success event on LiveEventBus and then uploads statistics. The
 * sheet closes after any tap except a blocked one.
 */
package com.talvitia.sports.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.gsb1.data.ShareUrlData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.share2.ShareApi;
import callback.RequestCallback;
import app.constants.Constants;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteShareDialog extends Dialog {

    private Context context;
    private ShareContent shareInfo;
    private InfoShareAdapter shareAdapter;
    private TextView closeView;
    /**
     * Starts true so that content lacking an extra or link, which never triggers a request, is not
     * blocked; a pending request clears it.
     */
    private boolean isUrlReady = true;
    private QqShareAction shareCallback;

    public InviteShareDialog(@NonNull Activity activity, ShareContent shareContent) {
        super(activity, R.style.common_dialog);
        this.context = activity;
        this.shareInfo = shareContent;
        this.shareCallback = new QqShareAction(activity){
            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                // Posted before the statistics upload, on key KEY_INVITE_SHARE_SUCCESS with value
                // SUCCESS, so subscribers hear of the share even if the upload throws.
                LiveEventBus.get("KEY_INVITE_SHARE_SUCCESS", String.class).post("SUCCESS");
                try {
                    if (shareContent != null){
                        ShareStatistics.getInstance().uploadStatistics(shareContent.getExtra(),shareContent.getLink());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // Runs before onCreate; the reply only updates shareInfo and isUrlReady, so it does not
        // matter whether the views exist yet.
        requestShortUrl();
    }

    private void setListeners() {
        shareAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter,view,position));
        closeView.setOnClickListener(v-> onCloseClick(v));
    }

    private List<ShareItem> buildItems() {
        List<ShareItem> data = new ArrayList<>();

        ShareItem share = new ShareItem();
        // Copy is added first, so it takes the first grid cell and share-as-text takes the second.
        share.setItemId(7);
        data.add(share);

        ShareItem shareItem = new ShareItem();
        shareItem.setItemId(11);
        data.add(shareItem);

        return data;
    }

    /**
     * 请求获取短链接
     */
    private void requestShortUrl(){
        // Null content, or an empty extra or link, means no request, and isUrlReady keeps its
        // current value.
        if (shareInfo == null){
            return;
        }
        String createTime = shareInfo.getExtra();
        String md5Str = shareInfo.getLink();
        if (TextUtils.isEmpty(createTime) || TextUtils.isEmpty(md5Str)){
            return;
        }
        // Cleared before sending so that taps on guarded ids during the request show the tip
        // rather than acting.
        isUrlReady = false;
        ShareApi shareApi = new ShareApi();
        shareApi.fetchShortUrl(createTime, md5Str, new RequestCallback<ShareUrlData>() {
            @Override
            public void onSuccess(ShareUrlData result) {
                // Reset first so a null result or empty short URL leaves it false; only a
                // non-empty short URL replaces the image path and sets it true.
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

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.pr);
        closeView = (TextView) findViewById(R.id.pu);
        recyclerView.setLayoutManager(new GridLayoutManager(context,5));
        List<ShareItem> data = buildItems();
        shareAdapter = new InfoShareAdapter(data);
        recyclerView.setAdapter(shareAdapter);
        // setListeners depends on shareAdapter and closeView being assigned, so it has to stay
        // after them.
        setListeners();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.m0){
            Object obj = adapter.getItem(position);
            if (obj instanceof ShareItem){
                int itemId = ((ShareItem)obj).getItemId();
                // 如果短链接没有准备好，并且是前5项之一或复制项，点击后给出提示
                if (!isUrlReady && (itemId == 1 || itemId == 2 || itemId == 3 || itemId == 4 || itemId == 5 || itemId == 7)){
                    ToastUtils.show(Constants.TIP_SHARE_NOT_READY);
                    requestShortUrl();
                    return;
                }else {
                    switch (itemId){
                        case 11: {
                            shareCallback.shareAsText(shareInfo);
                        }
                        break;
                        case 7: {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the image path, which is the short URL here because the guard
                            // above only lets id 7 through once the fetch has succeeded or no
                            // fetch was needed.
                            clipboard.setPrimaryClip(ClipData.newPlainText("Label", shareInfo.getImagePath()));
                            ToastUtils.show(Constants.TIP_COPY_SUCCESS);
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
        }
        // Closes the sheet after copy, share-as-text or any other id; only the blocked path
        // returns before this.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s9);

        // Errors in window setup or list building are only logged, and if they occur before
        // setListeners the sheet has no tap or close handlers.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // The sheet spans the full width at the bottom.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);

            initRecyclerView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
