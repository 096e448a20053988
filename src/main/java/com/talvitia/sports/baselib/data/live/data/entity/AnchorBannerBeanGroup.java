package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AnchorBannerBeanGroup {

    @SerializedName("bannerBeans")
    private List bannerBeans;

    public AnchorBannerBeanGroup() {
    }

    public List getBannerBeans() {
        return bannerBeans;
    }
}
