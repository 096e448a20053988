/*
 * Header with a horizontal strip of day items and a filter-hint area, only one of which is shown
 * at a time. setDateList fills the strip, marks the day that matches a date string and wires item
 * clicks. toggleDate then adds, moves or drops one extra temporary day, re-sorts the strip and
 * marks the selection again. A click clears every selection flag, marks the clicked day and
 * reports it to the registered listener.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.LayoutManagerFactory;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.ClickDebouncer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FilterHeaderView extends SkinCompatLinearLayout {

    private RecyclerView recyclerView;
    private MatchDateAdapter dateAdapter = new MatchDateAdapter();

    private LinearLayout filterHintLayout;
    private RelativeLayout dateContainer;
    private ImageView selectDateButton;
    private TextView titleView;

    private OnDateItemClickListener dateClickListener;

    public FilterHeaderView(Context context) {
        super(context);
        initView();
    }


    public FilterHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.nz, this);
        dateContainer = findViewById(R.id.kb);
        selectDateButton = findViewById(R.id.kq);
        filterHintLayout = findViewById(R.id.km);
        titleView = findViewById(R.id.kp);
        recyclerView = findViewById(R.id.k1);
        LinearLayoutManager layoutManager = LayoutManagerFactory.createHorizontalLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dateAdapter);
    }

    /**
     * Linear scan using DateItem.equals, so any item on the same day matches, whatever its time or
     * flags.
     */
    private boolean containsDate(DateItem item) {
        for (DateItem v : dateAdapter.getData()) {
            if (v.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public void toggleDate(Date date) {
        // Cut to the start of the day so that a stored temporary item carries a day-aligned date.
        date = DateUtils2.getDayStart(date, 0);
        DateItem dateItem = new DateItem(date, false);
        // A new day is appended only when the list holds exactly seven items; otherwise, or when
        // the day is already listed, only the first temporary item changes. Example: seven fixed
        // days plus an outside day give eight items, one of them temporary; a second outside day
        // moves that item, and a listed day removes it, leaving seven.
        if (containsDate(dateItem) || dateAdapter.getData().size() != 7) {
            DateItem deleteItem = null;
            for (DateItem v : dateAdapter.getData()) {
                if (!v.temporary) {
                    continue;
                }
                // The day is already listed, so the temporary item is dropped, unless the
                // temporary item is that day, in which case it keeps the same day.
                if (containsDate(dateItem) && !v.equals(dateItem)) {
                    deleteItem = v;
                } else {
                    v.setDate(date);
                }
                // Only the first temporary item is looked at; if there is none, the list is left
                // as it is and the new day is not shown.
                break;
            }
            if (deleteItem != null) {
                dateAdapter.getData().remove(deleteItem);
            }
        } else {
            dateItem.temporary = true;
            dateAdapter.getData().add(dateItem);
        }
        // The arguments are swapped, so the order is the reverse of compareDay's order.
        Collections.sort(dateAdapter.getData(), new Comparator<DateItem>() {
            @Override
            public int compare(DateItem o1, DateItem o2) {
                return DateUtils2.compareDay(o2.date, o1.date);
            }
        });
        int select = 0;
        for (int i = 0; i < dateAdapter.getData().size(); i++) {
            DateItem item = dateAdapter.getData().get(i);
            // Assigns and tests in one step: every item's flag is reset, and the last matching
            // index wins; with no match the strip scrolls to position 0.
            if (item.selected = DateUtils2.compareDay(date, item.date) == 0) {
                select = i;
            }
        }
        dateAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(select);
    }

    public void setDateList(List<DateItem> dateList, String selectDate) {
        dateAdapter.getData().clear();
        // The items go into the adapter's own list, so later adds or removals on dateList do not
        // reach the strip.
        dateAdapter.getData().addAll(dateList);
        dateAdapter.notifyDataSetChanged();
        Date selectDateObj = DateUtils2.getDayStart(DateUtils2.parseDate(selectDate), 0);
        int index = 0;
        for (int i = 0; i < dateAdapter.getData().size(); i++) {
            DateItem item = dateAdapter.getData().get(i);
            // Same selection pass as in toggleDate: each flag comes from a day comparison, and the
            // last match sets the scroll target.
            if (item.selected = DateUtils2.compareDay(selectDateObj, item.date) == 0) {
                index = i;
            }
        }
        recyclerView.scrollToPosition(index);
        // Item clicks reach onItemClick only after this method has run at least once.
        dateAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that ClickDebouncer judges too close together are dropped before any vibration or
        // state change.
        if (ClickDebouncer.isRapidClick()) {
            return;
        }
        TouchVibrationManager.instance.vibrate();
        DateItem item = (DateItem) adapter.getItem(position);
        for (Object v : adapter.getData()) {
            if (v instanceof DateItem) {
                ((DateItem) v).setSelected2(false);
            }
        }
        dateAdapter.notifyDataSetChanged();
        item.setSelected2(true);
        // The listener gets the item and its adapter position; if no listener is set, the
        // selection still changes.
        if (this.dateClickListener != null) {
            this.dateClickListener.onDateItemClick(item, position);
        }
    }

    /**
     * For callers that change DateItem fields directly, for example through setSelected2, and need
     * the strip redrawn.
     */
    public void refreshDates() {
        dateAdapter.notifyDataSetChanged();
    }

    public View getFilterHintView() {
        return filterHintLayout;
    }

    public void showDateList() {
        dateContainer.setVisibility(View.VISIBLE);
        filterHintLayout.setVisibility(View.GONE);
    }

    public void showFilterHint() {
        dateContainer.setVisibility(View.GONE);
        filterHintLayout.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setOnDateItemClickListener(OnDateItemClickListener listener) {
        this.dateClickListener = listener;
    }

    public void setSelectDateListener(OnClickListener listener) {
        selectDateButton.setOnClickListener(listener);
    }

    public static class DateItem {
        public Date date;
        public Boolean selected;
        /**
         * Set only by toggleDate, for the extra day it adds; such an item is later moved or
         * removed rather than kept.
         */
        public Boolean temporary = false;

        public DateItem(Date date, Boolean selected) {
            this.date = date;
            this.selected = selected;
        }

        /**
         * Equality is by calendar day only, through compareDay; selected and temporary are
         * ignored.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DateItem dateItem = (DateItem) o;
            return DateUtils2.compareDay(this.date, dateItem.date) == 0;
        }

        public Date getDate() {
            return this.date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setSelected2(Boolean selected) {
            this.selected = selected;
        }
    }

    public interface OnDateItemClickListener {
        void onDateItemClick(DateItem item, int position);
    }

    public static class MatchDateAdapter extends BaseQuickAdapter<DateItem, BaseViewHolder> {
        public MatchDateAdapter() {
            super(R.layout.qo, new ArrayList<DateItem>());
        }

        @Override
        public void convert(BaseViewHolder helper, DateItem item, int pos) {
            if (helper == null || item == null) return;
            // Today is detected by comparing the formatted day strings of the current time and the
            // item date.
            boolean isToday = DateUtils2.formatDay(new Date()).equals(DateUtils2.formatDay(item.getDate()));
            if (isToday) {
                helper.setText(R.id.ru, "今日");
                helper.setTextSize(R.id.ru, 12);
                helper.setGone(R.id.rr, false);
            } else {
                helper.setText(R.id.rr, DateUtils2.formatMonthDay(item.getDate().getTime()))
                        .setText(R.id.ru, DateUtils2.formatTimeOfDay(item.getDate().getTime()));
                helper.setTextSize(R.id.ru, 10);
                helper.setGone(R.id.rr, true);
            }
            // The selected flag is applied to all three views so their state-based drawables
            // follow it.
            helper.getView(R.id.rk).setSelected(item.selected);
            helper.getView(R.id.rr).setSelected(item.selected);
            helper.getView(R.id.ru).setSelected(item.selected);
        }
    }
}
