/*
 * Football match library adapter that starts with an empty list and binds nothing to its rows.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchLibFootballBean;

import java.util.ArrayList;

public class MatchLibFootballAdapter extends BaseQuickAdapter<MatchLibFootballBean, BaseViewHolder>
{

    /**
     * The context argument is not stored, and no layout id is given to the base adapter.
     */
    public MatchLibFootballAdapter(Context context)
    {
        super(new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibFootballBean item, int position)
    {
    }
}
