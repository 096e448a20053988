/*
 * Binds each LoginGift to a row of a fixed layout, showing its image, its copywriting and a claim
 * button whose background and text follow the gift's status and the user's login state.
 */
package com.talvitia.sports.main.gift;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.itemdata.LoginGift;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

public class RegisterListAdapter extends BaseQuickAdapter<LoginGift, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, LoginGift giftVo, int position) {
        ImageView ivMsg = helper.getView(R.id.z43);
        ImageLoader.loadImage(mContext, giftVo.getAppImg(), ivMsg);
        TextView tvName = helper.getView(R.id.z4u);
        tvName.setText(giftVo.getCopywriting());
        RelativeLayout rlStatus = helper.getView(R.id.z4k);
        TextView tvStatus = helper.getView(R.id.z4r);
        // Registers the claim area for BaseQuickAdapter's child click callback, so its taps reach
        // whoever sets the adapter's item child click listener.
        helper.addOnClickListener(R.id.z4k);
        // Status 1 means claimed; any other value, 0 included, gets the unclaimed style.
        if (giftVo.getStatus() == 1) {
            rlStatus.setBackgroundResource(R.drawable.zbe);
            tvStatus.setText("已领取");
        } else {
            rlStatus.setBackgroundResource(R.drawable.zb0);
            // Login state is read at bind time, so this text changes only when the row is bound
            // again.
            if (UserSession.isLoggedIn()) {
                tvStatus.setText("立即领取");
            } else {
                tvStatus.setText("注册领取");
            }
        }
    }

    public RegisterListAdapter(@Nullable List<LoginGift> data) {
        super(R.layout.ut, data);
    }

}
