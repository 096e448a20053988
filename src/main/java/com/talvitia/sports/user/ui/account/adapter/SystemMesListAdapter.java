/*
 * Renders system message rows with an icon picked by message type, an optional group header and
 * the message content. When consecutive rows share the same non-empty header text, only the first
 * shows it; each row is compared with the one before it in the adapter's data.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.MesTypeListBeen;

import java.util.List;

public class SystemMesListAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    public SystemMesListAdapter(@Nullable List<MesTypeListBeen> data) {
        super(R.layout.zcb, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {

        // Types 9, 10 and 11 share one icon, and types 1, 12 and any unlisted type, such as 7, use
        // the same default icon.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.l4e, R.drawable.zam);
                break;
            case 2:
                helper.setImageResource(R.id.l4e, R.drawable.zal);
                break;
            case 3:
                helper.setImageResource(R.id.l4e, R.drawable.zaq);
                break;
            case 4:
                helper.setImageResource(R.id.l4e, R.drawable.zat);
                break;
            case 5:
                helper.setImageResource(R.id.l4e, R.drawable.zab);
                break;
            case 6:
                helper.setImageResource(R.id.l4e, R.drawable.za1);
                break;
            case 9:
                helper.setImageResource(R.id.l4e, R.drawable.zcj);
                break;
            case 10:
                helper.setImageResource(R.id.l4e, R.drawable.zcj);
                break;
            case 11:
                helper.setImageResource(R.id.l4e, R.drawable.zcj);
                break;
            case 12:
                helper.setImageResource(R.id.l4e, R.drawable.zam);
                break;
            default:
                helper.setImageResource(R.id.l4e, R.drawable.zam);

        }

        // Hide the group header when it repeats the previous item's one
        if (position != 0
                && !TextUtils.isEmpty(item.getDifferText())
                && item.getDifferText().equals(mData.get(position - 1).getDifferText())) {
            DensityUtils.setViewVisibility((TextView) helper.getView(R.id.szj), View.GONE);
        } else {
            // Reached for position 0, for an empty header or for one that differs from the
            // previous row. Headers A, A, B show at positions 0 and 2 only, and visibility is set
            // both ways because recycled rows may arrive hidden.
            TextView tvType = helper.getView(R.id.szj);
            tvType.setText(item.getDifferText());
            DensityUtils.setViewVisibility(tvType, View.VISIBLE);
        }
        helper.setText(R.id.szb, item.getContent());
    }
}
