/*
 * Binds each CommonBannerInfo to a row of one fixed layout by loading the item's image URL into a
 * circular image view through ImageLoader with a placeholder.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.user.R;

import java.util.List;

public class ActiveCenterRcvAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {

    private Context context;

    public ActiveCenterRcvAdapter(Context context, @Nullable List<CommonBannerInfo> data) {
        super(R.layout.z5w, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
        STCircleImageView SIVIcon = helper.getView(R.id.sx3);
        // The base adapter calls convert once per bound row, and only the image is set here, so
        // rows differ only by their image URL.
        ImageLoader.loadAltPlaceholder(mContext, item.getImgUrl(), SIVIcon);
    }
}
