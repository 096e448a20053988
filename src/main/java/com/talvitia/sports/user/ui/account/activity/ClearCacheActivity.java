/*
 * Lets the user pick a new profile image from a list of image URLs fetched from the server, then
 * save it. initData shows the stored image and builds adapterList, marking the entry that matches
 * the stored image. Tapping an entry moves the single selected mark, records currentIndex and
 * previews that URL in stcIcon. Tapping tvCenter sends currentUrl as headImg; on success it
 * updates the saved user info, posts the new image on two event-bus keys and closes. Tapping the
 * preview opens the current URL in a full-image browser route.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.talvitia.sports.user.data.UserIconData;
import com.talvitia.sports.user.ui.account.adapter.UserIconListAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.user.UserApi;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClearCacheActivity extends SystemBarActivity {

    private UserApi httpApi = new UserApi();
    private CommonTitleBar commonTitleBar;
    private STCircleImageView stcIcon;
    private UserIconListAdapter adapter = new UserIconListAdapter(new ArrayList<>());
    private String currentUrl;
    /**
     * A value of -1 means nothing is selected; otherwise it is the index in adapterList of the
     * entry whose click flag is set.
     */
    private int currentIndex = -1;
    private List<UserIconData> adapterList = new ArrayList<>();
    private String defIconUrl;
    /**
     * A second UserApi instance, used only to save the chosen image; httpApi loads the list.
     */
    private UserApi userHttpApi = new UserApi();
    private TextView tvCenter;

    /**
     * currentUrl always follows the image last shown in stcIcon, and it is the value the save
     * button sends. The image loads as a 98dp square.
     */
    private void loadHeader(String url) {
        currentUrl = url;

        ImageLoader.loadSizedDefault(mContext, url, stcIcon,
                (int) AppUtils.getDimension(R.dimen.dp_98), (int) AppUtils.getDimension(R.dimen.dp_98));
    }

    public static void toAlterUserIconActivity(Activity activity) {
        Intent intent = new Intent(activity, ClearCacheActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The list is cast to ArrayList, so callers must pass one; the only caller here builds a new
     * ArrayList.
     */
    private void toImageBrowser(Context mContext, List<String> list, int index) {

        ARouter.getInstance().build("/INFORMATION/FeaturedActivity")
                .withStringArrayList("IMG_ARRAY", (ArrayList<String>) list)
                .withInt("IMG_INDEX", index)
                .withBoolean("HIDDEN_SHARE", true)//是否隐藏分享

                .navigation(mContext);
    }

    @Override
    protected void bindEvent() {
        stcIcon.setOnClickListener(v -> {
            // The browser opens only when a URL is known, and it gets a one-item list that starts
            // at index 0.
            if (mContext != null && !TextUtils.isEmpty(currentUrl)) {
                List<String> list = new ArrayList<>();
                list.add(currentUrl);
                toImageBrowser(mContext, list, 0);//打开大图预览
            }
        });

        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title-bar actions 1 and 2 both close the screen without saving.
                if (action == 2 || action == 1)
                    finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!tvCenter.isEnabled()) {
                    tvCenter.setEnabled(true);
                }
                // The size check guards against a stale index after the list is replaced with a
                // shorter one. Clearing the old flag before setting the new one keeps at most one
                // entry marked. Example: entry 2 is marked and the user taps entry 5, so entry 2
                // is cleared, entry 5 is marked and currentIndex becomes 5.
                if (currentIndex != -1 && adapter.getData().size() > currentIndex) {
                    adapterList.get(currentIndex).setClick(false);
                }
                currentIndex = position;
                adapterList.get(currentIndex).setClick(true);
                adapter.notifyDataSetChanged();
                loadHeader(adapterList.get(currentIndex).getStrImage());
            }
        });
        tvCenter.setOnClickListener((v) -> {
            // Nothing is sent while no URL is known, for example when no user info was stored and
            // no entry has been picked.
            if (!TextUtils.isEmpty(currentUrl)) {
                updateUserInfo(currentUrl);
            }
        });

    }

    private void updateUserInfo(String headImg) {

        HashMap<String, String> map = new HashMap<>();
        map.put("headImg", headImg);
        userHttpApi.queryUserFlow(map, new HttpCallback<String>(this) {

            @Override
            public void onSuccess(String success) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    // The local copy changes only after the server accepts the new image, so the
                    // stored user info stays in step with the server.
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setImg(headImg);
                        UserSession.saveUserInfo(userInfo);//重新保存个人信息
                    }
                    showToastMsgShort(getString(R.string.z27));
                    // Listeners hear about the change twice: as an UpdateUserInfo carrying headImg
                    // on KEY_UpdateUserInfo, and as the bare URL on KEY_UserUpdateAvatar.
                    LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", headImg, ""));
                    LiveEventBus.get("KEY_UserUpdateAvatar").post(headImg);
                    ClearCacheActivity.this.finish();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

                // An empty server message is replaced with a fixed string resource, so the toast
                // is never blank.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = AppUtils.getString2(R.string.zlq);
                }

                if (!isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(errorMessage);
                }


            }
        });
    }

    @Override
    protected void initData() {


        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // defIconUrl decides which entry starts out selected when the list arrives; without
            // stored user info, no entry is preselected.
            defIconUrl = userInfo.getImg();
            loadHeader(defIconUrl);
        }
        httpApi.getUserTags(new HttpCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> success) {
                // The list is rebuilt from scratch on each reply. Example: stored URL "b" and
                // reply [a, b, c] mark entry 1 and set currentIndex to 1. If the stored URL
                // appears more than once, every match is marked and currentIndex keeps the last
                // one.
                adapterList.clear();
                UserIconData userIcon;
                for (int i = 0; i < success.size(); i++) {
                    String s = success.get(i);
                    userIcon = new UserIconData();
                    if (!TextUtils.isEmpty(defIconUrl) && defIconUrl.equals(s)) {
                        userIcon.setClick(true);
                        currentIndex = i;
                    } else {
                        userIcon.setClick(false);
                    }
                    userIcon.setStrImage(s);
                    adapterList.add(userIcon);
                }
                adapter.setNewData(adapterList);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = AppUtils.getString2(R.string.zlq);
                }
                if (!isFinishing()) {
                    showToastMsgShort(errorMessage);
                }


            }
        });

    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        // The left icon is replaced only when a skin is loaded.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            commonTitleBar.setLeftImageResource(getResources().getDrawable(R.drawable.zp7));
        }

        stcIcon = (STCircleImageView) findViewById(R.id.sfz);
        ((RecyclerView) findViewById(R.id.sfx)).setAdapter(adapter);
        tvCenter = (TextView) findViewById(R.id.sf6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zeu;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }
}
