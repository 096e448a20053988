/*
 * Shows the odds row for one MultStateTabBean, using one of four rows inflated up front: pending
 * or settled, in a three-cell or a two-cell layout. setDetailData is the entry point:
 * prophecyResult picks pending versus settled, and playType picks the layout. The helpers then
 * fill the odds text, the result icons, the outcome label and the cell colours through the
 * matching TabRowHolder. Rows start hidden, and setDetailData only ever makes rows visible, so
 * reusing one view for another bean can leave an earlier row showing.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MtlBallType;
import com.talvitia.sports.gsb2.model.entity.MultStateTabBean;
import com.talvitia.sports.gsb2.model.entity.ProphecyOdsVOBean;

import app.config.AppConstants;
import app.util.StringDefaults;

public class MultStateTabView extends RelativeLayout{
    /**
     * Used only to resolve colour resources in the styling helpers.
     */
    private Context context;
    /**
     * These four rows are alternatives: one call to setDetailData shows at most one of them.
     */
    private View resultRowFull;
    private View resultRowHalf;
    private View pendingRowHalf;
    private View pendingRowFull;
    /**
     * Each holder is paired with the row of the matching name and caches that row's child views.
     */
    private TabRowHolder pendingHalfHolder;
    private TabRowHolder pendingFullHolder;
    private TabRowHolder halfHolder;
    private TabRowHolder fullHolder;

    public MultStateTabView(Context context) {
        this(context, null);
    }

    public MultStateTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Clears any children first, then inflates without attaching and adds the result, so the
     * layout root is the only child. All four rows start GONE.
     */
    private void initViews() {
        removeAllViews();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fr, this, false);
        addView(v);
        resultRowFull = v.findViewById(R.id.lqd);
        resultRowHalf = v.findViewById(R.id.lqh);
        pendingRowHalf = v.findViewById(R.id.lq5);
        pendingRowFull = v.findViewById(R.id.l1g);
        resultRowFull.setVisibility(GONE);
        resultRowHalf.setVisibility(GONE);
        pendingRowHalf.setVisibility(GONE);
        pendingRowFull.setVisibility(GONE);
        // Each holder looks up the same ids inside its own row, so all four rows must contain the
        // full id set.
        fullHolder = new TabRowHolder(resultRowFull);
        halfHolder = new TabRowHolder(resultRowHalf);
        pendingHalfHolder = new TabRowHolder(pendingRowHalf);
        pendingFullHolder = new TabRowHolder(pendingRowFull);
    }

    /**
     * An empty result, or a value that is not WIN, DRAW or LOSE, leaves every icon as it was. For
     * DRAW, the icon is shown only in the three-cell row; half rows set it INVISIBLE, which keeps
     * its layout space.
     */
    private void showResultIcon(String result, boolean isFull, TabRowHolder holder) {
        if (TextUtils.isEmpty(result)) return;
        if (MtlBallType.PreResultType.WIN.equals(result)) {
            holder.winIcon.setVisibility(VISIBLE);
        } else if (MtlBallType.PreResultType.DRAW.equals(result)) {
            if (isFull) {
                holder.drawIcon.setVisibility(VISIBLE);
            } else {
                holder.drawIcon.setVisibility(INVISIBLE);
            }
        } else if (MtlBallType.PreResultType.LOSE.equals(result)) {
            holder.loseIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * holder is accepted but not used. Sets the text, its colour and the row background, and shows the row.
     */
    private void bindOddsCell(View row, TextView text, String value, int bgResId, int valueColor, TabRowHolder holder) {
        row.setVisibility(VISIBLE);
        text.setText(value);
        text.setTextColor(valueColor);
        row.setBackgroundResource(bgResId);
    }

    /**
     * setDetailData passes the bean's result into ptResult and the bean's ptResult into result. So
     * the RUN test checks the bean's result, and the branch chosen below follows the bean's
     * ptResult. Only the cell of the chosen option is restyled. For example, if both bean fields
     * equal WIN, the win cell gets background ob and colour color_ffa4a4; if they differ, it gets
     * o1 and color_1e1e1e.
     */
    private void applyResultHighlight(String ptResult, String result, TabRowHolder holder, boolean isFull) {
        if (TextUtils.isEmpty(ptResult)) return;
        // A running outcome is styled like a pending row and skips the match highlighting.
        if (ptResult.equals(MtlBallType.ResultType.RUN)) {
            applyPendingStyle(result, holder, isFull);
            return;
        }
        // matchesResult compares null-safely, so the second argument may be null at
        // this point.
        boolean hitHome = matchesResult(ptResult, result);
        if (MtlBallType.PreResultType.WIN.equals(result)) {
            if (hitHome) {
                holder.winHomeIcon.setVisibility(VISIBLE);
                holder.winHomeIcon.setVisibility(GONE);
                holder.winRow.setBackgroundResource(R.drawable.ob);
                holder.winText.setTextColor(context.getResources().getColor(R.color.color_ffa4a4));
            } else {
                holder.winAwayIcon.setVisibility(VISIBLE);
                holder.winAwayIcon.setVisibility(GONE);
                holder.winRow.setBackgroundResource(R.drawable.o1);
                holder.winText.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
            }
        } else if (MtlBallType.PreResultType.DRAW.equals(result)) {
            // The draw cell is highlighted only in the three-cell row.
            if (isFull) {
                if (hitHome) {
                    holder.drawHomeIcon.setVisibility(VISIBLE);
                    holder.drawHomeIcon.setVisibility(GONE);
                    holder.drawRow.setBackgroundResource(R.drawable.ob);
                    holder.drawText.setTextColor(context.getResources().getColor(R.color.color_ffa4a4));
                } else {
                    holder.drawAwayIcon.setVisibility(VISIBLE);
                    holder.drawAwayIcon.setVisibility(GONE);
                    holder.drawRow.setBackgroundResource(R.drawable.o1);
                    holder.drawText.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
                }
            }
        } else if (MtlBallType.PreResultType.LOSE.equals(result)) {
            if (hitHome) {
                holder.loseHomeIcon.setVisibility(VISIBLE);
                holder.loseHomeIcon.setVisibility(GONE);
                holder.loseRow.setBackgroundResource(R.drawable.ob);
                holder.loseText.setTextColor(context.getResources().getColor(R.color.color_ffa4a4));
            } else {
                holder.loseAwayIcon.setVisibility(VISIBLE);
                holder.loseAwayIcon.setVisibility(GONE);
                holder.loseRow.setBackgroundResource(R.drawable.o1);
                holder.loseText.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
            }
        }
    }

    /**
     * An empty result returns before any reset. Otherwise the win and lose cells, plus the draw
     * cell in three-cell rows only, reset to background om and text color_999999. Then the one
     * cell matching result gets ol and color_ff6b00. For example, LOSE in a full row greys win and
     * draw and marks lose in orange.
     */
    private void applyPendingStyle(String result, TabRowHolder holder, boolean isFull) {
        if (TextUtils.isEmpty(result)) return;
        holder.winRow.setBackgroundResource(R.drawable.om);
        if (isFull) {
            holder.drawRow.setBackgroundResource(R.drawable.om);
            holder.drawText.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        holder.loseRow.setBackgroundResource(R.drawable.om);
        holder.winText.setTextColor(context.getResources().getColor(R.color.color_999999));
        holder.loseText.setTextColor(context.getResources().getColor(R.color.color_999999));
        if (MtlBallType.PreResultType.WIN.equals(result)) {
            holder.winRow.setBackgroundResource(R.drawable.ol);
            holder.winText.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
        } else if (MtlBallType.PreResultType.DRAW.equals(result)) {
            holder.drawRow.setBackgroundResource(R.drawable.ol);
            holder.drawText.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
        } else if (MtlBallType.PreResultType.LOSE.equals(result)) {
            holder.loseRow.setBackgroundResource(R.drawable.ol);
            holder.loseText.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
        }
    }

    private void bindProphecyResult(String prophecyResult, TabRowHolder holder) {
        // Hidden first, so a code outside "1" to "5", including null, leaves no label.
        holder.titleRow.setVisibility(GONE);
        // Codes 1 and 2 share background vt and color_fa4e4e, codes 3 and 4 share vs and
        // color_1e1e1e, and code 5 uses v8 with color_559b05.
        if ("1".equals(prophecyResult)) {
            bindOddsCell(holder.titleRow, holder.titleText, AppConstants.HIT_LABEL, R.drawable.vt, context.getResources().getColor(R.color.color_fa4e4e),holder);
        } else if ("2".equals(prophecyResult)) {
            bindOddsCell(holder.titleRow, holder.titleText, AppConstants.HALF_HIT_LABEL, R.drawable.vt, context.getResources().getColor(R.color.color_fa4e4e),holder);
        } else if ("3".equals(prophecyResult)) {
            bindOddsCell(holder.titleRow, holder.titleText, AppConstants.MISS_LABEL, R.drawable.vs, context.getResources().getColor(R.color.color_1e1e1e),holder);
        } else if ("4".equals(prophecyResult)) {
            bindOddsCell(holder.titleRow, holder.titleText, AppConstants.HALF_MISS_LABEL, R.drawable.vs, context.getResources().getColor(R.color.color_1e1e1e),holder);
        } else if ("5".equals(prophecyResult)) {
            bindOddsCell(holder.titleRow, holder.titleText, "走", R.drawable.v8, context.getResources().getColor(R.color.color_559b05),holder);
        }
    }

    /**
     * Text only changes here; backgrounds and colours are left to the styling helpers. A null odds
     * bean, an empty playType or any playType other than "1", "2" or "3" leaves the cell text
     * untouched.
     */
    private void bindOddsText(MultStateTabBean bean, TabRowHolder holder) {
        ProphecyOdsVOBean vo = bean.getProphecyOdsVOBean();
        if (null == vo) {
            return;
        }
        String playType = vo.getPlayType();
        if (TextUtils.isEmpty(playType)) {
            return;
        }
        // Play type 2 fills all three cells, each prefixed with its fixed label.
        if ("2".equals(playType)) {
            ProphecyOdsVOBean oddsBean= bean.getProphecyOdsVOBean();
            if (null != oddsBean) {
                String playHomeOds = oddsBean.getWin();
                String playDrawOds = oddsBean.getDraw();
                String playAwayOds = oddsBean.getLose();
                holder.winText.setText("胜 "+StringDefaults.orEmpty(playHomeOds));
                holder.drawText.setText("平 "+StringDefaults.orEmpty(playDrawOds));
                holder.loseText.setText("负 "+StringDefaults.orEmpty(playAwayOds));
            }
        } else if ("1".equals(playType)) {
            ProphecyOdsVOBean oddsBean= bean.getProphecyOdsVOBean();
            if (null != oddsBean) {
                String playHomeOds = oddsBean.getWin();
                String playDrawOds = oddsBean.getDraw();
                String playAwayOds = oddsBean.getLose();
                holder.winText.setText("主 "+StringDefaults.orEmpty(playHomeOds));
                holder.drawText.setText(StringDefaults.orEmpty(playDrawOds));
                holder.loseText.setText("客 "+StringDefaults.orEmpty(playAwayOds));
            }
        } else if ("3".equals(playType)) {
            ProphecyOdsVOBean oddsBean=bean.getProphecyOdsVOBean();
            if (null != oddsBean) {
                String playHomeOds = oddsBean.getWin();
                String playTotalOds = oddsBean.getHp();
                String playAwayOds = oddsBean.getLose();
                holder.winText.setText(MtlBallType.HeadType.BIG+StringDefaults.orEmpty(playHomeOds));
                holder.drawText.setText(StringDefaults.orEmpty(playTotalOds));
                holder.loseText.setText(MtlBallType.HeadType.SMALL+StringDefaults.orEmpty(playAwayOds));
            }
        }
    }

    /**
     * bean must not be null, since it is read at once. When the odds bean is missing, playType
     * stays "", no branch matches and nothing becomes visible. For example, prophecyResult "0"
     * with playType "1" shows pendingRowHalf, fills its odds and applies pending styling from
     * ptResult with isFull false.
     */
    public void setDetailData(MultStateTabBean bean) {
        String prophecyResult = bean.getProphecyResult();
        String result = bean.getResult();
        String ptResult = bean.getPtResult();
        ProphecyOdsVOBean prophecyOdsVOBean = bean.getProphecyOdsVOBean();
        String playType = "";
        if(prophecyOdsVOBean != null ){
            playType = StringDefaults.orEmpty(prophecyOdsVOBean.getPlayType());
        }
        // Codes 6 and 0 are both treated as not yet settled and use the pending rows. Every other
        // code, including null, takes the settled path.
        if ("6".equals(prophecyResult) || "0".equals(prophecyResult)) {
            if(playType.equals("2")){//胜平负
                pendingRowFull.setVisibility(VISIBLE);
                bindOddsText(bean, pendingFullHolder);
                applyPendingStyle(ptResult,  pendingFullHolder,true);
            }else if(playType.equals("1") || playType.equals("3")){//主客、大小
                pendingRowHalf.setVisibility(VISIBLE);
                bindOddsText(bean, pendingHalfHolder);
                applyPendingStyle(ptResult, pendingHalfHolder,false);
            }
        } else {
            if(playType.equals("2")){//胜平负
                resultRowFull.setVisibility(VISIBLE);
                showResultIcon(result, true, fullHolder);
                bindOddsText(bean, fullHolder);
                bindProphecyResult(prophecyResult, fullHolder);
                // The arguments reach applyResultHighlight as (result, ptResult), which is the
                // reverse of its parameter names.
                applyResultHighlight(result, ptResult, fullHolder,true);
            }else if(playType.equals("1") || playType.equals("3")){//主客、大小
                resultRowHalf.setVisibility(VISIBLE);
                showResultIcon(result, false, halfHolder);
                bindOddsText(bean, halfHolder);
                bindProphecyResult(prophecyResult, halfHolder);
                applyResultHighlight(result, ptResult, halfHolder,false);
            }
        }
    }
    /**
     * TextUtils.equals returns true when both values are null or both hold the same characters.
     */
    private boolean matchesResult(String ptResult, String result) {
        return TextUtils.equals(result, ptResult);
    }

    /**
     * Caches the views of one row. The constructor makes every icon INVISIBLE, so the icons keep
     * their layout space until a helper shows them. Every icon id must exist in the row, because
     * each icon is used straight after lookup.
     */
    public static class TabRowHolder {
        View rootView;
        RelativeLayout winRow;
        RelativeLayout drawRow;
        RelativeLayout loseRow;
        TextView winText;
        TextView loseText;
        ImageView drawIcon;
        ImageView winHomeIcon;
        ImageView winAwayIcon;
        ImageView drawHomeIcon;
        ImageView drawAwayIcon;
        ImageView loseHomeIcon;
        ImageView loseAwayIcon;
        ImageView winIcon;
        ImageView loseIcon;
        TextView drawText;
        View titleRow;
        TextView titleText;

        public TabRowHolder(View v) {
            this.rootView = v;
            winRow = (RelativeLayout) v.findViewById(R.id.lqj);
            drawRow = (RelativeLayout) v.findViewById(R.id.lqm);
            loseRow = (RelativeLayout) v.findViewById(R.id.lq0);
            winText = (TextView) v.findViewById(R.id.lqq);
            winHomeIcon = (ImageView) v.findViewById(R.id.lql);
            winAwayIcon = (ImageView) v.findViewById(R.id.lqb);
            winIcon = (ImageView) v.findViewById(R.id.lq1);
            winHomeIcon.setVisibility(INVISIBLE);
            winAwayIcon.setVisibility(INVISIBLE);
            winIcon.setVisibility(INVISIBLE);
            drawHomeIcon = (ImageView) v.findViewById(R.id.lqp);
            drawAwayIcon = (ImageView) v.findViewById(R.id.lqt);
            drawText = (TextView) v.findViewById(R.id.lqs);
            drawIcon = (ImageView) v.findViewById(R.id.lq8);
            drawIcon.setVisibility(INVISIBLE);
            drawHomeIcon.setVisibility(INVISIBLE);
            drawAwayIcon.setVisibility(INVISIBLE);
            loseText = (TextView) v.findViewById(R.id.lqc);
            loseHomeIcon = (ImageView) v.findViewById(R.id.lqe);
            loseAwayIcon = (ImageView) v.findViewById(R.id.lqa);
            loseIcon = (ImageView) v.findViewById(R.id.lq4);
            loseHomeIcon.setVisibility(INVISIBLE);
            loseAwayIcon.setVisibility(INVISIBLE);
            loseIcon.setVisibility(INVISIBLE);
            titleRow = v.findViewById(R.id.l1v);
            titleText = (TextView) v.findViewById(R.id.lq2);
        }
    }

}
