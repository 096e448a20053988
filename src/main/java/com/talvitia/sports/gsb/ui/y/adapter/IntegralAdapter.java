/*
 * Binds standings data to a list with three item types: type 1 shows a title, type 2 a header row,
 * and every other type a team row. Header and team rows share setItemData for the name, statistic
 * columns and logo. Team rows also set the rank marker by adapter position and the row background
 * from the item's bgColor string.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.IntegralUseData;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class IntegralAdapter extends BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> {

    /**
     * Each type number must match what getItemType returns on the bean, because the base adapter
     * picks the layout from it.
     */
    public IntegralAdapter(List<IntegralUseData.IntegralBean> data) {
        super(data);
        addItemType(1, R.layout.zqk);
        addItemType(2, R.layout.zqr);
        addItemType(3, R.layout.zqu);
    }

    private void setItemData(BaseViewHolder baseViewHolder, IntegralUseData.IntegralBean integralBean) {
        // Not every layout holds s1p, so the null check skips it there. A team name longer than 7
        // characters shows it (8 characters makes it visible, 7 hides it), and its drawable
        // depends on whether bgColor is empty.
        if (baseViewHolder.getView(R.id.s1p)!= null) {
            baseViewHolder.setVisible(R.id.s1p, integralBean.getTeamName().length() > 7);
            if (integralBean.getTeamName().length() > 7) {
                baseViewHolder.setBackgroundRes(R.id.s1p, TextUtils.isEmpty(integralBean.getBgColor()) ? R.drawable.zwz : R.drawable.zw6);
            }
        }
        baseViewHolder.setText(R.id.s1t, integralBean.getTeamName())
                .setText(R.id.s1m, integralBean.getMath())
                .setText(R.id.s1c, integralBean.getWinType())
                .setText(R.id.s1q, integralBean.getLose())
                .setText(R.id.lee, integralBean.getWinNum())
                .setText(R.id.s15, integralBean.getIntegral());
        ImageView imageView = baseViewHolder.getView(R.id.yr);
        // Clearing before the placeholder is set cancels any Glide load still pending on a
        // recycled ImageView, so an older logo cannot land on this row.
        if (integralBean.getTeamLogo() != null) {
            Glide.with(mContext).load(integralBean.getTeamLogo()).placeholder(R.drawable.zax).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.drawable.zax);
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralUseData.IntegralBean item, int pos) {
        int type = item.getItemType();
        //title
        if (type == 1) {
            helper.setText(R.id.s14, item.getTitle());
        } else {
            if (type == 2) {
                //head和其他
                helper.setText(R.id.s1j, item.getRank());
                setItemData(helper, item);
            } else {
                //item
                try {
                    View rankLeftView = helper.getView(R.id.s13);
                    // pos counts title and header rows as well. Positions 0 to 5 show the marker
                    // and later ones hide it, while positions 3 to 5 also get #679dff.
                    rankLeftView.setVisibility(pos < 6 ? View.VISIBLE : View.INVISIBLE);
                    if (pos < 6 && pos >= 3) {
                        rankLeftView.setBackgroundColor(Color.parseColor("#679dff"));
                    }
                    TextView tv = helper.getView(R.id.s1j);
                    // A bgColor that parseColor rejects throws here, and the catch then skips the
                    // rank text, its color and setItemData for this row.
                    if (!TextUtils.isEmpty(item.getBgColor())) {
                        helper.getView(R.id.s1d).setBackgroundColor(Color.parseColor(item.getBgColor()));
                    } else {
                        helper.getView(R.id.s1d).setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_959db0));

                    tv.setText(item.getRank());
                    setItemData(helper, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
