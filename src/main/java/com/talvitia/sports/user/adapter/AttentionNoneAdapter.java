/*
 * Binds AttentionItemData rows into layout z5s for accounts without updates: nickname, fan count,
 * follow state, a 38dp avatar and one count line. The caller sets showType: 4 shows the article
 * count and any other value shows the post count. mathInteger shortens that count into the 万 and 亿
 * units.
 */
package com.talvitia.sports.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.common.widget.FollowLayout;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.AttentionItemData;

import java.text.DecimalFormat;
import java.util.List;

//关注无更新
public class AttentionNoneAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public AttentionNoneAdapter(@Nullable List<AttentionItemData> data) {
        super(R.layout.z5s, data);
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Defaults to 0, so post counts are shown unless it is set to 4. convert reads it at bind
     * time, so rows already bound change only when they are rebound.
     */
    private int showType;

    /**
     * Empty or null gives "0". Values of 100000000 or more become one decimal plus 亿, and values
     * of 10000 or more become one decimal plus 万: "123456" gives "12.3万" and "250000000" gives
     * "2.5亿". Smaller values, and text that is not a number, come back unchanged.
     */
    private String mathInteger(String source) {

        if (TextUtils.isEmpty(source)) return "0";
        try {
            long value = Long.parseLong(source);
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            if (value >= 100000000) {
                double aDouble = value / 100000000.0;
                source = decimalFormat.format(aDouble) + "亿";
            } else if (value >= 10000) {
                source = decimalFormat.format(value / 10000.0) + "万";
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return source;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(R.id.s93);
        helper.setText(R.id.yx, item.getNickname())
                .setText(R.id.llz, AppUtils.getString2(R.string.zj6)
                        + NumberFormatUtils.formatCountLong(ParseUtils.parseLong(item.getFansCount())));
        FollowLayout txvFollow = helper.getView(R.id.s93);
        txvFollow.setTextTheme(1);
        txvFollow.setSelected(item.isIsAttention());
        //头像
        ImageLoader.loadSizedDefault(mContext, item.getHeadImgUrl()
                , (ImageView) helper.getView(R.id.tb)
                , (int) AppUtils.getDimension2(R.dimen.dp_38)
                , (int) AppUtils.getDimension2(R.dimen.dp_38));

        // Picks article or post count from showType, each with its own label resource.
        if (this.showType == 4) {
            helper.setText(R.id.s9k, AppUtils.getString2(R.string.zj7) + mathInteger(item.getArticleCount()));
        } else {
            helper.setText(R.id.s9k, AppUtils.getString2(R.string.zjg) + mathInteger(item.getPostCount()));
        }
    }
}
