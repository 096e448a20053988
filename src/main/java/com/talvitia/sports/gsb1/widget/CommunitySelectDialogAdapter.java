/*
 * Binds a single-choice list of SelectData rows, each with an icon and a label whose selected
 * state follows the item's flag. In block mode the labels are day counts, so the day suffix is
 * added to every label except the permanent option.
 */
package com.talvitia.sports.gsb1.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.SelectData;

import java.util.List;

/**
 * @Description 单选列表的适配器，封禁模式下文字按天数显示
 */
public class CommunitySelectDialogAdapter extends BaseQuickAdapter<SelectData, BaseViewHolder> {

    private boolean mIsBlock;

    public CommunitySelectDialogAdapter(@Nullable List<SelectData> data, boolean isBlock) {
        super(R.layout.ih, data);
        this.mIsBlock = isBlock;

    }

    /**
     * Keeps exactly one row selected by clearing every flag before setting pos, then rebinds all
     * rows; a pos outside the list throws.
     */
    public void setSelectData(int pos) {
        List<SelectData> dataList = getData();
        for (SelectData data : dataList) {
            data.select = false;
        }
        dataList.get(pos).select = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectData item, int pos) {
        ImageView imageView = helper.getView(R.id.ls8);
        TextView textView = helper.getView(R.id.lss);
        String text = item.text;
        if (mIsBlock) {
            // For example, "7" shows as "7天", while "永久" is shown unchanged.
            if ("永久".equals(text)) {
                textView.setText(item.text);
            } else {
                textView.setText(text + "天");
            }
        } else {
            textView.setText(text);
        }

        imageView.setSelected(item.select);
        textView.setSelected(item.select);
    }
}
