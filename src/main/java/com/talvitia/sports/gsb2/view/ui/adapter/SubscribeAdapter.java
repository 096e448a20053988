/*
 * Binds followed-user entries to rows of layout oy. Each row gets a nickname, a streak badge, a
 * new-count badge, a weekly tally, the follow button's selected state and an avatar.
 * setPlatFormLabel then picks a single material label for the row. Taps on lsw and ls6 are
 * registered as child clicks for the hosting screen to handle.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.FollowLayout1;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.entity.MaterialLabel;
import com.talvitia.sports.gsb2.entity.MaterialLabelCreator;
import com.talvitia.sports.gsb2.model.entity.FocusListBean;
import com.talvitia.sports.gsb2.widget.MaterialLabelView;

import config.ListHelperM;

import java.util.List;

public class SubscribeAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {

    /**
     * Only one label is shown, and the platform label wins over the level label. Both int fields
     * are turned into strings by concatenation before being passed to MaterialLabelCreator. When
     * both lookups return null, the label view is hidden.
     */
    private void setPlatFormLabel(BaseViewHolder holder, FocusListBean.FocusBean item) {
        // 平台标
        MaterialLabel platformMaterial =
                MaterialLabelCreator.platform(item.platformLabel + "");

        // 达人标
        MaterialLabel levelMaterial = MaterialLabelCreator.level(item.levelLabel + "");
        MaterialLabelView labelView = holder.getView(R.id.ls7);
        if (platformMaterial != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(platformMaterial);
        } else if (levelMaterial != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(levelMaterial);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusListBean.FocusBean item, int position) {
        helper.setText(R.id.lsy, item.nickname);
        int streak = item.continuousRed;
        helper.setVisible(R.id.laj, streak > 0);
        helper.setVisible(R.id.lsx, item.newCount > 0);
        // The badge text is always set, even when streak is 0 and the badge is hidden.
        helper.setText(R.id.laj, streak + ListHelperM.SUFFIX);

        // The tally is hidden only when both weekly counts are zero. For example, weekNum 5 and
        // weekWin 3 show "5", the mo string and "3", while 0 and 0 hide l0l.
        boolean course = item.weekNum == 0 && item.weekWin == 0;
        helper.setText(
                R.id.l0l,
                item.weekNum + AppUtils.getString2(R.string.mo) + item.weekWin);
        helper.setVisibleGone(R.id.l0l, !course);

        FollowLayout1 followLayout1 = helper.getView(R.id.lsw);
        followLayout1.setTextTheme(1);
        // The follow button's selected state mirrors isAttention, so a recycled row takes each
        // item's own state.
        followLayout1.setSelected(item.isAttention);

        ImageView headerView = helper.getView(R.id.ls6);
        ImageLoader.loadDefaultPlaceholder(mContext, item.headImgUrl, headerView);

        helper.addOnClickListener(R.id.lsw, R.id.ls6);
        headerView.setBackground(mContext.getResources().getDrawable(R.drawable.es));

        setPlatFormLabel(helper, item);
    }

    public SubscribeAdapter(List<FocusListBean.FocusBean> dataList) {
        super(R.layout.oy, dataList);
    }
}
