/*
 * Binds MaterialData items into feed rows showing author avatar and stats, title, age, play type,
 * matches, result or rate, and price. convert is the single entry point. It calls the overridable
 * hooks setLayoutParams, setReturn and setBuyStatus in that order, so subclasses can adjust parts
 * of a row after the shared fields are set. Three setters store adapter-wide state (type,
 * isShowUserInfo, mCurAnchorId) that convert reads. Because they do not notify the adapter, rows
 * already on screen change only when rebound.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.entity.MaterialLabel;
import com.talvitia.sports.gsb2.entity.MaterialLabelCreator;
import com.talvitia.sports.gsb2.model.entity.MaterialConfigUtil;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.view.widget.MaterialMatchView;
import com.talvitia.sports.gsb2.widget.MaterialLabelView;

import app.config.AppConstants;

import java.math.BigDecimal;
import java.util.LinkedList;

import skin.ColorUtils2;

public class MaterialAdapter extends BaseQuickAdapter<MaterialData, BaseViewHolder> {
    public static final int TYPE_WT = 0; //显示周胜率
    public static final int TYPE_RT_RATE = 1; //显示周应约率

    /**
     * Either TYPE_WT or TYPE_RT_RATE. setReturn treats any value other than TYPE_RT_RATE as
     * TYPE_WT.
     */
    protected int type = TYPE_WT;

    /**
     * When true, the two user-info views are VISIBLE. MaterialMatchView also receives the
     * negation.
     */
    private boolean isShowUserInfo = true;
    /**
     * Avatar size in pixels, resolved once in the constructor instead of on every bind.
     */
    private int dp_42;
    /**
     * Rows whose author userId equals this id show the le8 view. While it is empty or null, every
     * row hides it.
     */
    private String mCurAnchorId = "";

    private boolean isRegister; //暂未使用
    /**
     * Multiplies through BigDecimal built from each double's decimal string, which avoids binary
     * rounding before truncation. For example, 0.57 * 100 as plain doubles gives
     * 56.99999999999999, which truncates to 56, while mul returns 57.0.
     */
    public static double mul(double v1, double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public MaterialAdapter() {
        // Starts with an empty list, and data is supplied later through the base adapter.
        super(R.layout.od, new LinkedList<>());
        dp_42 = (int) AppUtils.getDimension2(R.dimen.dp_42);
    }

    /**
     * Empty hook, run first in convert, that subclasses override to adjust sizing before any
     * fields are bound.
     */
    protected void setLayoutParams(BaseViewHolder holder, MaterialData item, int position) {

    }

    private void setLabel(BaseViewHolder holder, MaterialData item, int position) {
        MaterialLabel materialtem1 = MaterialLabelCreator.
                platform(item.getAuthorVo().getPlatformLabel());

        MaterialLabel materialtem2 = MaterialLabelCreator.
                level(item.getAuthorVo().getLevelLabel());
        MaterialLabelView realtemLabel = holder.getView(R.id.ls7);
        if (materialtem1 != null) {
            realtemLabel.setVisibility(View.VISIBLE);
            realtemLabel.setLabel(materialtem1);
        } else if (materialtem2 != null) {
            realtemLabel.setVisibility(View.VISIBLE);
            realtemLabel.setLabel(materialtem2);
        } else {
            realtemLabel.setVisibility(View.GONE);
        }
    }

    /**
     * A parsed price of zero or less counts as free. Free rows show the R.string.mu text instead
     * of the price and hide the price icon.
     */
    protected void setBuyStatus(BaseViewHolder holder, MaterialData item, int position) {
        long curPrice = ParseUtils.parseLong(item.getPrice());
        long soldCount = ParseUtils.parseLong(item.getSoldCount());
        long views = item.getViews();
        boolean isFree = curPrice <= 0;
        holder.setText(R.id.le3, "");
        holder.setVisible(R.id.ler, !isFree);
        holder.setText(R.id.x6, isFree ? AppUtils.getString2(R.string.mu) : item.getPrice());
        ImageView imageView = ((ImageView) holder.getView(R.id.lek));

        ImageView imageViewPrice = ((ImageView) holder.getView(R.id.ler));
        String payType = item.getPayType();
        // The lek icon appears only for paid items whose payType is "3". The price icon uses za2
        // only for paid items with payType "1", and zuw in every other case.
        imageView.setVisibility((isFree || !"3".equals(payType)) ? View.GONE : View.VISIBLE);
        imageViewPrice.setImageDrawable(ColorUtils2.getDrawable(mContext, !isFree && "1".equals(payType) ? R.drawable.za2 : R.drawable.zuw));
    }

    /**
     * A prophecyResult of exactly "0" shows the les area with the author's weekly rate. Any other
     * value, including null, shows the lea result icon instead.
     */
    protected void setReturn(BaseViewHolder holder, MaterialData item, int position) {
        String prophecyResult = item.getProphecyResult();
        boolean gone = !"0".equals(prophecyResult);
        holder.setVisible(R.id.lea, gone);
        holder.setVisible(R.id.les, !gone);
        if (gone) {
            ImageView ivStatus = holder.itemView.findViewById(R.id.lea);
            int icon = MaterialConfigUtil.getProphecyResultIcon(prophecyResult);
            // A non-positive id from getProphecyResultIcon means there is no icon, so the view is
            // hidden rather than left with a stale background.
            if (icon > 0) {
                ivStatus.setBackgroundResource(icon);
            } else {
                /**
                 * 结果没有对应图标时隐藏
                 */
                ivStatus.setVisibility(View.GONE);
            }
        } else {
            if (type == TYPE_RT_RATE) { //TYPE_RT_RATE
                // The rate is stored as a fraction and shown as a truncated percentage. For
                // example, "0.57" becomes 57 with no "%" sign added here.
                int responseRate = (int) mul(ParseUtils.parseDouble(item.getAuthorVo().getWeekResponseRate()), 100);
                holder.setText(R.id.le0, responseRate + "");
            } else {
                int winRate = (int) mul(ParseUtils.parseDouble(item.getAuthorVo().getWeekWin()), 100);
                holder.setText(R.id.le0, winRate + "");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialData item, int position) {
        setLayoutParams(holder, item, position);
        // Both views follow isShowUserInfo: VISIBLE when true, GONE when false.
        holder.setGone(R.id.leq, isShowUserInfo);
        holder.setGone(R.id.z8l, isShowUserInfo);
        int continuousRed = ParseUtils.parseInt(item.getAuthorVo().getContinuousRed());
        Context mContext = this.mContext;
        String surl = item.getAuthorVo().getHeadUrl();
        ImageView ivImage = holder.getView(R.id.zj4);
        int dp_42 = this.dp_42;
        ImageLoader.loadSizedDefault(mContext, surl, ivImage, dp_42, dp_42);
        holder.setText(R.id.yx, item.getAuthorVo().getNickname());
        // The continuous-red badge appears only for a streak of at least 1. For a streak of 3 it
        // reads 3 followed by CONTINUOUS_RED_UNIT.
        holder.setGone(R.id.let, continuousRed >= 1);
        holder.setText(R.id.let, continuousRed + AppConstants.CONTINUOUS_RED_UNIT);
        // Weekly record text: parsed weekNum, then the R.string.mo separator, then parsed
        // weekWinCount.
        String weekInfo = ParseUtils.parseInt(item.getAuthorVo().getWeekNum()) +
                AppUtils.getString2(R.string.mo) + ParseUtils.parseInt(item.getAuthorVo().getWeekWinCount());
        holder.setText(R.id.lee, weekInfo); //周战绩
        holder.setText(R.id.mk, item.getTitle()); //标题
        holder.setText(R.id.zzj, DateUtils.getTimeAgo(item.getCreatedDate())); //发布时间
        int matchSize = item.getMatchList().size();
        String playType;
        // Sport id "2" takes its play-type text from the basketball table. Every other id uses the
        // general table.
        if (item.getSportId().equals("2")) {
            playType = MaterialConfigUtil.getBasketballPlayTypeStr(item.getPlayType());
        } else {
            playType = MaterialConfigUtil.getPlayTypeStr(item.getPlayType());
        }
        holder.setText(R.id.le5, playType); //玩法

        MaterialMatchView materialMatchView = holder.getView(R.id.le4);
        // The match view is hidden when the list is empty but is still updated, so its contents
        // always match the current item.
        materialMatchView.setVisibility(item.getMatchList().isEmpty() ? View.GONE : View.VISIBLE);
        materialMatchView.updateData(item.getMatchList(), item.getSportId(), item.getProphecyResult(), !isShowUserInfo);
        setLabel(holder, item, position);
        TextView textView = holder.getView(R.id.le8);
        if (StringFormatUtils.isNullOrEmpty(mCurAnchorId)
                || !mCurAnchorId.equals(item.getAuthorVo().getUserId())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // setReturn runs before setBuyStatus and after the match view's visibility is set, which
        // lets a subclass's setReturn override that visibility.
        setReturn(holder, item, position);
        setBuyStatus(holder, item, position);
        holder.addOnClickListener(R.id.lem, R.id.le4);

        View view = holder.getView(R.id.le1);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The first row gets a 7dp top margin. Other rows are explicitly reset to 0 because the
        // view may be recycled from position 0.
        marginLayoutParams.topMargin = position == 0 ? DisplayUtils.dpToPx(7.0F) : 0;
    }

    /**
     * Rows already bound keep the old rate until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setShowUserInfo(boolean showUserInfo) {
        isShowUserInfo = showUserInfo;
    }

    public void setCurAnchorId(String mCurAnchorId) {
        this.mCurAnchorId = mCurAnchorId;
    }
}
