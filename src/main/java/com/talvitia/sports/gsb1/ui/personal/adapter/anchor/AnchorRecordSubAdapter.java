/*
 * Fills one record card: the open time as HH:mm, the title, the cover image with a placeholder,
 * formatted view and barrage counts, and the total duration as HH:MM:SS. Counts and duration
 * arrive as strings and are parsed with ParseUtils before formatting.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.anchor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.AnchorRecordBean;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.gsb1.R;

import java.util.List;

/**
 * 描述:我的->主播->主播记录
 */
public class AnchorRecordSubAdapter extends BaseQuickAdapter<AnchorRecordBean, BaseViewHolder> {
    private Context context;

    public AnchorRecordSubAdapter(Context context, List<AnchorRecordBean> data) {
        super(R.layout.a0, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorRecordBean item, int position) {
        if (item == null)
            return;

        holder.setText(R.id.m, getOpenTime(item.getOpenDate()));
        holder.setText(R.id.h, item.getLiveTitle());

        ImageView coverIv = holder.getView(R.id.lam);
        ImageLoader.loadWithPlaceholder(context, item.getRecordImg(), coverIv, R.mipmap.qu);

        holder.setText(R.id.l4q, NumberFormatUtils.formatCount(ParseUtils.parseInt(item.getBrowseNum())));
        holder.setText(R.id.fx, NumberFormatUtils.formatCount(ParseUtils.parseInt(item.getBarrageCount())));
        holder.setText(R.id.zau, getDuration(item.getTotalTime()));
    }

    /**
     * Treats the input as milliseconds, with l as one minute (60000 ms). For 3,725,000 ms: hour =
     * 1, the remainder 125,000 gives min = 2, the remainder 5,000 gives second = 5, so the result
     * is "01:02:05". Leftover milliseconds are dropped.
     */
    private String getDuration(String total) {
        long parseLong = ParseUtils.parseLong(total);
        long l = 60000;

        long hour = parseLong / (60 * l);
        long min = (parseLong - (60 * l) * hour) / l;
        long second = (parseLong - hour * 60 * l - min * l) / 1000;

        StringBuilder builder = new StringBuilder();

        String h;
        // A part is padded to two digits only when it is below 10, so hours of 100 or more print
        // as three digits.
        if (hour < 10) h = "0" + hour;
        else
            h = "" + hour;
        builder.append(h).append(":");

        String m;
        if (min < 10) m = "0" + min;
        else
            m = "" + min;
        builder.append(m).append(":");

        String s;
        if (second < 10) s = "0" + second;
        else
            s = "" + second;
        builder.append(s);

        return builder.toString();
    }

    /**
     * Returns "00:00" when the input is empty, when parsing gives 0 millis, or when formatting
     * gives an empty string. Otherwise it returns only the hour and minute of the timestamp.
     */
    private String getOpenTime(String time) {
        if (TextUtils.isEmpty(time))
            return "00:00";

        long millis = DateUtils.parseDateMillis(time, "yyyy-MM-dd HH:mm:ss");
        if (millis == 0)
            return "00:00";

        String ret = DateUtils.formatTimestamp(millis, "HH:mm");
        if (TextUtils.isEmpty(ret))
            return "00:00";
        else
            return ret;
    }

    public Context getContext() {
        return context;
    }
}
