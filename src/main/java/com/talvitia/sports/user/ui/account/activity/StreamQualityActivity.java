/*
 * Shows the signed-in user's account page: nickname, personal description, formatted phone, a
 * password row label, the avatar and, for anchors, a room notice row. On each resume it takes the
 * user from UserSession, or fetches it from the server when none is cached, and each display pass
 * writes the user back to the session. Row clicks open editing screens with the current user; the
 * password row also gets the masked phone and the modifyPwd value. Image results go through
 * onActivityResult and photoBack to cropping and upload, then the new URL is saved to the profile
 * and announced on LiveEventBus. Logout clears the follow cache and session, posts logout events
 * and closes the screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talvitia.sports.user.R;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.PhotoPicker;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.dialog.BottomListDialog;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.PhoneUtil;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.SuperTextView;
import com.talvitia.sports.common.widget.ItemClickCallback;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.user.data.LiveDetailEntityV2;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import http.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.user.UserApi;

import app.data.cache.FollowCache;

import io.reactivex.disposables.CompositeDisposable;

import com.talvitia.sports.skin.SkinManager;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 账号与安全界面
 */
public class StreamQualityActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private ImageView ivUserIcon;
    private SuperTextView stvAccountName, stvAccountInfo, stvAccountPhone, stvAccountPass, stvAccountIcon, stvUnregister, stvAnchorNotice;
    private RelativeLayout rlAccountIcon;
    private UserInfo userInfo;
    /**
     * mTempDesc holds the newest anchor notice text from the intent, the server or the
     * KEY_ANCHOR_NOTICE event, and is passed on when the notice row is clicked.
     */
    private String modifyPwd, mTempDesc;
    /**
     * Masked form of the user's mobile number, rebuilt by showAlterPw on each display pass and
     * passed to the password screen.
     */
    private String encryPhone;
    /**
     * Collects the request started by appLoginOut.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private UserApi userHttpApi = new UserApi();
    /**
     * Output path returned by getCropPath for the crop step; photoBack reads it when the crop
     * result (type 3) arrives.
     */
    private String img = "";
    /**
     * File built from img once cropping finishes; updateUserInfo shows it in preference to the
     * uploaded URL when it still exists.
     */
    private File imgFile = null;
    /**
     * Gains the current uid as a string on every showAnchorNotice call.
     */
    List<String> userList = new ArrayList<>();
    /**
     * Bottom list built by showPhotoCameraPop; kept in a field so its item callback can dismiss
     * it.
     */
    BottomListDialog dialog = null;

    /**
     * Registers this activity as the click listener for the account rows, and binds two
     * LiveEventBus observers to this activity's lifecycle.
     */
    @Override
    protected void bindEvent() {
        rlAccountIcon.setOnClickListener(this);
        stvAccountIcon.setOnClickListener(this);
        stvAccountName.setOnClickListener(this);
        stvAccountInfo.setOnClickListener(this);
        stvAccountPhone.setOnClickListener(this);
        stvAccountPass.setOnClickListener(this);
        stvUnregister.setOnClickListener(this);
        stvAnchorNotice.setOnClickListener(this);
        // The logout row is routed to processClick through a lambda rather than through this
        // activity as listener.
        findViewById(R.id.suj).setOnClickListener(v -> processClick(v));

        // Each update re-reads the user from UserSession instead of taking fields from the event;
        // the event's type is the only field used.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(@Nullable UpdateUserInfo s) {
                userInfo = UserSession.getUserInfo();
                if (userInfo != null) {
                    // Type 6 means a password now exists, so the cached user, modifyPwd and the
                    // password row label are all updated.
                    if (s.getType() == 6) {
                        userInfo.setModifyPwd("1");
                        modifyPwd = "1";
                        stvAccountPass.setLeftString(AppUtils.getString2(R.string.z2r));
                    }
                    setUserDataInfo(userInfo);
                }
            }
        });
        //主播房间公告通知
        LiveEventBus.get("KEY_ANCHOR_NOTICE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (s != null) {
                    stvAnchorNotice.setRightString(s);
                    if (stvAnchorNotice.getRightTextView() != null) {
                        stvAnchorNotice.getRightTextView().setSingleLine(true);
                        stvAnchorNotice.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                    }
                    mTempDesc = s;
                }
            }
        });


    }

    /**
     * With a skin loaded the bars use the fixed color resource; without one they use
     * getNavigationBarColor().
     */
    @Override
    protected void initImmersionBar() {
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this)
                    .l0(false, 0.5f)
                    .Q(com.talvitia.sports.baselib.R.color.color_181920)
                    .H();
        } else {
            ImmersionBar.with(this)
                    .k0(true)
                    .Q(getNavigationBarColor())
                    .H();

        }

    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z0f;
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int type, String msg) {
                // Title bar click types 1 and 2 both close the screen; other types are ignored.
                if (type == 2 || type == 1) {
                    finish();
                }
            }
        });
        rlAccountIcon = findViewById(R.id.srw);
        stvAccountIcon = findViewById(R.id.sr6);
        stvAccountName = findViewById(R.id.srx);
        stvAccountInfo = findViewById(R.id.sry);
        stvAccountPhone = findViewById(R.id.srg);
        stvAccountPass = findViewById(R.id.srv);
        stvUnregister = findViewById(R.id.su2);
        ivUserIcon = findViewById(R.id.sr9);
        stvAnchorNotice = findViewById(R.id.sr7);
        // Local variable shadowing the field; the field stays null until loadingData calls
        // setUserDataInfo, and processClick ignores clicks until then.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            modifyPwd = userInfo.getModifyPwd();
        }
        // "1" in modifyPwd selects the label for an existing password. It is read here and set
        // again by a type 6 update.
        stvAccountPass.setLeftString(AppUtils.getString2("1".equals(modifyPwd) ? R.string.z2r : R.string.z2u));
    }

    @Override
    protected void initData() {

    }

    /**
     * Request codes: 2001 is a gallery pick and needs the returned intent for its URI, 2000 is a
     * camera shot and 2002 a finished crop, which carry no intent data. Any exception in this
     * chain is printed and dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //2001 相册返回，2000 拍照返回，2002 裁剪返回
        try {
            if (requestCode == 2001 && data != null) {
                Uri uri = data.getData();
                String path = PhotoPicker.helper.getFilePath(this, uri);
                photoBack(new PhotoCameraUserIconBean(1, uri, path));
            } else if (requestCode == 2000) {
                photoBack(new PhotoCameraUserIconBean(2, null, ""));
            } else if (requestCode == 2002) {
                photoBack(new PhotoCameraUserIconBean(3, null, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloading on every resume makes edits done in child screens show when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadingData();
    }

    /**
     * A cached user is shown at once; without one a loading dialog covers a server fetch, and its
     * callbacks check isFinishing so a closed screen is not touched.
     */
    private void loadingData() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            setUserDataInfo(userInfo);
            updateUserIcon(userInfo);
        } else {
            showDialogLoading(AppUtils.getString2(R.string.zla));
            userHttpApi.getCurrentUserInfo(new HttpCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                        setUserDataInfo(userInfo);
                        updateUserIcon(userInfo);
                        showAnchorNotice(userInfo);
                    }
                }

                @Override
                public void onFailed(int code, String error) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                        showToastMsgShort(error);
                    }
                }
            });
        }
        // The fetched user sets up the anchor notice in onSuccess; a cached one does it here.
        if (userInfo != null) {
            showAnchorNotice(userInfo);
        }
    }

    /**
     * Intent extras decide the row: without isAnchor it is hidden; with it, a non-empty roomDesc
     * is shown directly and an empty one triggers getAnchorNotice for anchorId and the user's uid.
     */
    private void showAnchorNotice(UserInfo userInfo) {
        userList.add(String.valueOf(userInfo.getUid()));
        //主播公告
        String anchorId = getIntent().getStringExtra("anchorId");
        boolean isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        String desc = getIntent().getStringExtra("roomDesc");
        if (isAnchor) {
            stvAnchorNotice.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(desc)) {
                //二次拉取系统公告
                getAnchorNotice(anchorId, userInfo.getUid());
            } else {
                mTempDesc = desc;
                stvAnchorNotice.setRightString(desc);
                if (stvAnchorNotice.getRightTextView() != null) {
                    stvAnchorNotice.getRightTextView().setSingleLine(true);
                    stvAnchorNotice.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        } else {
            stvAnchorNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Stores data in the field and in UserSession before filling the rows; showAlterPw runs last
     * because it reads the field just set. An empty description shows a placeholder string
     * instead.
     */
    public void setUserDataInfo(UserInfo data) {
        userInfo = data;
        UserSession.saveUserInfo(userInfo);
        stvAccountName.setRightString(data.getNickName());
        String mobile = userInfo.getMobile();
        stvAccountPhone.setRightString(PhoneUtil.formatPhone(mobile));
        stvAccountName.getRightTextView().setSingleLine(true);
        stvAccountName.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        if (!TextUtils.isEmpty(data.getPersonalDesc())) {
            stvAccountInfo.setRightString(data.getPersonalDesc());
            if (stvAccountInfo.getRightTextView() != null) {
                stvAccountInfo.getRightTextView().setSingleLine(true);
                stvAccountInfo.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            stvAccountInfo.setRightString(AppUtils.getString2(R.string.zlc));
        }
        showAlterPw();
    }

    /**
     * A null user leaves the current avatar as is.
     */
    public void updateUserIcon(UserInfo data) {
        if (data != null) {
            ImageLoader.loadDefaultPlaceholder(mContext, data.getImg(), ivUserIcon);
        }
    }

    /**
     * 生成中间位打码的手机号
     */
    private void showAlterPw() {
        // a is the count of characters left after reserving four mask characters; k is half of it
        // for each kept side, and l marks an odd remainder.
        int length = userInfo.getMobile().length(); //取得字符个数
        int a = length - 4;
        int l = a % 2;
        int k = a / 2;

        encryPhone = userInfo.getMobile();

        // Numbers shorter than 8 stay unmasked. Length 10: a=6, k=3, giving 3 digits, "****", 3
        // digits. Length 11: a=7 is odd, so p=(11-5)/2=3, giving 3 digits, "*****", 3 digits,
        // still 11 characters.
        if (length >= 8) {
            encryPhone = userInfo.getMobile().substring(0, k) + "****" + userInfo.getMobile().substring(length - k, length);
            if (l != 0) {
                int p = (length - 5) / 2;
                encryPhone = userInfo.getMobile().substring(0, p) + "*****" + userInfo.getMobile().substring(length - p, length);
            }
        }
    }


    /**
     * Does nothing until setUserDataInfo has set the field, so every target screen receives a
     * non-null user. Each branch matches one row by view id.
     */
    @Override
    protected void processClick(View v) {

        if (userInfo == null) {
            return;
        }
        //用户头像
        if (v.getId() == R.id.sr6 || v.getId() == R.id.srw) {
            getUserAddress();
        } else if (v.getId() == R.id.srx) {//昵称
            UpdateCheckActivity.startActivity(this, userInfo);

        } else if (v.getId() == R.id.sry) {//个人简介
            FootBMatchActivity.startActivity(this, userInfo);
        } else if (v.getId() == R.id.srg) {//绑定手机号
            OnServiceActivity.startActivity(this, userInfo);
        } else if (v.getId() == R.id.srv) {//修改密码
            // Passes the masked number built in showAlterPw and the modifyPwd value read in
            // initView or set by a type 6 update.
            SBaseBSetActivity.startActivity(this, userInfo, encryPhone, modifyPwd);
        } else if (v.getId() == R.id.suj) {//退出登录
            showExitLoginDialog();
        } else if (v.getId() == R.id.sr7) {//房间公告
            AudioLiveRoomActivity.startActivity(this, userInfo, mTempDesc);
        } else if (v.getId() == R.id.su2) {//注销账号
            startActivity(new Intent(this, ArCSActivity.class));
        }

    }

    /**
     * Posts a type 4 update carrying the image URL plus the URL alone on KEY_UserUpdateAvatar;
     * this activity's own observer also gets the first post and redraws from the session.
     */
    void sendUserAvatarSuccess(String imgUrl) {
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", imgUrl, ""));
        LiveEventBus.get("KEY_UserUpdateAvatar").post(imgUrl);
    }

    /**
     * The icon row is disabled while the status request runs so repeated taps do not start more
     * requests; both callbacks enable it again. Success opens the avatar-changing screen; failure
     * shows the server message or a fallback string.
     */
    private void getUserAddress() {
        stvAccountIcon.setEnabled(false);
        userHttpApi.getUserStatus(new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String var) {
                stvAccountIcon.setEnabled(true);
                ClearCacheActivity.toAlterUserIconActivity(StreamQualityActivity.this);
            }

            @Override
            public void onFailed(int code, String error) {
                showToastMsgShort(TextUtils.isEmpty(error) ? AppUtils.getString2(R.string.zlq) : error);
                stvAccountIcon.setEnabled(true);
            }
        });

    }


    /**
     * Gallery (1) and camera (2) results both start a crop with request 2002 and keep its output
     * path in img; the crop result (3) turns img into a file and uploads it only if the file
     * exists.
     */
    void photoBack(PhotoCameraUserIconBean uiBean) {
        switch (uiBean.photo_or_camera) {
            case 2:
                String path = imgFile.getAbsolutePath();
                img = PhotoPicker.helper.getCropPath(this, path, 2002);
                break;
            case 1:
                img = PhotoPicker.helper.getCropPath(this, uiBean.pathStr, 2002);
                break;
            case 3:
                imgFile = new File(img);
                if (imgFile.exists()) upAvatar(imgFile);
                break;
        }
    }

    private void openCamera() {

    }


    /**
     * 设置头像
     */
    private void upAvatar(File file) {
        // No network shows a toast and stops; without a login it stops silently, before any
        // loading dialog appears.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.z7);
            return;
        }
        if (!UserSession.isLoggedIn()) return;
        showDialogLoading(AppUtils.getString2(R.string.zl4));
        // On success the returned image URL goes to updateUserInfo to become the profile image;
        // failures show the server message.
        userHttpApi.uploadFile(file, "1", new HttpCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean fileDataBean) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    updateUserInfo(fileDataBean.getImgUrl());
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(error);
                }
            }
        });
    }

    /**
     * 更新用户信息
     *
     * @param url
     */

    void updateUserInfo(String url) {
        // Sends the uploaded URL as headImg; on success the avatar, the cached user and the event
        // listeners are all brought up to date.
        HashMap<String, String> params = new HashMap<>();
        params.put("headImg", url);
        userHttpApi.queryUserFlow(params, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    // The local cropped file is shown when present, so the new avatar appears
                    // without downloading it from the URL.
                    if (imgFile != null && imgFile.exists()) {
                        ImageLoader.loadFile(mContext, imgFile, ivUserIcon, R.drawable.zc2);
                    } else {
                        ImageLoader.loadDefaultPlaceholder(mContext, url, ivUserIcon);
                    }
                    if (userInfo != null) {
                        userInfo.setImg(url);
                        UserSession.saveUserInfo(userInfo);
                    }
                    showToastMsgShort(getString(R.string.z27));
                    sendUserAvatarSuccess(url);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(error);
                }
            }
        });
    }

    /**
     * The follow cache is cleared for the current uid, read before clearUserSession runs; with a
     * uid of 0 that step and the user info reset are skipped.
     */
    private void appLoginOutSuccess() {
        if (UserSession.getUid2() != 0) {
            //退出登录清空关注缓存
            FollowCache.unfollowAll(UserSession.getUid2() + "");
            UserSession.saveUserInfo(null);
        }
        UserSession.clearUserSession();
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();
    }

    /**
     * app 退出登录
     */
    void appLoginOut() {
        // The request's callbacks do nothing and local logout runs immediately after, without
        // waiting for the response.
        compositeDisposable.add(userHttpApi.getUserInfo(
                new HttpCallback<UserInfo>(this) {
                    @Override
                    public void onSuccess(UserInfo var) {
                    }

                    @Override
                    public void onFailed(int code, String error) {

                    }

                }
        ));
        appLoginOutSuccess();
    }

    /**
     * Confirm dismisses the dialog and then logs out; cancel only dismisses. The confirm text is
     * set after show().
     */
    private void showExitLoginDialog() {
        MessageDialog exitDialog = new MessageDialog(this, "", AppUtils.getString2(R.string.zle));
        exitDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (exitDialog != null) {
                    exitDialog.dismiss();
                    appLoginOut();
                }
            }

            @Override
            public void cancel() {
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
            }
        });
        exitDialog.show();
        exitDialog.setConfirmText(AppUtils.getString2(R.string.zj2));
    }

    private void showPhotoCameraPop() {
        // Local list of the two options, shadowing the userList field.
        List<String> userList = new ArrayList<>();
        userList.add(getString(R.string.z2o));
        userList.add(getString(R.string.z2n));
        dialog = new BottomListDialog(mContext, userList);
        dialog.setListener(new ItemClickCallback<String>() {

            @Override
            public void onItemChosen(String data, int position) {
                dialog.dismiss();
                // Position 0 calls openCamera; any other choice only dismisses the dialog.
                if (position == 0) {
                    openCamera();
                }
            }
        });
        dialog.show();

    }

    /**
     * Only a non-null response with a non-empty system notice changes the row and mTempDesc;
     * failures are ignored, leaving the row as it was.
     */
    private void getAnchorNotice(String anchorId, long uid) {
        userHttpApi.getLiveDetail(anchorId, uid, new HttpCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 data) {
                if (data != null) {
                    String mDesc = data.getSystemDesc();
                    if (!TextUtils.isEmpty(mDesc)) {
                        mTempDesc = mDesc;
                        stvAnchorNotice.setRightString(mDesc);
                        if (stvAnchorNotice.getRightTextView() != null) {
                            stvAnchorNotice.getRightTextView().setSingleLine(true);
                            stvAnchorNotice.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });

    }


    /**
     * Back closes the screen directly with finish().
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
