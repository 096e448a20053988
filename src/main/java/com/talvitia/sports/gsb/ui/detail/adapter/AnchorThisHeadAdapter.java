/*
 * Fills one row per live anchor in a single-layout list, binding avatar, label, nickname, fan
 * count and heat into views looked up by id. Row state comes from two sources. The anchor's own
 * match status decides the avatar overlay and a badge, while the adapter-wide status set through
 * setStatus decides whether the action button or the live indicator shows. Callers should set the
 * status before data is bound or refreshed, because convert reads it on every bind.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.MatchLiveAnchor;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.common.widget.ScoreDetailAnchorView;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;

import skin.ColorUtils2;

public class AnchorThisHeadAdapter extends BaseQuickAdapter<MatchLiveAnchor, BaseViewHolder> {
    /**
     * Holds "1", "2" or "3" to select the button state in convert; null or any other value hides
     * both the button and the live indicator.
     */
    private String status;
    public AnchorThisHeadAdapter() {
        super(R.layout.zts,new ArrayList<>());
    }
    @Override
    protected void convert(BaseViewHolder helper, MatchLiveAnchor item, int pos) {
        ScoreDetailAnchorView anchorView =   ((ScoreDetailAnchorView) helper.getView(R.id.zjc));
        TextView ssm =   ((TextView) helper.getView(R.id.ssm));
        TextView yx =   ((TextView) helper.getView(R.id.yx));
        TextView ssl =   ((TextView) helper.getView(R.id.ssl));
        TextView ltz =   ((TextView) helper.getView(R.id.ltz));
        RelativeLayout ssb =  helper.getView(R.id.ssb);
        View v =  helper.getView(R.id.ssp);
        TextView z1x =  helper.getView(R.id.z1x);
        ViewGroup tm = helper.getView(R.id.tm);
        // The divider is hidden only on the last row, e.g. position 4 of five items.
        v.setVisibility(pos == getData().size() -1 ? View.GONE : View.VISIBLE);


        if(TextUtils.isEmpty(item.getAnchorLabel())){
            ssl.setVisibility(View.GONE);
        }else{
            ssl.setVisibility(View.VISIBLE);
            ssl.setText(item.getAnchorLabel());
        }

        // Concatenating "" always passes a String, so a null URL becomes the text "null".
        anchorView.setAnchor(item.getHeadImageUrl()+"");
        // Both the overlay and the badge follow the anchor's status "1". The adapter status "2"
        // later forces the overlay on regardless.
        anchorView.setOverlayVisible(item.getMatchStatus().equals("1"));
        ssb.setVisibility(item.getMatchStatus().equals("1") ? View.VISIBLE:View.GONE);
        if ("3".equals(status)) {
            //已结束
            tm.setVisibility(View.GONE);
            ssm.setVisibility(View.VISIBLE);
            ssm.setText("回放");
            ssm.setTextColor(AppUtils.getColor2(R.color.color_FFAB02));
            ssm.setBackgroundResource(R.drawable.g1);
        } else if ("1".equals(status)) {
            //未开始
            tm.setVisibility(View.GONE);
            ssm.setVisibility(View.VISIBLE);
            // Button text and style depend on whether the user has booked this anchor.
            setAppointmentView(ssm,item);
        } else if ("2".equals(status)) {
            //进行中
            tm.setVisibility(View.VISIBLE);
            ssm.setVisibility(View.GONE);
            anchorView.setOverlayVisible(true);
        }else{
            tm.setVisibility(View.GONE);
            ssm.setVisibility(View.GONE);
        }

        yx.setText(item.getNickName());

        ltz.setText(AppUtils.getString2(R.string.vr) +" "+item.getFans());

        // The heat string is parsed to a long before it is formatted into a compact count.
        z1x.setText(NumberFormatUtils.formatCountLong(ParseUtils.parseLong(item.getAnchorHot())));


        // Registers this child view so the adapter's child-click callback fires for it, leaving
        // the handling to whoever sets that listener.
        helper.addOnClickListener(R.id.ssq);

    }

    /**
     * Switches the button between the booked and not-booked styles. If any call throws, the
     * exception is printed and the remaining styling steps are skipped.
     */
    public void setAppointmentView(TextView ssm ,MatchLiveAnchor anchor){
        try {
            if(anchor.isUserIsAppointment()){
                ssm.setBackgroundResource(R.drawable.xi);
                ssm.setTextColor(AppUtils.getColor2(R.color.color_802E1200));
                ssm.setText("已预约");

            }else{
                ssm.setBackgroundResource(R.drawable.xz);
                ssm.setTextColor(ColorUtils2.getColor(ssm.getContext(), R.color.color_7C380B));
                ssm.setText("预约");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
