/*
 * Binds system messages with a formatted creation time and content, hiding one divider view on the
 * first row and showing another only on the last row.
 */
package com.talvitia.sports.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.MySystemMessageInfo;

import format.DateStringFormatter;

import java.util.List;

public class MySystemMessageAdapter extends BaseQuickAdapter<MySystemMessageInfo, BaseViewHolder> {

    public MySystemMessageAdapter(@Nullable List<MySystemMessageInfo> data) {
        super(R.layout.zc2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySystemMessageInfo item, int position) {
        helper.setText(R.id.sic, DateStringFormatter.format(DateUtils2.timeFormat.parseTime(item.getCreatedDate())));
        helper.setText(R.id.siu, item.getContent());
        helper.setGone(R.id.sn8 ,position==0);
        // sio is visible only when position is the last index of mData, e.g. with 5 items only at
        // position 4.
        helper.setGone(R.id.sio ,position!=mData.size()-1);
    }
}
