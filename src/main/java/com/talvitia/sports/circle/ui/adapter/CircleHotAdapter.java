/*
 * Binds hot circles to cells showing a bold name and a logo. Each cell gets horizontal margins
 * computed so that five cells share the screen width, using a width measured once in the
 * constructor.
 */
package com.talvitia.sports.circle.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.circle.model.entity.CircleHotItemBean;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;

import com.talvitia.sports.baselib.utils.DensityUtils;

import java.util.List;

public class CircleHotAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {
    private int screenWidth;

    public CircleHotAdapter(@Nullable List<CircleHotItemBean> data) {
        super(R.layout.vr, data);

        // Read once and reused for every bound cell.
        screenWidth = ScreenUtils.getScreenWidth();

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int position) {
        TextView textView = helper.getView(R.id.ltx);
        textView.setText(item.circleName);
        // Fake bold draws heavier strokes through the paint, so no bold typeface is needed.
        textView.getPaint().setFakeBoldText(true);
        ImageView circleLogo = helper.getView(R.id.lt6);
        ImageLoader.loadDefaultPlaceholder(mContext, item.icon, circleLogo);

        //动态计算container间距
        float itemWidth = (screenWidth - DisplayUtils.dpToPx(14.0f)) * 1.0f / 5;
        float circleLogoWidth = DensityUtils.dip2px(54.0f);
        // Example: on a 1080 px screen at density 3, itemWidth = (1080 − 42) / 5 = 207.6 and the
        // 54 dp logo is 162 px, so each side margin is (207.6 − 162) / 2 = 22.8, truncated to 22
        // px.
        int margin = (int) ((itemWidth - circleLogoWidth) / 2);
        // Margins are applied only when the cell's params are RecyclerView.LayoutParams; otherwise
        // the inflated layout is left as it is.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) (helper.itemView.getLayoutParams());
            params.rightMargin = margin;
            params.leftMargin = margin;
            helper.itemView.setLayoutParams(params);
        }
    }
}
