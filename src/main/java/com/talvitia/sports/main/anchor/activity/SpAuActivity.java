/*
 * Hosts the application web page: it adds AnchorApplyWebFragment with the launching intent's
 * extras as its arguments, shows the titles the fragment posts on the event bus, and lets the page
 * take over the back key. When an image is picked, the first file is uploaded through LiveApi and
 * its URL is handed back to the page by calling onImgBack with the type recorded when the pick
 * started. Permission results open the matching picker when nothing was denied.
 */
package com.talvitia.sports.main.anchor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.main.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhihu.matisse.internal.entity.Item;

import app.api.LiveApi;

import http.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import imagepicker.ImagePicker;
import imagepicker.PickCallback;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 认证页面
 */
@Route(path = "/LIVE/SpAuActivity")
public class SpAuActivity extends SystemBarActivity {
    /**
     * 获取相机权限
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1000;
    /**
     * 获取相册权限
     */
    private static final int REQUEST_CODE_ALBUM_PERMISSION = 1001;

    private static final int REQUEST_CODE_CAMERA_RESULT = 1002;
    private static final int REQUEST_CODE_ALBUM_RESULT = 1003;

    private List<String> permissionList = new ArrayList<>();
    private ImageView ivBack;
    private TextView tvTitle;
    private AnchorApplyWebFragment anchorApplyWebFragment;
    /**
     * Name of a JavaScript function set through setOnBackPressed; while it is non-empty, the back
     * key goes to the page instead of going back or closing.
     */
    private String onBackPressedCallback;
    /**
     * Set by startOpenAlbum and startOpenCamera and passed back unchanged as the second argument
     * of onImgBack after an upload.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.r1;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ivBack = findView(R.id.ad);
        tvTitle = findView(R.id.yj);

        anchorApplyWebFragment = new AnchorApplyWebFragment();
        Bundle bundle;
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
            // The extras, such as the URL, title and JS type sent by TopDetailActivity, become the
            // fragment's arguments; with no extras the fragment gets none.
            if (bundle != null) {
                anchorApplyWebFragment.setArguments(bundle);
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(R.id.ah, anchorApplyWebFragment);
        beginTransaction.commit();
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void bindEvent() {
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> {
                onBackPressed();
            });
        }
        // Same key AnchorApplyWebFragment posts to, since this instance is the fragment's
        // activity; a null title is shown through ValueUtils.nonNullString.
        LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + this.hashCode(), String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable final String title) {
                        tvTitle.setText(ValueUtils.nonNullString(title));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // 网页设置了返回回调时交由网页处理
        if (!TextUtils.isEmpty(onBackPressedCallback)) {
            if (anchorApplyWebFragment != null) {
                WebView webView = anchorApplyWebFragment.getWebView();
                if (webView != null) {
                    webView.loadUrl("javascript:" + onBackPressedCallback + "(\"" + "" + "\")");
                }
            }
            return;
        }
        if (anchorApplyWebFragment != null) {
            // Otherwise the fragment goes back in web history or finishes this activity.
            anchorApplyWebFragment.back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // -1 is PackageManager.PERMISSION_DENIED, and one denied entry is enough to show the
            // toast; an empty result array finds no denial and opens the camera.
            for (int result : grantResults) {
                if (result == -1) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
            if (hasPermissionDismiss) {
                ToastUtils.show("请确认手机拍照或选取相册照片等相关权限");
            } else {
                openCamera();
            }
        } else if (requestCode == REQUEST_CODE_ALBUM_PERMISSION) {
            // Same check for the album request; with nothing denied the album picker opens.
            for (int result : grantResults) {
                if (result == -1) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
            if (hasPermissionDismiss) {
                ToastUtils.show("请确认手机拍照或选取相册照片等相关权限");
            } else {
                openAlbum();
            }
        }
    }

    public void setPageTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setOnBackPressed(String onBackPressed) {
        onBackPressedCallback = onBackPressed;
    }

    public void startOpenAlbum(final String type) {
        this.type = type;
    }

    public void startOpenCamera(final String type) {
        this.type = type;
        permissionList.clear();

        int count = permissionList.size();
        if (count > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[count]),
                    REQUEST_CODE_CAMERA_PERMISSION);
        } else {
            openCamera();
        }
    }

    private void openAlbum() {
        // Asks for one image; cancelling does nothing, so there is no upload and no call to the
        // page.
        ImagePicker.pickImage(SpAuActivity.this, 1, new PickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uriList, List<Item> selected) {
                onAlbumBack(paths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void openCamera() {
        // Same picker call as openAlbum, also for one image, but results go to onCameraBack.
        ImagePicker.pickImage(SpAuActivity.this, 1, new PickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uriList, List<Item> selected) {
                onCameraBack(paths);
            }

            @Override
            public void cancel() {
            }
        });
    }


    private void onCameraBack(List<String> paths) {
        // Only the first path is used, and only if that file exists; a null or empty list or a
        // missing file ends with no upload and no message.
        if (paths != null && paths.size() != 0) {
            String string = paths.get(0);
            File temp = new File(string);
            if (temp.exists()) {
                upImageFile(temp);
            }
        }
    }

    private void onAlbumBack(List<String> paths) {
        if (paths != null && paths.size() != 0) {
            String path = paths.get(0);
            File imageFile = new File(path);
            if (imageFile.exists()) {
                upImageFile(imageFile);
            }
        }
    }

    private void upImageFile(File file) {
        // The loading dialog is hidden in both onSuccess and onFailed, so either callback closes
        // it.
        showDialogLoading(getString(R.string.zo));
        httpApi.uploadFile(file, "image", 0, new HttpCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(final FileDataBean dataBean) {
                hideDialogLoading();
                if (dataBean != null) {
                    if (anchorApplyWebFragment != null) {
                        WebView webView = anchorApplyWebFragment.getWebView();
                        if (webView != null) {
                            // For imgUrl a.png and type front this loads
                            // javascript:onImgBack("a.png", "front"); nothing is sent if the
                            // fragment or its web view is gone.
                            webView.loadUrl("javascript:" + "onImgBack(\"" + dataBean.imgUrl + "\", \"" + type + "\")");
                        }
                    }
                } else {
                    // A success with no data is shown with the same string onFailed uses as its
                    // fallback.
                    ToastUtils.show(getString(R.string.ll));
                }
            }

            @Override
            public void onFailed(int errorCode, final String errorMsg) {
                hideDialogLoading();
                // The server message is shown when present; an empty one falls back to
                // R.string.ll.
                ToastUtils.show(TextUtils.isEmpty(errorMsg) ? getString(R.string.ll) : errorMsg);
            }
        });
    }

    /**
     * Created with the activity and used only by upImageFile.
     */
    private LiveApi httpApi = new LiveApi();
}
