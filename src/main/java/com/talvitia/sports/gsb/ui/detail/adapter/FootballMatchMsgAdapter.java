/*
 * Binds a mixed list of football match items into a list view, choosing one layout per item type:
 * text-live phrases, a host/guest team header, key-event timeline rows, a statistics comparison,
 * and a row with a Lottie animation. convert casts each item to the class its type expects and
 * hands it to a helper. allMsgItem and keyMsgItem share matchEventIcon for event icons. keyMsgItem
 * fills its texts through setText, setImg and setImgOrginal, which act on the LinearLayout parent
 * of each TextView. The adapter keeps a match status pair, used when the animation row binds, and
 * keeps the last bound Lottie view, which keyMsgItem stops when it binds a stage row of type 13 or
 * 3.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.FootballMatchStatistics;
import com.talvitia.sports.baselib.api.data.MatchPhraseBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.MatchCompareView;
import com.talvitia.sports.common.im.entity.EventPhraseBean;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * <pre>
 *    desc   : 消息文字流
 * </pre>
 */
public class FootballMatchMsgAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public int mMatchStatusCode;
    public int mMatchStatus;

    /**
     * Stores the status pair read when a type-8 row binds, then maps each item type value to its
     * layout; the list becomes the base adapter's data.
     */
    public FootballMatchMsgAdapter(List<MultiItemEntity> list, int mMatchStatusCode, int mMatchStatus) {
        super(list);
        this.mMatchStatusCode = mMatchStatusCode;
        this.mMatchStatus = mMatchStatus;
        addItemType(8, R.layout.zlz);
        addItemType(3, R.layout.zlw);
        addItemType(4, R.layout.zl9);
        addItemType(1, R.layout.zl6);
        addItemType(0, R.layout.zlo);
        addItemType(11, R.layout.zli);
        addItemType(13, R.layout.zlf);
        addItemType(12, R.layout.zln);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Each case casts to the class that type must carry: 0 is a MatchPhraseBean, 3 and 4 an
        // EventPhraseBean, and 1 a FootballMatchStatistics. A mismatch throws ClassCastException.
        // Types with no case keep the inflated layout unchanged.
        switch (item.getItemType()) {
            case 0:
                //文字直播内容item
                allMsgItem(helper, (MatchPhraseBean) item, position);
                break;
            case 4:
                //头部球队信息
                keyMsgHeaderItem(helper, (EventPhraseBean) item);

                break;
            case 3:
                //关键时间轴
                keyMsgItem(helper, (EventPhraseBean) item, position);
                break;
            case 1:

                //技术统计
                FootballMatchStatistics footballMatchStatistics = (FootballMatchStatistics) item;
                MatchCompareView mMatchCompareView = helper.getView(R.id.lft);
                mMatchCompareView.setData(footballMatchStatistics.getData());
                // The divider shows only on the row three places before the end; with 10 items it
                // shows at position 7 and is hidden on every other statistics row.
                helper.getView(R.id.lf8).setVisibility(position == getItemCount() - 3 ? View.VISIBLE : View.GONE);
                break;
            case 8:
                // The view is kept in the field so keyMsgItem can cancel its animation later. The
                // first playAnimation runs even when the container ends up hidden.
                lottieAnimationView = helper.getView(R.id.lnf);
                lottieAnimationView.playAnimation();
                // The container shows and animates only when mMatchStatus is 2 and
                // mMatchStatusCode is not 31; status 2 with code 31, or any other status, hides
                // it.
                if (mMatchStatus == 2 && mMatchStatusCode != 31) {
                    ((FrameLayout) lottieAnimationView.getParent()).setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                } else {
                    ((FrameLayout) lottieAnimationView.getParent()).setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Null until a type-8 row binds; each later type-8 binding replaces it, so it holds only the
     * most recent one.
     */
    private LottieAnimationView lottieAnimationView;

    /**
     * 刷新直播动画
     */
    public void notifyLiveStatus(boolean b) {
        // Only the first item is checked. On an empty list, or when that item is not a
        // MatchPhraseBean, nothing is changed and no redraw is requested; otherwise the whole list
        // redraws.
        if (getItemCount() > 0) {
            MultiItemEntity item = getItem(0);
            if (item instanceof MatchPhraseBean) {
                ((MatchPhraseBean) item).setLive(b);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 所有直播item
     */
    private void allMsgItem(BaseViewHolder holder, MatchPhraseBean bean, int position) {
        ImageView iv = holder.getView(R.id.lnu);
        LinearLayout llProgree = holder.getView(R.id.ch);
        View mMPBackground = holder.getView(R.id.lnn);
        // 主1客2 颜色不同
        if (1 == bean.getTeam()) {
            mMPBackground.setBackgroundResource(R.drawable.l2q);
        } else if (2 == bean.getTeam()) {
            mMPBackground.setBackgroundResource(R.drawable.l21);
        } else {
            mMPBackground.setBackgroundResource(R.drawable.l2m);
        }

        // getTypeId is a String here and is parsed for the shared lookup. The returned icon then
        // picks the progress background: the generic icon means no specific event, and type "9"
        // gets its own background. Type 9 never maps to the generic icon, so the order of these
        // checks does not change the outcome for it.
        int draw = matchEventIcon(ParseUtils.parseInt(bean.getTypeId()), bean.getGoalType());

        if (draw == R.drawable.zs0) {
            llProgree.setBackgroundResource(R.drawable.ljs);
        } else if (bean.getTypeId().equals("9")) {
            llProgree.setBackgroundResource(R.drawable.l2l);
        } else {
            llProgree.setBackgroundResource(R.drawable.l2b);
        }
        iv.setImageResource(draw);

        // Minute and optional stoppage: time 45 with overtime 2 gives "45'+2'", and overtime 0
        // gives just "45'".
        String time = bean.getTime() + "'";
        if (bean.getOverTime() != 0) {
            time += "+" + bean.getOverTime() + "'";
        }
        holder.setText(R.id.lno, time);


        // Goal rows render two lines through Html.fromHtml, a red "Goal!" heading above the text;
        // all other types show the text as it is.
        if (bean.getTypeId().equals("9")) {
            String html = "<font size=18px color=#f26161>Goal!</font>"
                    + "<br>" + "<font>" + bean.getCnText() + "</font>";
            holder.setText(R.id.yl, Html.fromHtml(html));
        } else {
            holder.setText(R.id.yl, bean.getCnText());
        }
    }

    /**
     * 技术统计头部
     */
    private void keyMsgHeaderItem(BaseViewHolder holder, EventPhraseBean item) {

        // The host logo and name fill one side and the guest logo and name the other; logos load
        // through ImageLoader with a placeholder.
        ImageView mHomeLogo = holder.getView(R.id.lfm);
        TextView mHomeName = holder.getView(R.id.lhd);


        ImageView mAwayLogo = holder.getView(R.id.lfp);
        TextView mAwayName = holder.getView(R.id.lhh);


        String nameHome = item.getHostTeamName();
        String logoHome = item.getHostTeamLogo();

        String nameAway = item.getGuestTeamName();
        String logoAway = item.getGuestTeamLogo();

        ImageLoader.loadMipmapPlaceholder(mContext, logoHome, mHomeLogo);
        ImageLoader.loadMipmapPlaceholder(mContext, logoAway, mAwayLogo);

        mHomeName.setText(nameHome);
        mAwayName.setText(nameAway);

    }

    /**
     * 关键时间轴
     */

    private void keyMsgItem(final BaseViewHolder holder, EventPhraseBean bean, int position) {
        // The rows are recycled, so every branch below sets all four text pairs. setText hides a
        // pair and its parent when the text is empty, which clears what a previous event left.
        final int typeLive = bean.getTypeId();
        final int time = bean.getOccurTime();
        final int pos = bean.getTeam();
        final String goalType = bean.getGoalType();// 进球类，进球类型

        TextView hostSubShow = (TextView) holder.getView(R.id.lfl);
        TextView hostTxtShow = (TextView) holder.getView(R.id.ln7);

        TextView homeSubShow = (TextView) holder.getView(R.id.lfj);
        TextView homeTxtShow = (TextView) holder.getView(R.id.lny);

        TextView hostSubShowMatch = (TextView) holder.getView(R.id.lfb);
        TextView hostTxtShowMatch = (TextView) holder.getView(R.id.lf1);

        TextView awaySubShowMatch = (TextView) holder.getView(R.id.lng);
        TextView awayTxtShowMatch = (TextView) holder.getView(R.id.lnv);

        ImageView imageViewLeft = (ImageView) holder.getView(R.id.lfq);
        ImageView imageViewRight = (ImageView) holder.getView(R.id.lnx);

        TextView stateTextView = holder.getView(R.id.ln9);

        // Both side containers are first reset to visible. Then pos 1 hides ln6, pos 2 hides lf2,
        // and any other value hides both.
        holder.setVisible(R.id.ln6, true);
        holder.setVisible(R.id.lf2, true);
        if (pos == 1) {
            // 主
            holder.setVisible(R.id.ln6, false);
        } else if (pos == 2) {
            // 客
            holder.setVisible(R.id.lf2, false);
        } else {
            holder.setVisible(R.id.ln6, false);
            holder.setVisible(R.id.lf2, false);
        }
        // Type 30 puts content and content2 on the host pairs and clears the other two.
        if (bean.getTypeId() == 30) {
            // 主
            setText(hostTxtShow, hostSubShow, bean.getContent());
            setText(hostTxtShowMatch, hostSubShowMatch, bean.getContent2());
            setText(homeTxtShow, homeSubShow, null);
            setText(awayTxtShowMatch, awaySubShowMatch, null);
        } else if (bean.getTypeId() == 18 || bean.getTypeId() == 21 || bean.getTypeId() == 22) {
            // 主
            setText(hostTxtShow, hostSubShow, bean.getPlayerName());
            setText(hostTxtShowMatch, hostSubShowMatch, bean.getContent());
            setText(homeTxtShow, homeSubShow, null);
            setText(awayTxtShowMatch, awaySubShowMatch, null);
        } else if (bean.getTypeId() == 9) {
            // 进球
            // 主
            setText(hostTxtShow, hostSubShow, bean.getPlayerName());
            // 客
            setText(hostTxtShowMatch, hostSubShowMatch, bean.getPlayerName2());
            setText(homeTxtShow, homeSubShow, bean.getContent2());
            setText(awayTxtShowMatch, awaySubShowMatch, null);
            // For goalType "1" with a non-empty second name, every "-" and "助攻" is removed and an
            // icon is shown beside the result. GoalType "2", "4" or "5" instead replaces that pair
            // with a fixed string; setText hides the pair's icons first, so none remains.
            if (!TextUtils.isEmpty(bean.getPlayerName2()) && "1".equals(goalType)) {
                setText(hostTxtShowMatch, hostSubShowMatch, bean.getPlayerName2().replace("-", "").replace("助攻", ""));
                setImg(hostTxtShowMatch, hostSubShowMatch, R.drawable.zi5);
            }
            if ("2".equals(goalType)) {
                setText(hostTxtShowMatch, hostSubShowMatch, AppUtils.getString2(R.string.im));
            } else if ("4".equals(goalType) || "5".equals(goalType)) {
                setText(hostTxtShowMatch, hostSubShowMatch, AppUtils.getString2(R.string.fi));
            }
        } else {
            // 处理所有
            // 主
            setText(hostTxtShow, hostSubShow, bean.getContent());
            setText(hostTxtShowMatch, hostSubShowMatch, bean.getPlayerName());
            // 客
            setText(homeTxtShow, homeSubShow, bean.getContent2());
            setText(awayTxtShowMatch, awaySubShowMatch, bean.getPlayerName2());
        }
        // 高亮显示
        if (bean.getTypeId() == 23) {
            holder.getView(R.id.lfb).setSelected(true);
            holder.getView(R.id.lng).setSelected(true);
            setImg(hostTxtShowMatch, hostSubShowMatch, R.drawable.zka);
            setImg(awayTxtShowMatch, awaySubShowMatch, R.drawable.zk0);
        } else {
            holder.getView(R.id.lfb).setSelected(false);
            holder.getView(R.id.lng).setSelected(false);
            // 其他类型不高亮
        }

        // 左右两边 事件icon
        int resId = matchEventIcon(typeLive, goalType);
        imageViewLeft.setImageResource(resId);
        imageViewRight.setImageResource(resId);


        //线
        holder.setVisible(R.id.zw1, true);
        holder.setVisible(R.id.z8l, true);
        if (position == 1) {
            holder.setVisible(R.id.z8l, false);
        } else if (position >= getItemCount() - 3) {
            holder.setVisible(R.id.zw1, false);
        }


        //阶段文字体现
        String timeStr = matchStateTime(typeLive);
        if (!TextUtils.isEmpty(timeStr)) {
            stateTextView.setVisibility(View.VISIBLE);
            stateTextView.setText(timeStr);
            if (typeLive == 1) {
                stateTextView.setBackgroundResource(R.drawable.l2g);
                stateTextView.setTextColor(Color.parseColor("#ffffff"));
                stateTextView.setVisibility(View.VISIBLE);
            } else if (typeLive == 13) {
                stateTextView.setBackgroundResource(R.drawable.l2g);
                stateTextView.setTextColor(Color.parseColor("#ffffff"));
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
                stateTextView.setVisibility(View.VISIBLE);
            } else if (typeLive == 3) {
                stateTextView.setBackgroundResource(R.drawable.l2v);
                stateTextView.setTextColor(Color.parseColor("#ffffff"));
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
                stateTextView.setVisibility(View.VISIBLE);
            }
        } else {
            stateTextView.setVisibility(View.GONE);
            StringBuilder timeBuilder = new StringBuilder();

            // occurTime is divided by 60 and rounded up, so it is treated as seconds. For example,
            // 125 gives ceil(2.08) = 3, shown as "03'"; 600 gives "10'" with no padding; 0 gives
            // "00'". Overtime 2 then adds "+2'".
            int timelv = (int) Math.ceil((time + 0.0f) / 60);
            if (timelv < 10) {
                timeBuilder.append("0");
                timeBuilder.append(timelv);
                timeBuilder.append("'");
            } else {
                timeBuilder.append("");
                timeBuilder.append(timelv);
                timeBuilder.append("'");
            }
            if (bean.getOverTime() != 0) {
                timeBuilder.append("+" + bean.getOverTime() + "'");
            }


            holder.setText(R.id.lnw, timeBuilder.toString());
            holder.setText(R.id.lnz, timeBuilder.toString());
        }
        // The minute label shows on one side only: lnz for pos 2, lnw for pos 1, and neither for
        // any other value. This runs for stage rows too.
        if (pos == 2) {
            holder.setVisible(R.id.lnw, false);
            holder.setVisible(R.id.lnz, true);
        } else if (pos == 1) {
            holder.setVisible(R.id.lnw, true);
            holder.setVisible(R.id.lnz, false);

        } else {
            holder.setVisible(R.id.lnw, false);
            holder.setVisible(R.id.lnz, false);
        }

    }


    /**
     * 根据事件大类和小类 返回资源文件
     */
    private int matchEventIcon(int typeLive, String goalType) {


        // Starts from the generic icon and replaces it for known types. Goals (9) are refined by
        // goalType, and an unknown goalType keeps the plain goal icon. Types 156 to 162 share one
        // icon. Any type that returns the generic icon is treated by allMsgItem as having no
        // specific event.
        int draw = R.drawable.zs0;
        switch (typeLive) {
            case 1:
                draw = R.mipmap.q3;
                break;
            case 3:
                draw = R.mipmap.q3;
                break;
            case 23:
                draw = R.mipmap.zn;
                break;
            case 18:
                draw = R.mipmap.zf;
                break;
            case 21:
                draw = R.mipmap.zu;
                break;
            case 9: // 进球
                draw = R.mipmap.e1;
                if ("1".equals(goalType)) {
                    // 普通进球沿用默认图标
                } else if ("2".equals(goalType)) {
                    draw = R.mipmap.yc;
                } else if ("4".equals(goalType)) {
                    draw = R.mipmap.z4;
                } else if ("5".equals(goalType)) {
                    draw = R.mipmap.z4;
                }
                break;
            case 22:
                draw = R.mipmap.zo;
                break;
            case 40:
                draw = R.mipmap.sa;
                break;
            case 30:
                draw = R.mipmap.q5;
                break;
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 161:
            case 162:
                draw = R.drawable.zfk;
                break;
            default:
                // 其他事件统一准备一个icon
                draw = R.drawable.zs0;
                break;
        }
        return draw;
    }

    /**
     * Returns null for every other type, and callers test the result with TextUtils.isEmpty. Types
     * 6 and 139 share one label.
     */
    private String matchStateTime(int type) {
        String stateTime = null;
        switch (type) {
            case 1: {
                stateTime = AppUtils.getString2(R.string.ip);
                break;
            }
            case 3: {
                stateTime = AppUtils.getString2(R.string.i8);
                break;
            }
            case 6:
            case 139: {
                stateTime = AppUtils.getString2(R.string.i0);
                break;
            }
            case 13: {
                stateTime = AppUtils.getString2(R.string.ie);
                break;
            }
            case 41: {
                stateTime = AppUtils.getString2(R.string.ia);
                break;
            }
        }
        return stateTime;

    }


    /**
     * 隐藏两个文字所在布局中的图标
     */
    void setImgOrginal(TextView view1, TextView view2) {

        // Each TextView's parent must be a LinearLayout, or the cast throws. Only direct ImageView
        // children are hidden; nested ones are not reached.
        LinearLayout ll1 = (LinearLayout) view1.getParent();
        for (int i = 0; i < ll1.getChildCount(); i++) {
            if (ll1.getChildAt(i) instanceof ImageView) {
                ((ImageView) ll1.getChildAt(i)).setVisibility(View.GONE);
            }
        }
        LinearLayout ll2 = (LinearLayout) view2.getParent();
        for (int i = 0; i < ll2.getChildCount(); i++) {
            if (ll2.getChildAt(i) instanceof ImageView) {
                ((ImageView) ll2.getChildAt(i)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 给球员加图标
     */
    void setImg(TextView view1, TextView view2, int drawable) {
        // Makes every direct ImageView child of both parents visible with the same drawable, so
        // both views of the pair carry the icon.
        LinearLayout ll1 = (LinearLayout) view1.getParent();
        for (int i = 0; i < ll1.getChildCount(); i++) {
            if (ll1.getChildAt(i) instanceof ImageView) {
                ((ImageView) ll1.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) ll1.getChildAt(i)).setImageResource(drawable);
            }
        }
        LinearLayout ll2 = (LinearLayout) view2.getParent();
        for (int i = 0; i < ll2.getChildCount(); i++) {
            if (ll2.getChildAt(i) instanceof ImageView) {
                ((ImageView) ll2.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) ll2.getChildAt(i)).setImageResource(drawable);
            }
        }
    }

    /**
     * 时间线内部刷新 文字进行初始化
     */
    void setText(TextView view1, TextView view2, String text) {
        // 设置初始状态
        setImgOrginal(view1, view2);
        // Icons were hidden first, so after this they show only if setImg runs next. An empty or
        // null text hides both views and both parents; otherwise both show the same text.
        if (!TextUtils.isEmpty(text)) {
            LinearLayout ll1 = (LinearLayout) view1.getParent();
            ll1.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view1.setText(text);
        } else {
            LinearLayout first = (LinearLayout) view1.getParent();
            first.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            LinearLayout ll2 = (LinearLayout) view2.getParent();
            ll2.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view2.setText(text);
        } else {
            LinearLayout first = (LinearLayout) view2.getParent();
            first.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }


    /**
     * Redraws the whole list so the type-8 row re-applies its show/hide rule with the new status
     * pair.
     */
    public void upDateMatchStatusValue(int mMatchStatusCode, int mMatchStatus) {
        this.mMatchStatusCode = mMatchStatusCode;
        this.mMatchStatus = mMatchStatus;
        notifyDataSetChanged();
    }
}
