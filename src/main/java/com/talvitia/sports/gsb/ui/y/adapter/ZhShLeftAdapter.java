/*
 * Supplies the company column of an odds table: a header cell and one row per MatchIndex with its
 * book name and a radio icon for pinning one book. The pinned book id is kept in MmkvStore under
 * "bookId". setindex turns that id back into the isSelected flag on the rows, and both update and
 * the radio click call it before notifyDataSetChanged. update also compares each incoming row with
 * the previous row of the same book id to set flashing1–3 and startTime. The static getColor and
 * getRateColor compare two value strings and return a higher, lower or default color.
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

public class ZhShLeftAdapter extends IndexSubAdapter {
    private Context context;
    /**
     * Set to the caller's list in update rather than to a copy. It is null until the first
     * non-null update, and getCount reports 0 until then.
     */
    private List<MatchIndex> list;
    /**
     * indexType 1 or 3 lets the radio show on ordinary rows; 1 also makes flashing1 compare the
     * slash value instead of the number.
     */
    private int indexType;
    private int matchType;
    /**
     * Written by every update call, even one with null data. When true, the radio is hidden on all
     * rows.
     */
    private boolean isHalf = false;

    public ZhShLeftAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = indexType;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // A recycled header is reused as is; only the text cell is set again on each call.
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.z16, parent, false);
        MultTextView tvLeft = convertView.findViewById(R.id.s26);
        tvLeft.setTexts(new TableCell("公司").setWidth(IndexStrategy.dp_90).setTextColor(ColorUtils2.getColor(context, R.color.skin_4c3b00)).setTextSize(IndexStrategy.dp_11));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zmg, parent, false);
            vh = new ViewHolder();
            vh.textView = convertView.findViewById(R.id.yx);
            vh.ivBack = convertView.findViewById(R.id.zc8);
            vh.iv_radio = convertView.findViewById(R.id.sm3);
            convertView.setTag(vh);
        } else vh = (ViewHolder) convertView.getTag();
        // Rows are striped by parity, so position 3 gets skin_F6F7F9_0AFFFFFF and position 4 gets
        // skin_ffffff_05ffffff.
        if (position % 2 != 0) {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_0AFFFFFF));
        } else {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_05ffffff));
        }
        final MatchIndex data = list.get(position);
        ImageView ivBack = convertView.findViewById(R.id.zc8);
        // Max, min and average rows replace the stripe with a highlight color. Their ivBack uses
        // INVISIBLE, which keeps its layout space, rather than GONE.
        if (data.isMaxBookId() || data.isMinBookId() || data.isAvgBookId()) {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_E1EFFE_20242D));
            ivBack.setVisibility(View.INVISIBLE);
        } else ivBack.setVisibility(View.VISIBLE);
        vh.textView.setText(data.getBookName());
        // The average row, and rows whose name contains 最高, 最低 or 平局, never show the radio,
        // whatever indexType is.
        if (data.isAvgBookId() || data.getBookName().contains("最高") || data.getBookName().contains("最低") || data.getBookName().contains("平局")) {
            vh.iv_radio.setVisibility(View.GONE);
            ColorUtils2.setTextStyle(vh.textView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
        } else {
            ColorUtils2.setTextStyle(vh.textView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
            if (((indexType == 1) || (indexType == 3)) && !isHalf) vh.iv_radio.setVisibility(View.VISIBLE);
            else vh.iv_radio.setVisibility(View.GONE);
        }

        // The icon is set on every bind, so a recycled view never keeps the previous row's pinned
        // state.
        if (data.isSelected) {
            vh.iv_radio.setImageResource(R.mipmap.qp);
        } else vh.iv_radio.setImageResource(R.mipmap.qt);


        // A new listener is made on each bind and captures this row's data. Tapping a pinned row
        // clears the stored id; tapping any other row stores its id, replacing any earlier pin, so
        // at most one book id is stored. setindex then rebuilds the flags, the list redraws, and
        // "book" is posted on KEY_DELETE_INDEX.
        vh.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Clears isSelected on every row, then marks the row whose bookId equals the stored id. The
     * loop does not break, so with duplicate ids the last match wins. An empty stored id or no
     * match leaves every row unselected.
     */
    public void setindex() {
        String index = MmkvStore.getString("bookId");
        int selectposition = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                this.list.get(i).isSelected = false;
                if (!TextUtils.isEmpty(index)) {
                    if (this.list.get(i).getBookId().equals(index)) {
                        selectposition = i;
                    }
                }
            }
        }
        if (selectposition != -1) {
            this.list.get(selectposition).isSelected = true;
        }

    }

    @Override
    public void update(List<MatchIndex> data, boolean isFlashing, boolean isHalf) {//刷新数据
        // isHalf is stored before the null check. Null data therefore changes radio visibility on
        // the next bind, but it keeps the old list and does not redraw.
        this.isHalf = isHalf;
        if (data == null)
            return;
        if (isFlashing) {
            // Flashing is worked out only when isFlashing is set and both the old and new lists
            // are non-empty. The first load sets no flags here.
            if (this.list != null && this.list.size() > 0 && data.size() > 0) {
                for (MatchIndex newItem : data) {
                    // On this path each new item is formatted before its getters are compared.
                    MatchIndexHelper.formatIndexValues(newItem);
                    MatchIndex oldItem = null;
                    // Linear search by bookId; the first old row with the same id is used.
                    for (MatchIndex old : this.list) {
                        if (newItem.getBookId().equals(old.getBookId())) {
                            oldItem = old;
                            break;
                        }
                    }
                    if (oldItem != null) {
                        // flashing1 compares the slash value for indexType 1 and the number
                        // otherwise. flashing2 and flashing3 compare ValueForType1 and
                        // ValueForType2. Any flag that turns true sets startTime to now + 3000 ms.
                        // Example: only ValueForType2 moves from 1.85 to 1.90, so flashing3 is
                        // true, startTime is now+3000, and flashing1 and flashing2 are false.
                        if (indexType == 1) {
                            if (!newItem.getOvalueSlash().equals(oldItem.getOvalueSlash())) {
                                newItem.flashing1 = true;
                                newItem.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                newItem.flashing1 = false;
                            }
                        } else {
                            if (!newItem.getOvalueNum().equals(oldItem.getOvalueNum())) {
                                newItem.flashing1 = true;
                                newItem.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                newItem.flashing1 = false;
                            }
                        }

                        if (!newItem.getValueForType1().equals(oldItem.getValueForType1())) {
                            newItem.flashing2 = true;
                            newItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            newItem.flashing2 = false;
                        }

                        if (!newItem.getValueForType2().equals(oldItem.getValueForType2())) {
                            newItem.flashing3 = true;
                            newItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            newItem.flashing3 = false;
                        }
                    } else {
                        // A book missing from the old list flashes each of its values that is not
                        // "-".
                        if (indexType == 1) {
                            if (!"-".equals(newItem.getOvalueSlash())) {
                                newItem.flashing1 = true;
                                newItem.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                newItem.flashing1 = false;
                            }
                        } else {
                            if (!"-".equals(newItem.getOvalueNum())) {
                                newItem.flashing1 = true;
                                newItem.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                newItem.flashing1 = false;
                            }
                        }

                        if (!"-".equals(newItem.getValueForType1())) {
                            newItem.flashing2 = true;
                            newItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            newItem.flashing2 = false;
                        }

                        if (!"-".equals(newItem.getValueForType2())) {
                            newItem.flashing3 = true;
                            newItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            newItem.flashing3 = false;
                        }
                    }
                }
            }
        }

        // The new row objects carry their own isSelected, so setindex must run after the swap to
        // reapply the pin.
        this.list = data;
        setindex();
        notifyDataSetChanged();
    }

    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    @Override
    public Object getItem(int position) {
        // Returns null before any data has arrived; an out-of-range position still throws.
        if (list == null)
            return null;
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow a book across updates.
        return position;
    }

    @Override
    public void cancelAllTimers() {

    }


    static class ViewHolder {
        TextView textView;
        ImageView ivBack;
        ImageView iv_radio;
    }

    public interface OnCompanyClick {

        void onClick(View view);
    }


    private int getDefaultColor() {
        return ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 更新两个数字的颜色
     */
    public static int getColor(String mainData, String rightData) {
        try {
            // "" and "-" both become "", and Float.valueOf("") then throws, so the catch returns
            // the default color. Example: ("1.85","1.90") gives color_ff6060, ("1.90","1.85")
            // gives color_fff16a854, and equal values give the default.
            if ("".equals(mainData) || "-".equals(mainData)) {
                mainData = "";
            }
            if ("".equals(rightData) || "-".equals(rightData)) {
                rightData = "";
            }
            float data1 = Float.valueOf(mainData);
            float data2 = Float.valueOf(rightData);
            if (data2 > data1)
                return AppUtils.getApplication().getResources().getColor(R.color.color_ff6060);
            else if (data2 < data1)
                return AppUtils.getApplication().getResources().getColor(R.color.color_fff16a854);
        } catch (Exception e) {//出现错误就返回默认颜色，主要是防止数据类型不适配，造成崩溃
            e.printStackTrace();
        }
        return ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }

    /**
     * 更新两个数字的颜色
     */
    public static int getRateColor(String mainData, String rightData) {
        try {
            float data1 = 0.0f, data2 = 0.0f;
            if ("".equals(mainData) || "-".equals(mainData)) {
                mainData = "";
            }
            if ("".equals(rightData) || "-".equals(rightData)) {
                rightData = "";
            }
            // A slash value is split, its two halves are summed, the sign comes from a leading
            // "-", and the result is halved and negated. A plain value is only negated. Example:
            // "-0.5/1" sums to 1.5, becomes -1.5, then data1 = 0.75. Main "0.5" and right "0.75"
            // give data1 -0.5 and data2 -0.75, so the fall color is returned.
            if (mainData.contains("/")) {
                boolean isMinus = mainData.startsWith("-");
                // replace strips every "-" in the string, not just the leading one.
                mainData = mainData.replace("-", "");
                //取两个盘口的平均值
                data1 = (Float.parseFloat(mainData.split("/")[0]) + Float.parseFloat(mainData.split("/")[1]));
                if (isMinus) {
                    data1 = 0 - data1;
                }
                data1 = -(data1 / 2);
            } else {
                data1 = -Float.valueOf(mainData);
            }
            if (rightData.contains("/")) {
                boolean isMinus = rightData.startsWith("-");
                rightData = rightData.replace("-", "");
                //取两个盘口的平均值
                data2 = (Float.parseFloat(rightData.split("/")[0]) + Float.parseFloat(rightData.split("/")[1]));
                if (isMinus) {
                    data2 = 0 - data2;
                }
                data2 = -(data2 / 2);
            } else {
                data2 = -Float.valueOf(rightData);
            }

            if (data2 > data1) {
                // The logged strings are the normalized ones, with "-" already removed.
                Log.d("tempStr1tempStr2", mainData + "," + rightData + ",red");
                return AppUtils.getApplication().getResources().getColor(R.color.color_ff6060);
            } else if (data2 < data1) {
                Log.d("tempStr1tempStr2", mainData + "," + rightData + ",green");
                return AppUtils.getApplication().getResources().getColor(R.color.color_fff16a854);
            }

        } catch (Exception e) {//出现错误就返回默认颜色，主要是防止数据类型不适配，造成崩溃
            e.printStackTrace();
        }
        return ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }
}
