/*
 * Left column of a split match data table. Type 1 rows use a header layout and get no binding.
 * Type 2 rows show their list position and a team name, and tapping the name area opens the team
 * detail route for sport 1 with the item's team id as a string. The adapter starts with an empty
 * LinkedList, and data arrives later through the base adapter.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchLibData;
import com.talvitia.sports.gsb.R;

import java.util.LinkedList;

public class MatchDataLeftAdapter extends BaseMultiItemQuickAdapter<MatchLibData, BaseViewHolder>
{

    public MatchDataLeftAdapter()
    {
        super(new LinkedList<>());
        addItemType(1, R.layout.zt4);
        addItemType(2, R.layout.zta);

    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibData item, int position)
    {
        if (item == null)
        {
            return;
        }
        LinearLayout llName = helper.getView(R.id.ln);
        switch (item.getItemType())
        {
            // Header rows rely only on the static content of their layout.
            case 1:

                break;
            case 2:
                // The raw adapter position is shown with no offset. Because any header rows count
                // as positions, the first team row after one header shows "1".
                helper.setText(R.id.sst, "" + position);
                helper.setText(R.id.ss8, item.getName());
                //点击左侧容器
                llName.setOnClickListener(v -> {
                    ARouter.getInstance()
                            .build("/SCORE/MatchLibDetailTeamActivity")
                            .withInt("sportId", 1)
                            .withString("teamId", item.getTeamId())
                            .navigation(mContext);
                });
                break;
            default:
                break;
        }
    }
}
