/*
 * Binds ranking rows to the R.layout.ig item: nickname, an optional description, a new-count
 * marker, one label, follow state and avatar. The avatar and the follow button are registered as
 * child-click targets, so taps on them reach the adapter's child-click listener.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.FollowLayout1;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.entity.MaterialLabel;
import com.talvitia.sports.gsb2.entity.MaterialLabelCreator;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;
import com.talvitia.sports.gsb2.widget.MaterialLabelView;

import java.util.List;

public class CelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    public CelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.ig, data);
    }

    /**
     * The platform label takes precedence over the level label; if MaterialLabelCreator returns
     * null for both, the label view is hidden.
     */
    private void setLabel(BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        MaterialLabel platform = MaterialLabelCreator.platform(item.getPlatformLabel() + "");
        MaterialLabel level = MaterialLabelCreator.level(item.getLevelLabel() + "");
        MaterialLabelView viewBase = helper.getView(R.id.ls7);
        if (platform != null) {
            viewBase.setVisibility(View.VISIBLE);
            viewBase.setLabel(platform);
        } else if (level != null) {
            viewBase.setVisibility(View.VISIBLE);
            viewBase.setLabel(level);
        } else {
            viewBase.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        FollowLayout1 viewBase = helper.getView(R.id.lsw);
        ImageView imageView = helper.getView(R.id.ls6);
        TextView textView = helper.getView(R.id.lsx);
        // Without this registration, taps on the avatar and follow views would not reach the
        // child-click listener.
        helper.addOnClickListener(R.id.ls6, R.id.lsw);
        // The description view is hidden when the text is null or empty.
        helper.setText(R.id.lsy, item.getNickname())
                .setText(R.id.l0b, item.getPersonalDesc())
                .setVisibleGone(R.id.l0b, !TextUtils.isEmpty(item.getPersonalDesc()));
        // Reset to GONE first because holders are reused; the marker shows only when the new count
        // is above 0.
        textView.setVisibility(View.GONE);
        if (item.getNewCount() > 0) {
            textView.setVisibility(View.VISIBLE);
        }
        setLabel(helper, item);
        // The follow view's selected state mirrors isAttention, so the list's data decides how the
        // button looks.
        viewBase.setSelected(item.isAttention);
        ImageLoader.loadDefaultPlaceholder(mContext, item.headImgUrl, imageView);
    }
}
