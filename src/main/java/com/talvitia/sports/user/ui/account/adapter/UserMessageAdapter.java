/*
 * Binds message type entries to rows, writing each entry's title into two separate text views and
 * its content into a third; no click handling is attached here.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.MesTypeListBeen;

import java.util.List;

public class UserMessageAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {
    private Context context;

    public UserMessageAdapter(Context context, @Nullable List<MesTypeListBeen> data) {
        super(R.layout.zc1, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int pos) {

        helper.setText(R.id.sz1, item.getTitle());
        helper.setText(R.id.szj, item.getTitle());
        helper.setText(R.id.szb, item.getContent());
    }


}
