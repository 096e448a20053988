/*
 * Lists the halves of a match. Each row shows a title, both team logos loaded with Glide from the
 * shared MatchInfo, and a nested grid of rounds drawn by CsOutsRoundRcvAdapter. The half number of
 * each row sets the width of its grid. When matchInfo is null, rows are left unbound.
 */
package com.talvitia.sports.gsb3.ui.adapter.cs;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.cs.CsOutsHalf;

import java.util.ArrayList;

public class CsOutsHalfRcvAdapter extends BaseQuickAdapter<CsOutsHalf, BaseViewHolder> {

    private Context context;
    private final MatchInfo matchInfo;


    public CsOutsHalfRcvAdapter(MatchInfo matchInfo, Context context) {
        super(R.layout.jv);
        this.matchInfo = matchInfo;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsOutsHalf item, int itemViewType) {
        if (item == null || matchInfo == null) {
            return;
        }
        helper.setText(R.id.z61, getTitle(item.getHalf()));

        if (matchInfo != null) {
            ImageView hostLogo = helper.getView(R.id.z6q);
            Glide.with(context).load(matchInfo.getHostLogo()).into(hostLogo);
            ImageView awayLogo = helper.getView(R.id.z6m);
            Glide.with(context).load(matchInfo.getAwayLogo()).into(awayLogo);
        }

        initRoundRcv(helper, item);
    }

    /**
     * Half 1, 2 and 3 give first-half, second-half and overtime titles; any other value gives an
     * empty title.
     */
    private String getTitle(int half) {
        if (half == 1) {
            return "上半场";
        } else if (half == 2) {
            return "下半场";
        } else if (half == 3) {
            return "加时";
        }
        return "";
    }

    private void initRoundRcv(BaseViewHolder helper, CsOutsHalf item) {
        // A null round list is replaced on the item itself, so the nested adapter always receives
        // a list.
        if (item.getRounds() == null) {
            item.setRounds(new ArrayList<>());
        }
        // Overtime uses 9 columns; every other half value, including 1 and 2, uses 15. The same
        // count is passed to CsOutsRoundRcvAdapter.
        int a = 15;
        if (item.getHalf() == 3) {
            a = 9;
        }
        RecyclerView rcv = helper.getView(R.id.z6p);
        GridLayoutManager manager = new GridLayoutManager(context, a);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(new CsOutsRoundRcvAdapter(context, item.getRounds(), a, matchInfo.getHostId(), item.getHostHalfScore(), item.getAwayHalfScore()));
        // With nested scrolling disabled, scrolling is handled by the outer list rather than this
        // inner grid.
        rcv.setNestedScrollingEnabled(false);

        // A final copy is needed because a is reassigned, and an anonymous class can capture only
        // effectively final locals.
        final int b = a;
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (b == 15) {
                    return 1;
                } else {
                    // In the 9-column grid, position 3 spans two columns; in the 15-column grid,
                    // every cell takes one column.
                    return position == 3 ? 2 : 1;
                }
            }
        });
    }
}
