/*
 * Right column of the split match data table. Each row rebuilds its cells in code inside one
 * LinearLayout. Type 1 rows become sortable column headers made of TextOrderView cells that report
 * order changes through funClick. All other rows become plain centred text cells from the item's
 * totals and open the team detail route when tapped. Both kinds pad with blank cells up to a
 * minimum count, so header and data columns line up across rows.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchLibData;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.TextOrderView;

import java.util.LinkedList;

import kotlin.jvm.functions.Function2;

import skin.ColorUtils2;

public class MatchDataRightAdapter extends BaseMultiItemQuickAdapter<MatchLibData, BaseViewHolder>
{

    /**
     * Callback passed unchanged to every header cell as its order-change listener.
     */
    Function2<Integer, Integer, Integer> funClick;

    public MatchDataRightAdapter(Function2<Integer, Integer, Integer> funClick)
    {
        super(new LinkedList<>());
        addItemType(1, R.layout.zt5);
        addItemType(2, R.layout.ztc);
        this.funClick = funClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibData item, int position)
    {
        if (item == null)
        {
            return;
        }
        LinearLayout ln = helper.getView(R.id.ln);
        // Cells are added in code, so the recycled container must be emptied first or cells from
        // the previous item would pile up.
        ln.removeAllViews();
        // One cell width: the screen width less dipToPx(100), split five ways. For example, 1080
        // and 300 give 156 per cell.
        int with = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dipToPx(100)) / 5;
        switch (item.getItemType())
        {
            case 1:
                //标签页
                if (item.getList() == null)
                {
                    // With a null list the row returns after the clear, so it is left with no
                    // cells.
                    return;
                }
                for (int i = 0; i < item.getList().size(); i++)
                {
                    TextOrderView textOrderView = new TextOrderView(mContext);
                    textOrderView.setItemWidth(with);
                    textOrderView.setStatue(item.getList().get(i).getState());
                    textOrderView.setIndex(i);
                    textOrderView.setText(item.getList().get(i).getStatName());
                    textOrderView.setOnOrderChangedListener(funClick);
                    textOrderView.initView();
                    ln.addView(textOrderView);
                }
                int num = item.getList().size();
                // The post-increment check pads the row up to six cells in total. Size 3 checks 3,
                // 4 and 5 and adds three blanks, size 0 adds six, and size 6 or more adds none.
                // Blank header cells get no index or listener.
                while (num++ <= 5)
                {
                    TextOrderView textOrderView = new TextOrderView(mContext);
                    textOrderView.setItemWidth(with);
                    textOrderView.setStatue(0);
                    textOrderView.setText("");
                    textOrderView.initView();
                    ln.addView(textOrderView);
                }
                break;
            default:
                // Every row type other than 1 lands here, and here the whole container opens team
                // detail for sport 1.
                ln.setOnClickListener(v -> {
                    //球队详情
                    ARouter.getInstance()
                            .build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", 1)
                            .withSerializable("teamId", item.getTeamId())
                            .navigation(mContext);

                });
                for (int i = 0; i < item.getTotal().size(); i++)
                {
                    TextView rankingTv = new TextView(mContext);
                    rankingTv.setWidth(with);
                    rankingTv.setTextSize(11);
                    rankingTv.setTextColor(ColorUtils2.getResourceIds(mContext, R.color.skin_new_text_2c2a29_e6ffffff));
                    rankingTv.setGravity(Gravity.CENTER);
                    rankingTv.setText(item.getTotal().get(i));
                    ln.addView(rankingTv);
                }
                // Same padding rule as the header, so data cells match the header cell count and
                // width.
                int num1 = item.getTotal().size();
                while (num1++ <= 5)
                {
                    TextView rankingTv = new TextView(mContext);
                    rankingTv.setWidth(with);
                    rankingTv.setTextSize(11);
                    rankingTv.setTextColor(ColorUtils2.getResourceIds(mContext, R.color.skin_new_text_2c2a29_e6ffffff));
                    rankingTv.setGravity(Gravity.CENTER);
                    rankingTv.setText("");
                    ln.addView(rankingTv);
                }
                break;
        }
    }
}
