/*
 * Binds MessageInfo.MessageBean rows with my reply, the message title, a formatted creation time
 * and a sender line. The constructor's type selects like mode when 0 and reply mode otherwise, and
 * userId marks messages from the current user, which are shown as plain text instead of a colored
 * span. Taps on two child views are forwarded to the adapter's item child click listener with the
 * bind position.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.MessageInfo;

import format.DateStringFormatter;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageInfo.MessageBean, BaseViewHolder> {

    private String userId;

    private int type;

    public MyMessageAdapter(@Nullable List<MessageInfo.MessageBean> data, int type, String userId) {
        super(R.layout.z4v, data);
        this.type = type;
        this.userId = userId;
    }

    /**
     * 设置sp显示字体颜色
     *
     * @param name  来源于字段串，用于控制颜色区域
     * @param botty 是否为点赞消息
     */
    public SpannableString getTextSpanable(String name, boolean botty, String comment) {
        //评论内部分 拼接
        String partComment = botty ? " 赞了我  " : " 回复我: ";
        // The span colors name.length()+1 up to name.length()+5 exclusive, the four characters
        // after the space that follows the name, e.g. name "Ann" colors indices 4 to 7; the color
        // is lighter while a skin is loaded.
        SpannableString spanableInfo = new SpannableString(name + partComment + comment);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor(SkinManager.getInstance().isCurrentSkinLoaded()?"#66ffffff":"#74829B")),
                name.length()+1, name.length() + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo.MessageBean item, int position) {
        helper.setText(R.id.si5, item.getMeReply());
        // The reply view is hidden when there is no reply text.
        helper.setGone(R.id.si5, TextUtils.isEmpty(item.getMeReply()));
        helper.setText(R.id.sih, item.getTitle());
        helper.setText(R.id.sik, DateStringFormatter.format(DateUtils2.timeFormat.parseTime(item.getCreateTime())));
        // Own messages join nickname and reply text with a space, uncolored; others use the span,
        // whose comment part is empty in like mode.
        if (item.getUserId().equals(userId)) {
            helper.setText(R.id.si4, item.getNickName() + " " + item.getReplyMe());
        } else {
            helper.setText(R.id.si4, getTextSpanable(item.getNickName(), type == 0, type == 0 ? "" : item.getReplyMe()));
        }
        helper.getView(R.id.sid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item child click listener must be set before a tap, because its result is
                // used directly.
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this, v, position);
            }
        });
        helper.getView(R.id.sia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this, v, position);
            }
        });
    }
}
