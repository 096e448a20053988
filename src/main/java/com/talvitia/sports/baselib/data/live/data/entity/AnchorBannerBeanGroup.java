package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.common.data.bean.LevelComparable;
import java.util.List;

/**
 * The banner row of the live recommend page (row type 1, first in order).
 */
public class AnchorBannerBeanGroup implements LevelComparable {

    @SerializedName("bannerBeans")
    private List<CommonBannerInfo> bannerBeans;

    public AnchorBannerBeanGroup() {
    }

    public AnchorBannerBeanGroup(List<CommonBannerInfo> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public List<CommonBannerInfo> getBannerBeans() {
        return bannerBeans;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
