/*
 * Binds search results for followable users: nickname, avatar, a streak badge, a new-content
 * marker, a weekly record, a follow toggle and a platform or level label. Taps on the follow
 * control and the avatar go to the adapter's child-click listener. Follow state is only read from
 * the item's isAttention flag.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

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

import app.config.AppConstants;

import java.util.List;

public class MaterialSpecialSearchResultAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {

    public MaterialSpecialSearchResultAdapter(@Nullable List<FocusListBean.FocusBean> data) {
        super(R.layout.oy, data);
    }

    /**
     * The platform label takes precedence; the level label is used only when the platform maps to
     * none, and the view is removed when both do. Both fields are turned into strings before
     * lookup.
     */
    private void setPlatFormLabel(BaseViewHolder helper, FocusListBean.FocusBean item) {
        MaterialLabel lable1 = MaterialLabelCreator
                .platform(item.platformLabel + "");
        MaterialLabel lable2 = MaterialLabelCreator
                .level(item.levelLabel + "");

        MaterialLabelView materialProLable = helper.getView(R.id.ls7);

        if (lable1 != null) {
            materialProLable.setVisibility(View.VISIBLE);
            materialProLable.setLabel(lable1);
        } else if (lable2 != null) {
            materialProLable.setVisibility(View.VISIBLE);
            materialProLable.setLabel(lable2);
        } else {
            materialProLable.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusListBean.FocusBean item, int position) {
        helper.setText(R.id.lsy, item.nickname);
        // The streak badge and the new marker show only for positive counts.
        helper.setVisible(R.id.laj, item.continuousRed <= 0 ? false : true);
        helper.setVisible(R.id.lsx, item.newCount <= 0 ? false : true);
        // The badge text is the streak count with AppConstants.redSuffix appended.
        helper.setText(R.id.laj, item.continuousRed + AppConstants.redSuffix);
        // The weekly text joins the count, the mo resource string and the win count. It is removed
        // only when both numbers are zero.
        helper.setText(R.id.l0l, item.weekNum + AppUtils.getString2(R.string.mo) + item.weekWin);
        helper.setVisibleGone(R.id.l0l, item.weekNum == 0 && item.weekWin == 0 ? false : true);
        FollowLayout1 followLayout = (FollowLayout1) helper.getView(R.id.lsw);
        followLayout.setTextTheme(1);
        followLayout.setSelected(item.isAttention);
        ImageView view = helper.getView(R.id.ls6);
        ImageLoader.loadDefaultPlaceholder(mContext, item.headImgUrl, view);
        helper.addOnClickListener(R.id.lsw, R.id.ls6);

        // The avatar background is set after the load call, on every bind.
        view.setBackground(mContext.getResources().getDrawable(R.drawable.es));
        setPlatFormLabel(helper, item);
    }
}
