/*
 * Binds each AttentionItemData row into layout z58 for a BaseQuickAdapter list: nickname, streak
 * badge, new-content marker, weekly record, follow button state, avatar and one label. convert
 * runs for every bound row and calls setPlatFormLabel last to choose the single label.
 */
package com.talvitia.sports.user.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.FollowLayout;
import com.talvitia.sports.gsb2.entity.MaterialLabel;
import com.talvitia.sports.gsb2.entity.MaterialLabelCreator;
import com.talvitia.sports.gsb2.widget.MaterialLabelView;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.AttentionItemData;

import app.config.AppConstants;

import java.util.List;

public class AttentionExpertAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public AttentionExpertAdapter(@Nullable List<AttentionItemData> data) {
        super(R.layout.z58, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(R.id.lsw);
        helper.setText(R.id.lsy, item.getNickname());

        // The streak badge and new marker show only for positive counts; the streak text is still
        // set on every bind.
        helper.setVisible(R.id.laj, item.getContinuousRed() > 0);
        helper.setVisible(R.id.lsx, item.getNewCount() > 0);

        helper.setText(R.id.laj, item.getContinuousRed() + AppConstants.CONTINUOUS_RED_SUFFIX);
        // Shows the week count, a separator string and the week win count, for example 5,
        // separator, 3. The line is hidden only when both counts are zero.
        helper.setText(R.id.l0l, item.getWeekCount() + AppUtils.getString2(R.string.zj9) + item.getWeekWinCount());
        helper.setVisibleGone(R.id.l0l, item.getWeekCount() != 0 || item.getWeekWinCount() != 0);

        FollowLayout txvFix = helper.getView(R.id.lsw);
        txvFix.setTextTheme(1);
        // The selected state mirrors whether the user already follows this expert.
        txvFix.setSelected(item.isIsAttention());

        ImageView imgIcon = helper.getView(R.id.ls6);
        ImageLoader.loadDefaultPlaceholder(mContext, item.getHeadImgUrl(), imgIcon);

        // Registers the follow button and the avatar for the item-child click listener, so
        // handlers can tell them apart by view id.
        helper.addOnClickListener(R.id.lsw, R.id.ls6);
        imgIcon.setBackground(mContext.getResources().getDrawable(R.drawable.es));

        setPlatFormLabel(helper, item);
    }

    /**
     * The platform label is preferred, and the level label is used only when the platform creator
     * returns null. The view is hidden when both are null, so a recycled row does not keep an old
     * label.
     */
    private void setPlatFormLabel(BaseViewHolder helper, AttentionItemData data) {
        MaterialLabel materialPlatformLabel = MaterialLabelCreator.platform(data.getPlatformLabel());
        MaterialLabel materialLevelLabel = MaterialLabelCreator.level(data.getLevelLabel());
        MaterialLabelView materialLabelView = helper.getView(R.id.ls7);

        if (materialPlatformLabel != null) {
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(materialPlatformLabel);
        } else if (materialLevelLabel != null) {
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(materialLevelLabel);
        } else {
            materialLabelView.setVisibility(View.GONE);
        }
    }
}
