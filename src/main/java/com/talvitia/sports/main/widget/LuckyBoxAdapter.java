/*
 * Binds lucky box items into list rows of an image and a label, choosing the look from the item's
 * open status: "1" is opened, "2" is ready to open, and anything else is still waiting. Every
 * branch sets scale, text, text colour, background and image, so a recycled row does not keep
 * values from the item it showed before.
 */
package com.talvitia.sports.main.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBox;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

public class LuckyBoxAdapter extends BaseQuickAdapter<LuckyBox, BaseViewHolder> {

    public LuckyBoxAdapter(@Nullable List<LuckyBox> data) {
        super(R.layout.mg, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LuckyBox item, int position) {

        // A null item leaves the row as it was bound before.
        if (item == null) {
            return;
        }

        ImageView iv = baseViewHolder.getView(R.id.zmk);
        TextView tv = baseViewHolder.getView(R.id.zll);
        String openStatus = item.getOpenStatus();

        if ("1".equals(openStatus)) {
            //已开启
            String type = item.getType();
            // Types 2 and 3 show the item's name and a remotely loaded image at normal size. Any
            // other type is shown as a ticket amount with a local image enlarged 1.5 times.
            if ("2".equals(type) || "3".equals(type)) {
                tv.setText(item.getName());
                ImageLoader.loadImage(mContext, item.getImgUrl(), iv);
                iv.setScaleY(1.0f);
                iv.setScaleX(1.0f);
            } else {
                //球票
                iv.setScaleY(1.5f);
                iv.setScaleX(1.5f);
                tv.setText(item.getPrice() + "球票");
                iv.setImageResource(R.drawable.ze2);
            }

            // 超过4个字符时截取4个字符加...
            String str = tv.getText().toString();
            if (!TextUtils.isEmpty(str) && str.length() > 4) {
                tv.setText(str.substring(0, 4) + "...");
            }

            tv.setTextColor(Color.parseColor("#343434"));
            tv.setBackgroundColor(Color.TRANSPARENT);
        } else if ("2".equals(openStatus)) {
            tv.setText("开宝箱");
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setBackgroundResource(R.drawable.q4);
            iv.setScaleY(1.5f);
            iv.setScaleX(1.5f);
            // The last box uses its own artwork in this state and in the waiting states.
            if (item.isLast()) {
                ImageLoader.loadResourceId(mContext, R.drawable.z0y, iv);
            } else {
                ImageLoader.loadResourceId(mContext, R.drawable.z0v, iv);
            }
        } else {
            iv.setScaleY(1.0f);
            iv.setScaleX(1.0f);
            //未到时间
            //是下一个才显示时间
            if (item.isNext()) {
                // Only the next box to open shows a countdown: openTime is parsed to a long and
                // formatted as minutes and seconds.
                tv.setText(DateUtils.formatTimestamp(ParseUtils.parseLong(item.getOpenTime()), "mm:ss"));
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.q5);
                if (item.isLast()) {
                    iv.setImageResource(R.drawable.z0x);
                } else {
                    iv.setImageResource(R.drawable.z06);
                }
            } else {
                // Boxes further away show the same waiting label and colours and differ only in
                // the image.
                if (item.isLast()) {//最后一个
                    tv.setText("再等一下");
                    tv.setTextColor(0xFFB6BCCB);
                    tv.setBackgroundResource(R.drawable.nr);
                    iv.setImageResource(R.drawable.z07);
                } else {
                    tv.setText("再等一下");
                    tv.setTextColor(0xFFB6BCCB);
                    tv.setBackgroundResource(R.drawable.nr);
                    iv.setImageResource(R.drawable.zej);
                }
            }
        }
    }

}
