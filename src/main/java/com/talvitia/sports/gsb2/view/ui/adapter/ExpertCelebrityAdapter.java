/*
 * Binds ranking entries to list rows, each showing a nickname, avatar, a "sum中win" tally, a rank
 * badge, an optional label and one statistic column. convert fills the views and delegates the
 * badge to setLabel and the statistic to setRedTab. The mode in secondIndex is shared by all rows.
 * setItemType changes it without notifying the adapter, so callers must refresh the list for bound
 * rows to change. Taps on the avatar and the follow view are registered as child clicks on the
 * adapter.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.FollowLayout1;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.entity.MaterialLabel;
import com.talvitia.sports.gsb2.entity.MaterialLabelCreator;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;
import com.talvitia.sports.gsb2.widget.MaterialLabelView;

import java.util.List;

public class ExpertCelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    /**
     * Selects the statistic that setRedTab shows: 1 weekly-style win rate, 2 response rate, 3
     * continuous-red text. Any other value hides the column.
     */
    private int secondIndex = 1;//1: WRate, 2: ResponseRate, 3: ContinuousRed

    public ExpertCelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.i7, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        FollowLayout1 mAttention = helper.getView(R.id.lsw);
        ImageView ivUserIcon = helper.getView(R.id.ls6);
        TextView mTxtRanking = helper.getView(R.id.ls9);
        TextView txtNew = helper.getView(R.id.lsx);
        TextView endingsTV = helper.getView(R.id.l0l);
        TextView winRateTV = helper.getView(R.id.l02);
        TextView redTV = helper.getView(R.id.l0j);

        // Builds the tally as parsed sumCount, then "中", then parsed winCount. For example,
        // sumCount "10" and winCount 7 give "10中7". winCount is concatenated with "" so it is
        // parsed from its string form whatever its type.
        String endings = ParseUtils.parseInt(item.sumCount) + "中" + ParseUtils.parseInt(item.winCount + "");

        endingsTV.setText(endings);
        setRedTab(redTV, winRateTV, item);

        helper.addOnClickListener(R.id.ls6, R.id.lsw);
        helper.setText(R.id.lsy, item.getNickname());
        // Rows are recycled, so the tag is reset to GONE before it is conditionally shown.
        txtNew.setVisibility(View.GONE);
        if (item.getNewCount() > 0) {
            txtNew.setVisibility(View.VISIBLE);//是否显示更新标签
        }

        // Clears the text and background first so a recycled row from the top three does not keep
        // a medal drawable, and a lower row does not keep an old number.
        mTxtRanking.setText("");
        mTxtRanking.setBackground(null);
        ivUserIcon.setBackground(mContext.getResources().getDrawable(R.drawable.es));
        // Positions 0 to 2 get one drawable badge each. Later rows show their one-based rank as
        // text, so position 3 shows "4".
        if (position == 0) {
            mTxtRanking.setBackground(ContextCompat.getDrawable(mContext, R.drawable.zrn));
        } else if (position == 1) {
            mTxtRanking.setBackground(ContextCompat.getDrawable(mContext, R.drawable.zi8));
        } else if (position == 2) {
            mTxtRanking.setBackground(ContextCompat.getDrawable(mContext, R.drawable.zfd));
        } else {
            mTxtRanking.setText(String.valueOf(position + 1));
        }
        setLabel(helper, item);
        mAttention.setSelected(item.isAttention);
        ImageLoader.loadDefaultPlaceholder(mContext, item.headImgUrl, ivUserIcon);

    }

    /**
     * The platform label takes precedence. The level label is used only when the platform label
     * resolves to null, and the view is hidden when both are null.
     */
    private void setLabel(BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        MaterialLabel materialtem1 = MaterialLabelCreator.platform(item.getPlatformLabel() + "");

        MaterialLabel materialtem2 = MaterialLabelCreator.level(item.getLevelLabel() + "");
        MaterialLabelView realtemLabel = helper.getView(R.id.ls7);
        if (materialtem1 != null) {
            realtemLabel.setVisibility(View.VISIBLE);
            realtemLabel.setLabel(materialtem1);
        } else if (materialtem2 != null) {
            realtemLabel.setVisibility(View.VISIBLE);
            realtemLabel.setLabel(materialtem2);
        } else {
            realtemLabel.setVisibility(View.GONE);
        }
    }


    /**
     * Writes the chosen statistic into winRate and shows textView only in mode 3. An empty or null
     * rate falls back to "0%", and otherwise gets "%" appended, so a WRate of "65" becomes "65%".
     */
    private void setRedTab(final TextView textView, final TextView winRate, ProphecyListBean.RankingBean data1) {
        String defalut = "0%";

        // Visibility is reset on every bind because a recycled row may have been bound in a
        // different mode.
        winRate.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        if (secondIndex == 1) {

            winRate.setText(!TextUtils.isEmpty(data1.getWRate()) ? data1.getWRate() + "%" : defalut);
        } else if (secondIndex == 2) {

            winRate.setText(!TextUtils.isEmpty(data1.getResponseRate()) ? data1.getResponseRate() + "%" : defalut);

        } else if (secondIndex == 3) {
            winRate.setText(data1.getContinuousRedStr());
            textView.setVisibility(View.VISIBLE);

        } else {
            winRate.setVisibility(View.GONE);

        }

    }

    /**
     * Only stores the mode. Rows pick it up the next time convert runs for them.
     */
    public void setItemType(int itemType) {
        secondIndex = itemType;
    }
}
