/*
 * Binds match rows for a selectable match list: each row shows the kick-off time as HH:mm, the
 * round, a league badge with a colour-filled rounded background, an information-count tag, host
 * and guest names with their ranks, and the first odds entry. Long team names are measured with a
 * shared 14sp Paint against the width of seven reference characters, then shortened by fixName and
 * flagged with a label image. Select mode is switched by setEnableSelect, which shows each row's
 * checkbox and rebinds all rows. Taps on the checkbox go to the adapter's child-click listener.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.widget.ShapeBuilder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.entity.MaterialMatch;
import com.talvitia.sports.gsb2.entity.OdsBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.util.TextHelper;

import app.config2.NumberFormatter;

public class MaterialMatchSelectAdapter extends BaseQuickAdapter<MaterialMatch, BaseViewHolder> {

    /**
     * One formatter instance is reused for every row's match time, in the device's default locale.
     */
    private SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Corner radius in pixels for the league badge. The constructor sets it from 2dp, and it is
     * applied to all four corners.
     */
    private float rightConers = 0f;
    /**
     * When true, every row shows its checkbox. It is changed through setEnableSelect so that the
     * rows are rebound.
     */
    private boolean enableSelect;

    /**
     * Pixel width limit for team names. It stays -1 until the constructor measures it, and both
     * name methods skip shortening while it is not positive.
     */
    private int maxLength = -1;
    /**
     * Measuring paint shared by the name methods. The stored width limit and each measured name
     * width are both taken at its 14sp size.
     */
    private Paint paint;

    public MaterialMatchSelectAdapter() {
        super(R.layout.zj1);
        rightConers = DensityUtils.dpToPx(2.0F);

        paint = new Paint();
        paint.setTextSize(AppUtils.getDimension2(R.dimen.sp_14));
        // reference width of seven characters
        maxLength = (int) paint.measureText("啊啊啊啊啊啊啊");

    }

    /**
     * All three odds views are hidden first, so a recycled row whose match has no odds, or only
     * null entries, shows none of the previous row's values. The middle value gets its sign
     * toggled only for type 1 or 13. For other types it is set to an empty string but is still
     * made visible.
     */
    private void fillOds(List<OdsBean> ods, View itemView) {
        setVisible(itemView, R.id.lh7, false);
        setVisible(itemView, R.id.lhg, false);
        setVisible(itemView, R.id.lhv, false);
        if (ods != null && !ods.isEmpty()) {
            // only the first non-null entry is shown
            for (OdsBean odsBean : ods) {
                if (odsBean == null) {
                    continue;
                }
                float ovalueNum = odsBean.getOvalueNum();
                String ovalueNumStrWithSign = "";

                if (odsBean.getTypeId() == 1 || odsBean.getTypeId() == 13) {

                    ovalueNumStrWithSign = NumberFormatter.toggleSign(odsBean.getOvalueNum() + "");
                }

                setText(itemView, R.id.lh7, TextHelper.nullToEmpty(odsBean.getValueForType1()));

                setText(itemView, R.id.lhg, ovalueNumStrWithSign);

                setText(itemView, R.id.lhv, TextHelper.nullToEmpty(odsBean.getValueForType2()));

                setVisible(itemView, R.id.lh7, true);

                setVisible(itemView, R.id.lhg, true);

                setVisible(itemView, R.id.lhv, true);
                break;
            }
        }
    }

    /**
     * Returns the raw text if it is empty or at most seven characters long. Otherwise it starts
     * from a seven-character cut. If that cut is not yet within 5px of maxWidth, it appends the
     * following characters one by one, adding each character's own measured width. The first
     * character that brings the sum within 5px of the limit, or past it, is left out. Example:
     * maxWidth 140, cut width 120, next characters 14px each. 134 is 6 short, so that character is
     * kept; 148 is past the limit, so the text is returned with one character added. If every
     * character fits, the full raw text comes back.
     */
    private String fixName(Paint paint, int maxWidth, String rawText) {
        if (paint == null || TextUtils.isEmpty(rawText) || rawText.length() <= 7) {
            return rawText;
        }
        int maxLength = 7;
        String text = TextTruncateUtils.truncate(rawText, maxLength);
        float width = paint.measureText(text);
        if (Math.abs(width - maxWidth) <= 5 || width > maxWidth) {
            return text;
        } else {
            // Any failure while measuring falls through to returning the full raw text.
            try {
                for (int i = maxLength; i < rawText.length(); i++) {
                    String currentStr = rawText.charAt(i) + "";
                    width += paint.measureText(currentStr);
                    if (Math.abs(width - maxWidth) <= 5 || width > maxWidth) {
                        return text;
                    }
                    text += currentStr;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rawText;
    }

    /**
     * Writes the value through ValueUtils.nonNullString. It does nothing for a null row or for a
     * view id that is missing or is not a TextView.
     */
    private void setText(View itemView, int viewId, String value) {
        if (itemView == null) {
            return;
        }
        View view = itemView.findViewById(viewId);
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(ValueUtils.nonNullString(value));
        }
    }

    /**
     * The name view always receives the full name first. The fitted text and the label image
     * replace it only when the name has more than seven characters and its width differs from
     * maxLength by more than 5px. A name about as wide as the limit therefore keeps its full text.
     */
    private void showGuestTeamName(MaterialMatch materialMatch, View itemView) {
        if (materialMatch == null) {
            return;
        }
        TextView matchTeamNameView = itemView.findViewById(R.id.lh6);
        ImageView matchNameLabelView = itemView.findViewById(R.id.lhx);
        TextView matchTeamRank = itemView.findViewById(R.id.lhy);
        String gestName = TextHelper.defaultIfEmpty(materialMatch.getGuestTeamName());
        matchTeamNameView.setText(gestName);
        if (!TextUtils.isEmpty(gestName) && gestName.length() > 7) {
            float width = paint.measureText(gestName);

            if (maxLength > 0 && width > 0 && Math.abs(maxLength - width) > 5) {
                matchNameLabelView.setVisibility(View.VISIBLE);
                matchTeamNameView.setText(fixName(paint, maxLength, gestName));
            } else {
                matchNameLabelView.setVisibility(View.GONE);
            }
        } else {
            matchNameLabelView.setVisibility(View.GONE);

        }
        // When there is no rank, the rank view is cleared as well as hidden, so a reused row does
        // not keep an old bracketed rank.
        String guestTeamRank = ValueUtils.nonNullString(materialMatch.getGuestTeamRank());
        if (TextUtils.isEmpty(guestTeamRank)) {
            matchTeamRank.setVisibility(View.GONE);
            matchTeamRank.setText("");
        } else {
            matchTeamRank.setVisibility(View.VISIBLE);
            matchTeamRank.setText("[" + guestTeamRank + "]");
        }
    }

    /**
     * Same rules as showGuestTeamName, applied to the host name, label and rank views.
     */
    private void showHostTeamName(MaterialMatch materialMatch, View itemView) {
        if (materialMatch == null) {
            return;
        }
        TextView matchTeamNameView = itemView.findViewById(R.id.lhi);
        ImageView matchNameLabelView = itemView.findViewById(R.id.lhz);
        TextView matchTeamRank = itemView.findViewById(R.id.lhw);
        String hostName = TextHelper.defaultIfEmpty(materialMatch.getHostTeamName());
        matchTeamNameView.setText(hostName);
        if (!TextUtils.isEmpty(hostName) && hostName.length() > 7) {
            float width = paint.measureText(hostName);
            if (maxLength > 0 && width > 0 && Math.abs(maxLength - width) > 5) {
                matchNameLabelView.setVisibility(View.VISIBLE);
                matchTeamNameView.setText(fixName(paint, maxLength, hostName));
            } else {
                matchNameLabelView.setVisibility(View.GONE);
            }
        } else {
            matchNameLabelView.setVisibility(View.GONE);

        }
        String hostTeamRank = ValueUtils.nonNullString(materialMatch.getHostTeamRank());
        if (TextUtils.isEmpty(hostTeamRank)) {
            matchTeamRank.setVisibility(View.GONE);
            matchTeamRank.setText("");
        } else {
            matchTeamRank.setVisibility(View.VISIBLE);
            matchTeamRank.setText("[" + hostTeamRank + "]");
        }
    }

    /**
     * notifyDataSetChanged makes every visible row run convert again, so its checkbox visibility
     * follows the new mode.
     */
    public void setEnableSelect(boolean enableSelect) {
        this.enableSelect = enableSelect;
        notifyDataSetChanged();
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden views keep their space and the row layout does
     * not shift. A missing view id is ignored.
     */
    public void setVisible(View itemView, int viewId, boolean visible) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialMatch item, int position) {
        // The checkbox is shown or removed by select mode on every bind, and its selected state
        // mirrors the item's flag.
        ImageView checkBox = helper.itemView.findViewById(R.id.l32);
        checkBox.setVisibility(enableSelect ? View.VISIBLE : View.GONE);
        if (item != null) {
            checkBox.setSelected(item.isSelected());
        }
        if (item != null) {
            setText(helper.itemView, R.id.lhn, DateUtils2.formatTime(item.getMatchTime(), dataFormatter));
            setText(helper.itemView, R.id.lho, item.getJcRound());
            // The league name is shortened by TextHelper.truncateGbk with a limit of 4 before
            // display.
            setText(helper.itemView, R.id.lhu, TextHelper.truncateGbk(TextHelper.defaultIfEmpty(item.getLeagueName()), 4));

            // The badge background is rebuilt on each bind, with grey_bb passed to
            // parseColorOrDefault as the fallback colour.
            new ShapeBuilder().shape(GradientDrawable.RECTANGLE)
                    .topLeftRadius(rightConers)
                    .topRightRadius(rightConers)
                    .bottomLeftRadius(rightConers)
                    .bottomRightRadius(rightConers)
                    .solidColor(TextHelper.parseColorOrDefault(item.getLeagueColor(), ContextCompat.getColor(helper.itemView.getContext(), R.color.grey_bb)))
                    .applyTo(helper.itemView.findViewById(R.id.lhu));

            // The tag view is hidden when the count is zero or negative, because getTags then
            // returns an empty string.
            String tags = getTags(item.getInformationCount());
            setText(helper.itemView, R.id.lhf, tags);
            setVisible(helper.itemView, R.id.lhf, !TextUtils.isEmpty(tags));

            showHostTeamName(item, helper.itemView);

            showGuestTeamName(item, helper.itemView);
            fillOds(item.getOds(), helper.itemView);
        }
        // The checkbox click is registered on every bind, including when the item is null, so the
        // adapter's child-click listener receives taps on it.
        helper.addOnClickListener(R.id.l32);
    }

    /**
     * Returns a fixed prefix followed by the count; for example, a count of 3 gives the prefix
     * then 3. A count of zero or less gives an empty string.
     */
    private String getTags(int informationCount) {
        return informationCount > 0 ? "有料" + informationCount : "";
    }

    public boolean isEnableSelect() {
        return enableSelect;
    }
}
