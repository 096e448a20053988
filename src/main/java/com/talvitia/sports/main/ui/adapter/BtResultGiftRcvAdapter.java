/*
 * Binds gifts into cells showing an icon, a shortened name, a price whose unit depends on the gift
 * type, and a background that marks the selected gift.
 */
package com.talvitia.sports.main.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.utils.ImageUrlUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.main.R;

import java.util.List;

/**
 * 赠送礼物列表 Adapter
 */
public class BtResultGiftRcvAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {

    public BtResultGiftRcvAdapter(@Nullable List<Gift> data) {
        super(R.layout.g7, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gift item, int position) {
        ImageView mImaGift = helper.getView(R.id.za8);
        // 礼物图标
        ImageLoader.loadWithoutTransition(mContext, ImageUrlUtils.chooseImageUrl(item.getAnimationUrl(), item.getImgUrl()), mImaGift);
        //礼物名称
        String name = item.getName();
        String giftName = name;
        // Names longer than 4 characters keep their first 4 and get "..." appended, so a
        // 6-character name shows 4 characters plus "...". getName must not return null because
        // length() is called on it.
        if (name.length() > 4) {
            giftName = name.substring(0, 4) + "...";
        }
        helper.setText(R.id.zas, giftName);
        //礼物价格
        if (item.getType() == 1) {
            helper.setText(R.id.za0, item.getIntegral() + "球票");
        } else {
            helper.setText(R.id.za0, StringFormatUtils.centsToYuanSimple(item.getPrice()) + "球钻");
        }
        //按钮
        LinearLayout llSend = helper.getView(R.id.zat);
        // Both branches set a background, so a recycled cell never keeps the previous gift's
        // selected look.
        if (item.isSelectState()) {
            llSend.setBackgroundResource(R.drawable.kv);
        } else {
            llSend.setBackgroundColor(0xFFFFFDFA);
        }
    }
}
