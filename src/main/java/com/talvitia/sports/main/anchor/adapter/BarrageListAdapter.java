/*
 * Binds LivePackData rows for colour barrage styles. The selected row gets a highlight background,
 * and each row shows a "V" label, three images for the left, bottom and right parts, and an "X"
 * label with its count.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.LivePackData;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

public class BarrageListAdapter extends BaseQuickAdapter<LivePackData, BaseViewHolder> {


    public BarrageListAdapter(@Nullable List<LivePackData> data) {
        super(R.layout.g8, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LivePackData item, int position) {


        RelativeLayout rl_barrage = holder.getView(R.id.z0x);
        ImageView iv_a = holder.getView(R.id.z0y);
        ImageView iv_b = holder.getView(R.id.z07);
        ImageView iv_c = holder.getView(R.id.z0g);


        TextView tv_v = holder.getView(R.id.ze2);
        TextView tv_x = holder.getView(R.id.z0v);

        // Unselected rows get a null background, so a recycled holder drops an earlier highlight.
        if (item.isSelected()) {
            rl_barrage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.t5));
        } else {
            rl_barrage.setBackground(null);
        }
        // The value is concatenated directly, so a sorted value of 3 shows "V3" and a count of 10
        // shows "X10".
        tv_v.setText("V" + item.getSorted());

        ImageLoader.loadCrossFade(mContext, item.getColorBarrageLeftUrl(), iv_a, 0);
        ImageLoader.loadCrossFade(mContext, item.getColorBarrageBottomUrl(), iv_b, 0);
        ImageLoader.loadCrossFade(mContext, item.getColorBarrageRightUrl(), iv_c, 0);

        tv_x.setText("X" + item.getCount());
    }
}
