/*
 * Fetches the nobility (VIP) configuration through LiveApi and publishes two LiveData streams: one
 * for the tier list and one for the current user's VIP state. loadNobilityConfig sorts the tiers
 * from the highest "sorted" value to the lowest. It then runs every config* helper on each tier to
 * fill in its picture and display texts before posting the list. Both loadNobilityConfig and
 * refreshUserVipInfo pass the response to setUserVipInfo. That method merges anchor fields from
 * the shared param with balance and nobility fields from the response, so param should be set
 * before loading.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.live.UserVipInfo;
import com.talvitia.sports.baselib.data.live.data.entity.VipConfig;
import com.talvitia.sports.baselib.data.live.data.entity.VipData;
import com.talvitia.sports.baselib.data.live.data.entity.VipHomeParam;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.main.R;

import app.api.LiveApi;

import callback.ApiCallback;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import resource.Resource;

public class VipHomeVM extends BaseViewModel {
    private LiveApi api = new LiveApi();
    /**
     * Supplies the anchor name, id and chat id that setUserVipInfo copies on every update;
     * setParam replaces it as a whole.
     */
    private VipHomeParam param = new VipHomeParam();
    /**
     * Mutated in place and posted again on each update, so observers receive the same instance
     * every time.
     */
    private UserVipInfo userVipInfo = new UserVipInfo();
    public MutableLiveData<Resource<UserVipInfo>> liveUserVipData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<VipData>>> liveVipConfig = new MutableLiveData<>();
    // Higher "sorted" value first
    private Comparator sort = new Comparator<VipData>() {
        @Override
        public int compare(VipData left, VipData right) {
            // Both values are parsed from strings on every comparison; tiers with sorted 5, 1 and
            // 3 end up ordered 5, 3, 1.
            int lSorted = ParseUtils.parseInt(left.getSorted());
            int rSorted = ParseUtils.parseInt(right.getSorted());
            if ((lSorted - rSorted) > 0) {
                return -1;
            } else if ((lSorted - rSorted) < 0) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    public VipHomeVM(@NonNull Application application) {
        super(application);
    }

    public VipHomeParam getParam() {
        return param;
    }

    public void setParam(VipHomeParam param) {
        this.param = param;
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    public void loadNobilityConfig() {
        ApiCallback<VipConfig> callback = new ApiCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                if (data != null) {
                    List<VipData> list = data.getList();
                    if (list != null && !list.isEmpty()) {
                        // Sorting runs before the display helpers, so the posted list is already
                        // in descending tier order.
                        Collections.sort(list, sort);
                        for (int i = 0; i < list.size(); i++) {
                            VipData vipData = list.get(i);
                            configPic(vipData);
                            configMount(vipData);
                            // configDiscount overwrites the raw discount string with display text,
                            // so each item must pass through this loop only once.
                            configDiscount(vipData);
                            configNoble(vipData);
                            configTalk(vipData);
                            configSeat(vipData);
                            configBroadcast(vipData);
                            configHorn(vipData);
                        }
                        Resource<List<VipData>> resource = new Resource<>();
                        resource.setData(list);
                        liveVipConfig.setValue(resource);
                    } else {
                        // An empty list is reported as a failure, yet the user info below is still
                        // refreshed from the same response.
                        onFailed(-1, "暂无数据");
                    }
                    setUserVipInfo(data);
                } else {
                    onFailed(-1, "暂无数据");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Shared by the null and empty branches above and by request failures, so
                // observers get a Resource that carries only the code and message.
                Resource<List<VipData>> resource = new Resource<>();
                resource.setError(code, message);
                liveVipConfig.setValue(resource);
            }
        };
        api.getNobilityInfo(callback);
    }

    /**
     * Refreshes only the user VIP state from the same endpoint; failures are ignored and the tier
     * list is left untouched.
     */
    public void refreshUserVipInfo() {
        ApiCallback<VipConfig> callback = new ApiCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                if (data != null) {
                    setUserVipInfo(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        };
        api.getNobilityInfo(callback);
    }

    /**
     * Posts the merged result even when config is null, in which case only the anchor fields from
     * param change. When the response has no nobility object, the VIP flag and badge fields keep
     * whatever an earlier call stored.
     */
    public void setUserVipInfo(VipConfig config) {
        if (userVipInfo == null) {
            userVipInfo = new UserVipInfo();
        }
        userVipInfo.setAnchorName(param.getAnchorName());
        userVipInfo.setAnchorId(param.getAnchorId());
        userVipInfo.setChatId(param.getChatId());
        if (config != null) {
            userVipInfo.setBalance(config.getBalance());
            userVipInfo.setUnTopUpBalance(config.getUnTopUpBalance());
            userVipInfo.setTopUpBalance(config.getTopUpBalance());
            UserVipInfo user = config.getNobility();
            if (user != null) {
                userVipInfo.setVip(true);
                userVipInfo.setBadgeUrl(user.getBadgeUrl());
                userVipInfo.setExpireDate(user.getExpireDate());
                userVipInfo.setName(user.getName());
                userVipInfo.setSorted(user.getSorted());
            }
        }
        Resource<UserVipInfo> resource = new Resource<>();
        resource.setData(userVipInfo);
        // MutableLiveData.setValue must be called from the main thread.
        liveUserVipData.setValue(resource);
    }

    /**
     * Matches the tier name exactly against five known names; any other name leaves the picture
     * resource unset.
     */
    private void configPic(VipData data) {
        String name = data.getName();
        if ("皇帝".equals(name)) {
            data.setPicResId(R.drawable.zc0);
        } else if ("公爵".equals(name)) {
            data.setPicResId(R.drawable.zc8);
        } else if ("侯爵".equals(name)) {
            data.setPicResId(R.drawable.zc5);
        } else if ("子爵".equals(name)) {
            data.setPicResId(R.drawable.zcu);
        } else if ("骑士".equals(name)) {
            data.setPicResId(R.drawable.zc4);
        }
    }

    /**
     * Uses the same exact-name match as configPic; unknown names leave the mount text unset.
     */
    private void configMount(VipData data) {
        String name = data.getName();
        if ("皇帝".equals(name)) {
            data.setMount("豪气元龙，君临天下\n高级入场特效");
        } else if ("公爵".equals(name)) {
            data.setMount("麒麟异兽，踏云而来\n高级入场特效");
        } else if ("侯爵".equals(name)) {
            data.setMount("烈焰白虎，神威如狱\n公屏入场通知");
        } else if ("子爵".equals(name)) {
            data.setMount("獠牙飞豹，震嚎八方\n公屏入场通知");
        } else if ("骑士".equals(name)) {
            data.setMount("炙热火马，赫赫威名\n公屏入场通知");
        }
    }

    /**
     * Turns the parsed discount ratio into display text by multiplying by ten and rounding half-up
     * to one decimal. A discount of 0.85 becomes 8.5, giving "惊喜礼遇\n续费8.5折". A value not above
     * zero yields an empty string.
     */
    private void configDiscount(VipData data) {
        float discount = ParseUtils.parseFloat(data.getDiscount());
        StringBuilder builder = new StringBuilder();
        if (discount > 0) {
            float f = new BigDecimal(discount * 10).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            builder.append("惊喜礼遇\n").append("续费").append(f).append("折");
        }
        data.setDiscount(builder.toString());
    }

    private void configNoble(VipData data) {
        StringBuilder builder = new StringBuilder();
        builder.append("专属身份").append("\n").append(data.getName()).append("勋章");
        data.setNoble(builder.toString());
    }

    /**
     * Uses the tier's sorted value as its level. With sorted 3 and a valid count of "5", the text
     * reads "尊享3级气泡5个\n解锁1～3级粉丝弹幕"; a level of 1 or less unlocks only level 1.
     */
    private void configTalk(VipData data) {
        int count = ParseUtils.parseInt(data.getSorted());
        String talk = data.getValidCount();
        StringBuilder builder = new StringBuilder();
        builder.append("尊享").append(count).append("级气泡").append(talk).append("个");
        builder.append("\n解锁");
        if (count > 1) {
            builder.append("1～").append(count).append("级粉丝弹幕");
        } else {
            builder.append("1级粉丝弹幕");
        }
        data.setTalk(builder.toString());
    }

    private void configSeat(VipData data) {
        data.setSeat("上座直播间贵宾席\n彰显高贵");
    }

    /**
     * Only the tier named "皇帝" gets the platform-wide broadcast text; every other tier gets the
     * room text.
     */
    private void configBroadcast(VipData data) {
        if ("皇帝".equals(data.getName())) {
            data.setBroadCast("开通续费时\n全平台广播");
        } else {
            data.setBroadCast("开通续费时\n房间广播");
        }
    }

    /**
     * Sets the horn flag explicitly for every tier, and it is true only for "皇帝".
     */
    private void configHorn(VipData data) {
        if ("皇帝".equals(data.getName())) {
            data.setHorn(true);
        } else {
            data.setHorn(false);
        }
    }
}
