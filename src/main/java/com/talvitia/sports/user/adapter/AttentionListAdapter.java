/*
 * Binds followed-account rows from AttentionItemData into layout nk: nickname, formatted fan
 * count, follow state, a 44dp avatar, an optional level image and a live or not-live background
 * with its icon. Each branch sets both visibility and content, so recycled rows are fully reset.
 * Only the follow view t8 is registered for child clicks.
 */
package com.talvitia.sports.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.common.widget.FollowLayout1;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.AttentionItemData;

import java.util.List;

/**
 * 关注
 */
public class AttentionListAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public AttentionListAdapter(@Nullable List<AttentionItemData> data) {
        super(R.layout.nk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(R.id.t8);

        helper.setText(R.id.t1, item.getNickname());
        // fansCount is text; it is parsed to a long, shortened by formatCountLong and placed into
        // the zjx format string.
        helper.setText(R.id.tt, String.format(AppUtils.getString2(R.string.zjx), NumberFormatUtils.formatCountLong(ParseUtils.parseLong(item.getFansCount()))));

        FollowLayout1 followLayout = helper.getView(R.id.t8);
        followLayout.setTextTheme(1);
        followLayout.setSelected(item.isIsAttention());

        //头像
        ImageLoader.loadSizedDefault(mContext, item.getHeadImgUrl()
                , (ImageView) helper.getView(R.id.tb)
                , (int) AppUtils.getDimension2(R.dimen.dp_44)
                , (int) AppUtils.getDimension2(R.dimen.dp_44));
        ImageView imgrank = (ImageView) helper.getView(R.id.tq);
        // An empty level image URL hides the badge, so a recycled row does not show the previous
        // user's badge.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            imgrank.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getLevelImg(), imgrank);
        } else {
            imgrank.setVisibility(View.GONE);
        }
        // Only the exact text "1" counts as live; any other value, including null, uses the
        // not-live background and icon.
        if ("1".equals(item.getLiveStatus())) {
            helper.getView(R.id.tm).setBackgroundResource(R.drawable.z2i);
            ImageLoader.loadResourceId(mContext, R.drawable.z50, helper.getView(R.id.tp));
        } else {
            helper.getView(R.id.tm).setBackgroundResource(R.drawable.z2f);
            ImageLoader.loadResourceId(mContext, R.drawable.z5s, helper.getView(R.id.tp));
        }

        helper.addOnClickListener(R.id.t8);
    }
}
