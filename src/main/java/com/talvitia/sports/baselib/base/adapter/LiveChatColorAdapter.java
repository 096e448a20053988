/*
 * Binds each chat text-color option into a row with a label and two circle views tinted with the
 * option's color, plus a marker that is visible only for a clicked item. In VIP mode the label is
 * the item's nobility text, falling back to a default string; otherwise the label is picked by
 * group key. The isVip flag applies to every row and takes effect when rows are next bound.
 */
package com.talvitia.sports.baselib.base.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.match.ChatTxtColor;
import com.talvitia.sports.baselib.widget.CircleTextView;

import java.util.List;

public class LiveChatColorAdapter extends BaseQuickAdapter<ChatTxtColor.ColorList, BaseViewHolder> {

    private boolean isVip = false;

    public LiveChatColorAdapter(@Nullable List<ChatTxtColor.ColorList> data) {
        super(R.layout.l6, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTxtColor.ColorList item, int position) {
        // Default label, used as the VIP fallback and overwritten in the non-VIP branch.
        String text = mContext.getString(R.string.et);
        if (isVip) {
            String txt = item.getNobility();
            if (TextUtils.isEmpty(txt)) {
                txt = text;
            }
            helper.setText(R.id.qa, txt);
        } else {
            // Group keys 2 and 3 get their own strings, and any other key gets the same default
            // label.
            switch (item.getGroupKey()) {
                case 2:
                    text = this.mContext.getString(R.string.es);
                    break;
                case 3:
                    text = this.mContext.getString(R.string.e8);
                    break;
                default:
                    text = this.mContext.getString(R.string.et);
                    break;
            }
            helper.setText(R.id.qa, text);
        }

        CircleTextView tvName = helper.getView(R.id.qa);
        tvName.setCircleBackGroundColor(item.getValue());
        //设置根据内容宽高
        tvName.setWidthRadius(true);

        CircleTextView icon = helper.getView(R.id.q4);
        icon.setCircleBackGroundColor(item.getValue());
        // 2.5dp 转换为像素
        icon.setRadius(Resources.getSystem().getDisplayMetrics().density * 2.5f + 0.5f);
        // INVISIBLE keeps the marker's space, so row sizes don't change with selection.
        if (item.isClick()) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
