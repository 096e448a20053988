/*
 * Feeds a list view with one row of odds per bookmaker for a match, for the market chosen by
 * indexType, from a list of MatchIndex. update stores the incoming list, sets flashing flags on
 * values that changed since the previous list, and reapplies the saved selection. getHeadView
 * draws the column labels. For each row, getView draws an opening line, a current line coloured
 * against the opening one and, for matchType 1, a third line. The chosen bookmaker is kept as the
 * MMKV string "bookId": tapping a row's radio icon rewrites it, setindex turns it back into
 * isSelected flags, and a "KEY_DELETE_INDEX" event is posted.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.helper.MatchIndexHelper;
import com.talvitia.sports.baselib.utils.ToastUtils;

import skin.ColorUtils2;

public class YPanAdapter extends IndexSubAdapter {

    /**
     * When 1, rows use the zpf layout with a third line and the header has nine cells; any other
     * value uses zpn and a header with a company column plus six cells.
     */
    private int matchType;

    /**
     * 显示盘口 1 亚盘  3 大小
     */
    private int indexType;

    /**
     * Used to inflate header and row views and to resolve header colours.
     */
    private Context context;

    private List<MatchIndex> list;
    /**
     * Set on every update call, even when the data is null; while true, no row shows the radio
     * icon.
     */
    private boolean isHalf = false;

    /**
     * Fills the opening line with the caller's first cell, the opening line value and the opening
     * getValue0ForType2. Despite the name, no colour is computed, so the view's default text
     * colour applies.
     */
    private void updateText1Color(ViewHolder holder, MatchIndex hdp, TableCell tableCell, String oval) {
        holder.multTextView1.setTexts(tableCell, new TableCell(oval), new TableCell(hdp.getValue0ForType2()));
    }

    /**
     * Turns each line into a negated number before comparing. A larger negated current value,
     * meaning a numerically smaller line, returns color_ff6060, and a smaller one returns
     * color_fff16a854. For example, "0.5" to "0.25" compares -0.5 with -0.25, giving color_ff6060.
     * Equal values fall through to the skin default colour.
     */
    public static int getRateColor(String oval, String value) {
        try {
            // Empty or "-" on either side becomes "", which Float.valueOf rejects. The exception
            // is caught and the skin default colour is returned, as for any other unparsable text.
            if ("".equals(oval) || "-".equals(oval))
                oval = "";
            if ("".equals(value) || "-".equals(value))
                value = "";
            float tempFloat1 = 0;
            float tempFloat2 = 0;
            // A split line is averaged and then negated like a plain value, with one leading "-"
            // applying to the whole pair. For example, "0.5/1" compares as -0.75 and "-0.5/1" as
            // 0.75. replace removes every "-", not just the first.
            if (oval.contains("/")) {
                boolean b = oval.startsWith("-");
                oval = oval.replace("-", "");
                tempFloat1 = Float.parseFloat(oval.split("/")[0]) + Float.parseFloat(oval.split("/")[1]);
                tempFloat1 = b ? 0 - tempFloat1 : tempFloat1;
                tempFloat1 = -(tempFloat1 / 2);
            } else {
                tempFloat1 = -Float.valueOf(oval);
            }
            if (value.contains("/")) {
                boolean b = value.startsWith("-");
                value = value.replace("-", "");
                tempFloat2 = Float.parseFloat(value.split("/")[0]) + Float.parseFloat(value.split("/")[1]);
                tempFloat2 = b ? 0 - tempFloat2 : tempFloat2;
                tempFloat2 = -(tempFloat2 / 2);
            } else {
                tempFloat2 = -Float.valueOf(value);
            }
            if (tempFloat2 > tempFloat1) {
                Log.d("tempStr1tempStr2", oval + "," + value + ",red");
                return AppUtils.getApplication().getResources().getColor(R.color.color_ff6060);
            } else if (tempFloat2 < tempFloat1) {
                Log.d("tempStr1tempStr2", oval + "," + value + ",green");
                return AppUtils.getApplication().getResources().getColor(R.color.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }

    /**
     * Plain numeric comparison with no negation: a current value above the opening one gives
     * color_ff6060 and one below gives color_fff16a854, so "1.85" to "1.90" gives color_ff6060.
     * Equal, empty, "-" or unparsable input ends at the skin default colour through the caught
     * exception.
     */
    public static int getColor(String oval, String value) {
        try {
            if ("".equals(oval) || "-".equals(oval))
                oval = "";
            if ("".equals(value) || "-".equals(value))
                value = "";
            float tempFloat1 = Float.valueOf(oval);
            float tempFloat2 = Float.valueOf(value);
            if (tempFloat2 > tempFloat1) {
                return AppUtils.getApplication().getResources().getColor(R.color.color_ff6060);
            } else if (tempFloat2 < tempFloat1) {
                return AppUtils.getApplication().getResources().getColor(R.color.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }

    /**
     * Fills the current line. The middle value is compared with getRateColor for indexType 1, so
     * split lines such as "0.5/1" are averaged, and with getColor otherwise. Each outer cell is
     * compared with its value0 counterpart from the same MatchIndex.
     */
    private void updateText2Color(ViewHolder holder, MatchIndex hdp, String val) {
        int color;
        if (indexType == 1) {
            color = getRateColor(hdp.getOvalue0Num(), hdp.getOvalueNum());
        } else {
            color = getColor(hdp.getOvalue0Num(), hdp.getOvalueNum());
        }
        holder.multTextView2.setTexts(
                new TableCell(hdp.getValueForType1(), getColor(hdp.getValue0ForType1(), hdp.getValueForType1())),
                new TableCell(val, color),
                new TableCell(hdp.getValueForType2(), getColor(hdp.getValue0ForType2(), hdp.getValueForType2())));
    }

    private int getDefaultColor() {
        return ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }

    /**
     * Writes the same three current-line cells as updateText2Color, but every cell takes the skin
     * default colour and nothing is compared with opening values.
     */
    private void updateText2DefaultColor(ViewHolder holder, MatchIndex hdp, String val) {
        int color = getDefaultColor();
        holder.multTextView2.setTexts(
                new TableCell(hdp.getValueForType1(), getDefaultColor()),
                new TableCell(val, color),
                new TableCell(hdp.getValueForType2(), getDefaultColor()));
    }

    /**
     * Fills the third line from current values. The middle cell takes the slash form for indexType
     * 1, the numeric form for 3 and getOvalue for 9. Any other indexType leaves the view's
     * existing text as it was.
     */
    private void updateText3Color(ViewHolder holder, MatchIndex hdp) {
        if (indexType == 1) {
            holder.multTextView3.setTexts(new TableCell(hdp.getValueForType1()), new TableCell(hdp.getOvalueSlash()), new TableCell(hdp.getValueForType2()));
        } else if (indexType == 3) {
            holder.multTextView3.setTexts(new TableCell(hdp.getValueForType1()), new TableCell(hdp.getOvalueNum()), new TableCell(hdp.getValueForType2()));
        } else if (indexType == 9) {
            holder.multTextView3.setTexts(new TableCell(hdp.getValueForType1()), new TableCell(hdp.getOvalue()), new TableCell(hdp.getValueForType2()));
        }
    }

    /**
     * No data is set here. list stays null until update supplies one, so the adapter reports zero
     * rows until then.
     */
    public YPanAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = indexType;
    }

    /**
     * Reuses convertView when one is given, but relabels it on every call. With matchType 1 there
     * are three groups of three cells, the last labelled for the pre-match line. Otherwise a 90dp
     * company cell comes first, followed by two groups. indexType 1 labels the group ends 主 and 客;
     * other types use 大 and 小.
     */
    @Override
    public View getHeadView(View convertView, ViewGroup group) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.z16, group, false);
        }
        MultTextView multTextView1 = v.findViewById(R.id.s26);
        if (indexType == 1) {
            if (matchType == 1) {
                multTextView1.setTexts(new TableCell("主"), new TableCell("初"), new TableCell("客"), new TableCell("主"), new TableCell("即"), new TableCell("客"), new TableCell("主"), new TableCell("赛前"), new TableCell("客"));
            } else {
                multTextView1.setTexts(new TableCell("公司").setWidth(IndexStrategy.dp_90).setTextColor(ColorUtils2.getColor(context, R.color.skin_4c3b00)).setTextSize(IndexStrategy.dp_11), new TableCell("主"), new TableCell("初"), new TableCell("客"), new TableCell("主"), new TableCell("即"), new TableCell("客"));
            }
        } else {
            if (matchType == 1) {
                multTextView1.setTexts(new TableCell("大"), new TableCell("初"), new TableCell("小"), new TableCell("大"), new TableCell("即"), new TableCell("小"), new TableCell("主"), new TableCell("赛前"), new TableCell("客"));
            } else {
                multTextView1.setTexts(new TableCell("公司").setWidth(IndexStrategy.dp_90).setTextColor(ColorUtils2.getColor(context, R.color.skin_4c3b00)).setTextSize(IndexStrategy.dp_11), new TableCell("大"), new TableCell("初"), new TableCell("小"), new TableCell("大"), new TableCell("即"), new TableCell("小"));
            }
        }

        return v;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The holder is created once per inflated view and kept in its tag, so a recycled view
        // reuses the cached lookups.
        ViewHolder myViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(matchType == 1 ? R.layout.zpf : R.layout.zpn, viewGroup, false);
            myViewHolder = new ViewHolder();
            myViewHolder.textView = convertView.findViewById(R.id.yx);
            myViewHolder.multTextView1 = convertView.findViewById(R.id.s2c);
            myViewHolder.multTextView2 = convertView.findViewById(R.id.s2k);
            myViewHolder.multTextView3 = convertView.findViewById(R.id.s2r);
            myViewHolder.ivBack = convertView.findViewById(R.id.zc8);
            myViewHolder.iv_radio = convertView.findViewById(R.id.sm3);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (ViewHolder) convertView.getTag();
        }
        if (matchType == 1) {
            myViewHolder.multTextView3.setDefTextColorResId(R.color.skin_9BA7BD_66ffffff);
        }
        // Odd positions get the alternate stripe colour. Rows flagged max, min or average then
        // override it with their own background and hide the back icon.
        if (i % 2 != 0) {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_0AFFFFFF));
        } else {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_05ffffff));
        }
        MatchIndex data = list.get(i);
        ImageView ivback = convertView.findViewById(R.id.zc8);
        if (data.isMaxBookId() || data.isMinBookId() || data.isAvgBookId()) {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_E1EFFE_20242D));
            ivback.setVisibility(View.INVISIBLE);
        } else {
            ivback.setVisibility(View.VISIBLE);
        }
        myViewHolder.textView.setText(data.getBookName());
        String bvalue = "";
        String ovalue = "";
        // indexType 1 shows the slash form of the lines and other types the numeric form, the same
        // forms update compares when setting flashing1.
        if (indexType == 1) {
            ovalue = data.getOvalue0Slash();
            bvalue = data.getOvalueSlash();
        } else {
            ovalue = data.getOvalue0Num();
            bvalue = data.getOvalueNum();
        }

        updateText1Color(myViewHolder, data, new TableCell(data.getValue0ForType1()), ovalue);
        updateText2Color(myViewHolder, data, bvalue);
        if (matchType == 1) {
            updateText3Color(myViewHolder, data);
        }
        // Summary rows are recognised by book-name text, separately from the max, min and average
        // flags above. They never show the radio icon and use the darker text style. Other rows
        // show the icon only for indexType 1 or 3 and only outside half mode.
        if (data.getBookName().contains("最高") || data.getBookName().contains("最低") || data.getBookName().contains("平局")) {
            myViewHolder.iv_radio.setVisibility(View.GONE);
            ColorUtils2.setTextStyle(myViewHolder.textView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
            myViewHolder.multTextView1.setDefTextColorResId(R.color.skin_505B71_ccffffff);
        } else {
            ColorUtils2.setTextStyle(myViewHolder.textView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
            myViewHolder.multTextView1.setDefTextColorResId(R.color.skin_9BA7BD_66ffffff);
            if ((indexType == 1 || indexType == 3) && !isHalf) {
                myViewHolder.iv_radio.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.iv_radio.setVisibility(View.GONE);
            }
        }
        // Both branches set the image, so a recycled view never keeps the icon state of the row it
        // showed before.
        if (data.isSelected) {
            myViewHolder.iv_radio.setImageResource(R.mipmap.qp);
        } else {
            myViewHolder.iv_radio.setImageResource(R.mipmap.qt);
        }
        // A new listener is attached on every bind and captures this row's data, so a click acts
        // on the item bound most recently.
        myViewHolder.iv_radio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the selected row clears the stored id, and tapping any other row
                // replaces it, so only one id is stored at a time. setindex then rebuilds every
                // isSelected flag from storage before the redraw and the event.
                if (data.isSelected) {
                    ToastUtils.show("已取消置顶聊天室");
                    MmkvStore.putString("bookId", "");
                } else {
                    ToastUtils.show("已置顶聊天室");
                    MmkvStore.putString("bookId", data.getBookId());
                }
                setindex();
                notifyDataSetChanged();
                LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
            }
        });
        return convertView;
    }


    /**
     * Clears isSelected on every item, then sets it on the item whose bookId equals the stored id.
     * The loop does not stop at a match, so with duplicate ids the last one wins. An empty stored
     * id or a null list selects nothing.
     */
    public void setindex() {
        String bookId = MmkvStore.getString("bookId");
        int index = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = false;
                if (!TextUtils.isEmpty(bookId)) {
                    if (list.get(i).getBookId().equals(bookId)) {
                        index = i;
                    }
                }
            }
        }
        if (index != -1) {
            list.get(index).isSelected = true;
        }
    }

    @Override
    public void update(List<MatchIndex> data, boolean animator, boolean ishalf) {
        this.isHalf = ishalf;
        // A null list keeps the current rows but still takes the new isHalf value.
        if (data == null) {
            return;
        }
        if (animator) {
            // Flash flags are computed only when animating and both the old and new lists are
            // non-empty. Only in this branch are the new items passed through
            // MatchIndexHelper.formatIndexValues.
            if (list != null && list.size() > 0 && data.size() > 0) {
                for (MatchIndex match : data) {
                    MatchIndexHelper.formatIndexValues(match);
                    // The previous item is matched by bookId, taking the first match in the old
                    // list.
                    MatchIndex matchIndex1 = null;
                    for (MatchIndex oldMatch : list) {
                        if (match.getBookId().equals(oldMatch.getBookId())) {
                            matchIndex1 = oldMatch;
                            break;
                        }
                    }
                    // For a book already listed, each flag is set only when its value differs from
                    // before. flashing1 follows the middle line, flashing2 getValueForType1 and
                    // flashing3 getValueForType2. Each change sets the shared startTime to 3000 ms
                    // after the current time.
                    if (matchIndex1 != null) {
                        if (indexType == 1) {
                            if (!match.getOvalueSlash().equals(matchIndex1.getOvalueSlash())) {
                                match.flashing1 = true;
                                match.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                match.flashing1 = false;
                            }
                        } else {
                            if (!match.getOvalueNum().equals(matchIndex1.getOvalueNum())) {
                                match.flashing1 = true;
                                match.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                match.flashing1 = false;
                            }
                        }
                        if (!match.getValueForType1().equals(matchIndex1.getValueForType1())) {
                            match.flashing2 = true;
                            match.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            match.flashing2 = false;
                        }
                        if (!match.getValueForType2().equals(matchIndex1.getValueForType2())) {
                            match.flashing3 = true;
                            match.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            match.flashing3 = false;
                        }

                    } else {
                        // A book absent from the previous list flashes each of its values that is
                        // not "-".
                        if (indexType == 1) {
                            if (!"-".equals(match.getOvalueSlash())) {
                                match.flashing1 = true;
                                match.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                match.flashing1 = false;
                            }
                        } else {
                            if (!"-".equals(match.getOvalueNum())) {
                                match.flashing1 = true;
                                match.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                match.flashing1 = false;
                            }
                        }

                        if (!"-".equals(match.getValueForType1())) {
                            match.flashing2 = true;
                            match.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            match.flashing2 = false;
                        }
                        if (!"-".equals(match.getValueForType2())) {
                            match.flashing3 = true;
                            match.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            match.flashing3 = false;
                        }
                    }
                }
            }
        }

        // The caller's list object becomes the adapter's list, and the saved selection is
        // reapplied to it. Without the animator flag, flashing flags and startTime stay as they
        // arrived.
        list = data;
        setindex();
        notifyDataSetChanged();
    }

    @Override
    public void cancelAllTimers() {

    }


    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null before the first non-null update; otherwise the position must be in range
        // or list.get throws.
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so the same bookmaker gets a different id if the list order changes.
        return i;
    }

    /**
     * Views looked up once per inflated row by getView and stored in the row's tag.
     */
    static class ViewHolder {
        TextView textView;
        MultTextView multTextView1;
        MultTextView multTextView2;
        MultTextView multTextView3;
        ImageView ivBack;
        ImageView iv_radio;
    }

    public interface OnCompanyClick {
        public void onClick(View v);
    }
}
