/*
 * Fills one row per invite-registration reward tier. The row title is built from the row position
 * and the required registration count, and that same count is the denominator of the progress
 * text. Each of the four reward groups is shown only when its parsed amount is positive. The claim
 * button's text, colour and background depend on the item status. The divider is hidden on the
 * last row, and clicks on the claim button are reported to the adapter's child-click listener
 * instead of being handled here.
 */
package com.talvitia.sports.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.main.R;

import java.util.List;

import app.executor.NobilityUtils;

/**
 * 邀请注册
 */
public class LiveActivitiesInviteAdapter extends BaseQuickAdapter<LiveActivitiesInvite, BaseViewHolder> {

    /**
     * The list passed in is the adapter's backing data, and every row inflates layout R.layout.dl.
     */
    public LiveActivitiesInviteAdapter(List<LiveActivitiesInvite> data) {
        super(R.layout.dl, data);
    }

    /**
     * Rows are recycled, so each branch below sets every view's visibility and text. If a branch
     * skipped one, a row could keep the values of the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveActivitiesInvite item, int i) {
        //活动名称
        TextView tvTitle = baseViewHolder.getView(R.id.yj);
        //球钻
        TextView labelQz = baseViewHolder.getView(R.id.zmg);
        LinearLayout layoutQz = baseViewHolder.getView(R.id.zmv);
        ImageView ivQz = baseViewHolder.getView(R.id.zp2);
        TextView tvQzCount = baseViewHolder.getView(R.id.zpj);
        //喇叭
        TextView labelHorn = baseViewHolder.getView(R.id.zqk);
        LinearLayout layoutHorn = baseViewHolder.getView(R.id.zq3);
        ImageView ivHorn = baseViewHolder.getView(R.id.gf);
        TextView tvHornCount = baseViewHolder.getView(R.id.zpl);
        //贵族
        TextView labelNoble = baseViewHolder.getView(R.id.zpb);
        LinearLayout layoutNoble = baseViewHolder.getView(R.id.zp1);
        ImageView ivNoble = baseViewHolder.getView(R.id.m9);
        TextView tvNobleCount = baseViewHolder.getView(R.id.zpq);
        //彩名
        TextView labelColor = baseViewHolder.getView(R.id.gg);
        LinearLayout layoutColor = baseViewHolder.getView(R.id.zpm);
        ImageView ivColor = baseViewHolder.getView(R.id.zpp);
        TextView tvColorCount = baseViewHolder.getView(R.id.zpt);
        //进度
        TextView tvProgress = baseViewHolder.getView(R.id.zp8);
        //领取按钮
        TextView tvGet = baseViewHolder.getView(R.id.zps);
        //分割线
        baseViewHolder.getView(R.id.d)
                .setVisibility(i==getItemCount()-1 ? View.INVISIBLE : View.VISIBLE);

        // The required registration count is used both in the title and in the progress text. For
        // example, position 0 with "5" gives the title "SP1· 邀请5位好友注册".
        String activityName = item.getRequiredRegCount();
        tvTitle.setText("SP"+(i+1)+"· "+"邀请"+activityName+"位好友注册");

        //球钻
        long qzCount = ParseUtils.parseLong(item.getQzCount());
        // A positive amount shows the label, the container and the icon, with the amount prefixed
        // by "x" (3 becomes "x3"). Zero or a negative value hides all three and clears the text.
        if (qzCount > 0) {
            labelQz.setVisibility(View.VISIBLE);
            layoutQz.setVisibility(View.VISIBLE);
            ivQz.setVisibility(View.VISIBLE);
            tvQzCount.setText("x"+qzCount);
        } else {
            labelQz.setVisibility(View.GONE);
            layoutQz.setVisibility(View.GONE);
            ivQz.setVisibility(View.GONE);
            tvQzCount.setText("");
        }
        //喇叭
        long hornCount = ParseUtils.parseLong(item.getHornCount());
        if (hornCount > 0) {
            labelHorn.setVisibility(View.VISIBLE);
            layoutHorn.setVisibility(View.VISIBLE);
            ivHorn.setVisibility(View.VISIBLE);
            tvHornCount.setText("x"+hornCount);
        } else {
            labelHorn.setVisibility(View.GONE);
            layoutHorn.setVisibility(View.GONE);
            ivHorn.setVisibility(View.GONE);
            tvHornCount.setText("");
        }
        //贵族
        int nobleId = ParseUtils.parseInt(item.getNobilityId());
        // Both the icon resource and the name come from the parsed nobility id.
        int nobleDrawableId = NobilityUtils.getNobilityIcon(nobleId);
        String nobleName = NobilityUtils.getNobilityName(nobleId);
        long nobleDay = ParseUtils.parseLong(item.getNobExpDays());
        // The noble group is shown only when an icon resource exists (id greater than -1) and the
        // day count is positive. With a valid id and "30" days, it shows the icon, "贵族" plus the
        // nobility name, and "30天".
        if (nobleDrawableId > -1 && nobleDay > 0) {
            labelNoble.setVisibility(View.VISIBLE);
            layoutNoble.setVisibility(View.VISIBLE);
            ivNoble.setVisibility(View.VISIBLE);
            ivNoble.setImageResource(nobleDrawableId);
            labelNoble.setText("贵族"+nobleName);
            tvNobleCount.setText(nobleDay+"天");
        } else {
            labelNoble.setVisibility(View.GONE);
            layoutNoble.setVisibility(View.GONE);
            ivNoble.setVisibility(View.GONE);
            labelNoble.setText("");
            tvNobleCount.setText("");
        }
        //彩名
        long colorCount = ParseUtils.parseLong(item.getColorCount());
        // The coloured-name reward follows the same positive-count rule as the other groups.
        if (colorCount > 0) {
            labelColor.setVisibility(View.VISIBLE);
            layoutColor.setVisibility(View.VISIBLE);
            ivColor.setVisibility(View.VISIBLE);
            tvColorCount.setText("x"+colorCount);
        } else {
            labelColor.setVisibility(View.GONE);
            layoutColor.setVisibility(View.GONE);
            ivColor.setVisibility(View.GONE);
            tvColorCount.setText("");
        }
        //注册进度
        tvProgress.setText(item.getRegCount()+"/"+activityName);
        //领取按钮状态
        String status = item.getStatus();
        // Status "2" means claimed, "1" means claimable, and anything else, including null, falls
        // to the not-completed style. The constant-first equals keeps a null status from throwing.
        if ("2".equals(status)) {
            tvGet.setText("已领取");
            // 0xffffffff is opaque white in ARGB form, and it is shared by the claimed and
            // claimable styles.
            tvGet.setTextColor(0xffffffff);
            tvGet.setBackgroundResource(R.drawable.zl9);
        } else if ("1".equals(status)) {
            tvGet.setText("领取");
            tvGet.setTextColor(0xffffffff);
            tvGet.setBackgroundResource(R.drawable.zb0);
        } else {
            tvGet.setText("未完成");
            // Only the not-completed state uses this opaque gold-toned text colour.
            tvGet.setTextColor(0xffd2a65f);
            tvGet.setBackgroundResource(R.drawable.zlw);
        }
        //领取点击
        baseViewHolder.addOnClickListener(R.id.zps);
    }

}
