/*
 * Binds ranking entries into compact expert cells: avatar, an update tag, a "sum + separator +
 * win" tally and a nickname. Each cell's right margin is computed from the screen width so that
 * five 60dp cells plus a 12dp inset share the remaining space evenly.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;

import java.util.List;

public class MaterialDetailHotExpertAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {


    public MaterialDetailHotExpertAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.z24, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        ImageView iv_headImg = helper.itemView.findViewById(R.id.rn);
        TextView iv_isUpdate = helper.itemView.findViewById(R.id.let);
        TextView tv_nownums = helper.itemView.findViewById(R.id.wn);
        TextView tv_name = helper.itemView.findViewById(R.id.yx);

        // Sets a placeholder background before the image request so the cell is not blank while
        // loading.
        iv_headImg.setBackground(mContext.getResources().getDrawable(R.drawable.se));
        ImageLoader.loadDefaultPlaceholder(mContext, item.getHeadImgUrl(), iv_headImg);

        // INVISIBLE rather than GONE keeps the tag's space, so cells line up whether or not they
        // have updates.
        if (item.getNewCount() > 0) {
            iv_isUpdate.setVisibility(View.VISIBLE);//是否显示更新标签
        } else {
            iv_isUpdate.setVisibility(View.INVISIBLE);//是否显示更新标签
        }
        // sumCount is parsed to a long while winCount is appended as is, joined by the R.string.mo
        // separator.
        tv_nownums.setText(ParseUtils.parseLong(item.sumCount) + AppUtils.getString2(R.string.mo) + item.winCount);

        if (TextUtils.isEmpty(tv_nownums.getText())) {
            tv_nownums.setVisibility(View.INVISIBLE);
        } else {
            tv_nownums.setVisibility(View.VISIBLE);
        }
        tv_name.setText(item.getNickname());

        //计算间距
        float space = (ScreenUtils.getScreenWidth() - mContext.getResources().getDimension(R.dimen.dp_60) * 5 - mContext.getResources().getDimension(R.dimen.dp_12)) * 1.0f / 5;

        // The margin is applied only when the cell sits directly in a RecyclerView, whose params
        // class is what gets cast.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            linearParams.rightMargin = (int) (space);
            helper.itemView.setLayoutParams(linearParams);
        }
    }

}
