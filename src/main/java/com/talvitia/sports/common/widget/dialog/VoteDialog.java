/*
 * A bottom-anchored dialog for editing a vote's title, its options and its end date; on confirm it
 * checks the input and passes the vote to a callback. showVote calls fillData, which stores the
 * vote (padded to two options) and fills the views only once viewCreated is true. onCreate sets up
 * the window, binds views and listeners, sets viewCreated and calls fillData again, so a vote
 * given before the first show reaches the views then. The title watcher and the time picker write
 * edits into the shared vote field. The adapter's option list drives the add-row visibility, the
 * confirm-button state and validation.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.entity.TimeStringWheel;
import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.KeyboardUtils;
import com.talvitia.sports.baselib.widget.TimePickerDialog;
import com.talvitia.sports.common.data.bean.Vote;
import com.talvitia.sports.common.data.bean.VoteItem;

import java.util.ArrayList;
import java.util.List;

import span.SpanUtils;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class VoteDialog extends Dialog {

    private Activity activity;
    /**
     * Set in onCreate after initViews; until then fillData only stores the vote, because the view
     * fields are still null.
     */
    private boolean viewCreated;
    /**
     * The vote being edited. The title watcher and the time picker write into it, and the confirm
     * click passes it to the callback.
     */
    private Vote vote;
    private ImageView closeView;
    private TextView confirmButton;
    private ViewGroup addOptionLayout;
    private RecyclerView optionRecycler;
    private ViewGroup endDateLayout;
    private TextView endDateText;
    private EditText titleEdit;
    private VoteEditAdapter optionAdapter;

    /**
     * cancel() runs on the close click and onValue() after a successful validate; while this is
     * null, both clicks do nothing.
     */
    private Callback2<Vote> callback;

    public VoteDialog(@NonNull Activity activity) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
    }

    /**
     * Checks run in order: title, then each option (non-blank and distinct), then the end date.
     * The first failure shows a toast and returns false, and any exception thrown along the way
     * also returns false. Option comparison is exact String.equals, so "A" and "A " count as
     * different.
     */
    private boolean validate() {
        try {
            // The raw length counts spaces, so "ab  " passes the first test; the trim test only
            // rejects titles made entirely of whitespace.
            if (vote.getVoteTitle().length() < 4 || vote.getVoteTitle().trim().length() == 0) {
                ToastUtils.show("标题至少为4个字符");
                return false;
            }

            List<VoteItem> data = optionAdapter.getData();
            for (VoteItem item : data) {
                String voteOption = item.getVoteOption();
                if (TextUtils.isEmpty(voteOption) || voteOption.trim().length() == 0) {
                    ToastUtils.show("选项不能为空");
                    return false;
                }
                // Each item is compared with every other item; the identity check skips comparing
                // an item with itself.
                for (VoteItem item1 : data) {
                    if (item1 == item) {
                        continue;
                    }
                    if (voteOption.equals(item1.getVoteOption())) {
                        ToastUtils.show("选项内容重复，请调整后再试");
                        return false;
                    }
                }
            }
            // The end date is stored as a millisecond string and compared with the clock at tap
            // time, so a date that was valid when picked can fail later.
            if (ParseUtils.parseLong(vote.getEndDate()) <= System.currentTimeMillis()) {
                ToastUtils.show("投票截止时间需大于当前时间");
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Enables confirm only when the title and the first two options are non-blank after trimming;
     * later options are left to validate(). This reads indexes 0 and 1, relying on fillData
     * padding the list to two.
     */
    private void updateConfirmState() {
        List<VoteItem> optionList = vote.getOptionList();
        if (!TextUtils.isEmpty(vote.getVoteTitle().trim())
            && !TextUtils.isEmpty(optionList.get(0).getVoteOption().trim())
            && !TextUtils.isEmpty(optionList.get(1).getVoteOption().trim())) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    // One entry per day for a year, starting at the given time
    private List<TimeStringWheel> buildDateList(long startTime) {
        List<TimeStringWheel> list = new ArrayList<>();
        for (int i = 0; i < 365; i++) {
            String str = DateUtils.formatTimestamp(startTime + i * 86400000L, "yyyy-MM-dd");
            list.add(new TimeStringWheel(str));
        }
        return list;
    }

    /**
     * Zero-padded labels "00" to "23" match the "HH" format, so indexOfText can find the current
     * hour.
     */
    private List<TimeStringWheel> buildHourList() {
        List<TimeStringWheel> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String str = "" + i;
            if (i < 10) {
                str = "0" + i;
            }
            list.add(new TimeStringWheel(str));
        }
        return list;
    }

    /**
     * Labels "00" to "59" match the "mm" format used when preselecting.
     */
    private List<TimeStringWheel> buildMinuteList() {
        List<TimeStringWheel> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String str = "" + i;
            if (i < 10) {
                str = "0" + i;
            }
            list.add(new TimeStringWheel(str));
        }
        return list;
    }

    /**
     * Linear search by label; a null list or a missing label returns 0, so the wheel falls back to
     * its first entry.
     */
    private int indexOfText(List<TimeStringWheel> dataList, String text) {
        if (dataList == null) {
            return 0;
        }
        for (int i = 0; i < dataList.size(); i++) {
            TimeStringWheel wheel = dataList.get(i);
            if (wheel != null && wheel.getText().equals(text)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Uses the given view's window token, so the view must be attached for the keyboard to close.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The adapter starts with an empty list; fillData supplies the real options later. Confirm
     * starts disabled until the title and first two options are filled.
     */
    private void initViews() {
        closeView = findViewById(R.id.lp);
        confirmButton = findViewById(R.id.n5);
        confirmButton.setEnabled(false);
        addOptionLayout = findViewById(R.id.nh);
        endDateLayout = findViewById(R.id.n3);
        endDateText = findViewById(R.id.nk);
        titleEdit = findViewById(R.id.nd);
        titleEdit.setHint("请输入标题(4-30个字符)");

        optionRecycler = findViewById(R.id.p5);
        optionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        optionAdapter = new VoteEditAdapter(new ArrayList<>());
        optionAdapter.setOnChangeListener(new VoteEditAdapter.ChangeListener() {
            @Override
            public void onChanged(VoteItem item, int position) {
                // Only the first two options affect updateConfirmState, so edits further down skip
                // it.
                if (position < 2) {
                    updateConfirmState();
                }
            }
        });
        optionRecycler.setAdapter(optionAdapter);

        bindListeners();
    }

    /**
     * Hides the add row once the list holds more than four items (five or more) and shows it
     * otherwise; the data observer below calls it after every list change.
     */
    private void updateAddButtonVisibility() {
        try {
            if (optionAdapter != null) {
                List<VoteItem> data = optionAdapter.getData();
                if (data != null && data.size() > 4) {
                    addOptionLayout.setVisibility(View.GONE);
                } else {
                    addOptionLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after optionAdapter is created in initViews, because it registers listeners and an
     * observer on it.
     */
    private void bindListeners() {
        findViewById(R.id.zg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on this view closes the keyboard opened for the title field.
                hideKeyboard(activity, titleEdit);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancel();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate() && callback != null) {
                    callback.onValue(vote);
                }
            }
        });
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed first when visible, so it does not stay open while the
                // picker is shown.
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    hideKeyboard(activity, titleEdit);
                }
                showTimePicker();
            }
        });
        addOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new list when the adapter has none; otherwise appends a blank option.
                // Either way the observer then updates the add row.
                if (optionAdapter.getData() == null) {
                    List<VoteItem> list = new ArrayList<>();
                    list.add(new VoteItem());
                    optionAdapter.setNewData(list);
                } else {
                    optionAdapter.addData(new VoteItem());
                }
            }
        });
        optionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (view.getId() == R.id.m3) {
                        List<VoteItem> data = optionAdapter.getData();
                        if (data != null) {
                            for (int i = position + 1; i < data.size(); i++) {
                                TextView text = (TextView) adapter.getViewByPosition(optionRecycler,
                                    position, R.id.mj);
                                text.setText("" + i);
                            }
                            // Removing a row can move a later option into position 0 or 1, so the
                            // confirm state is recomputed afterwards.
                            adapter.remove(position);
                            updateConfirmState();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Every kind of adapter change goes to updateAddButtonVisibility, so adds, removes and
        // full resets all keep the add row in sync.
        optionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateAddButtonVisibility();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                updateAddButtonVisibility();
            }

            @Override
            public void onChanged() {
                updateAddButtonVisibility();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateAddButtonVisibility();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                updateAddButtonVisibility();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateAddButtonVisibility();
            }
        });
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole field into the vote on every change, so the vote's title always
                // matches the field; setText in fillData also triggers this.
                vote.setVoteTitle(titleEdit.getText().toString());
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Offers 365 days starting today plus hour and minute wheels, preselects the stored end date,
     * and on "done" writes the picked minute back into the vote and the label. Errors are printed
     * and leave the vote unchanged.
     */
    private void showTimePicker() {
        try {
            long current = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            // With no stored end date, endTime stays at now, so the picker opens on the current
            // day and time.
            if (!TextUtils.isEmpty(vote.getEndDate())) {
                endTime = ParseUtils.parseLong(vote.getEndDate());
            }

            TimePickerDialog timePicker = new TimePickerDialog(getContext());
            timePicker.setItemPadding((int) getContext().getResources().getDimension(R.dimen.dp_20));
            timePicker.setTextSize(getContext().getResources().getDimension(R.dimen.sp_17));
            timePicker.show();
            List<TimeStringWheel> dateList = buildDateList(current);
            List<TimeStringWheel> hourList = buildHourList();
            List<TimeStringWheel> minuteList = buildMinuteList();
            timePicker.setItems(dateList.toArray(new TimeStringWheel[dateList.size()]),
                hourList.toArray(new TimeStringWheel[hourList.size()]),
                minuteList.toArray(new TimeStringWheel[minuteList.size()]), 0);
            timePicker.setTitle("");
            // Preselect the later of now and the current end date
            if (endTime <= current) {
                endTime = current;
            }
            // If the end date falls more than 364 days out, its date label is not in dateList and
            // indexOfText selects the first day.
            String date = DateUtils.formatTimestamp(endTime, "yyyy-MM-dd");
            String hour = DateUtils.formatTimestamp(endTime, "HH");
            String minute = DateUtils.formatTimestamp(endTime, "mm");
            timePicker.setSelectedItems(indexOfText(dateList, date),
                indexOfText(hourList, hour), indexOfText(minuteList, minute), false);

            timePicker.setNegativeButton(SpanUtils.colorText("取消", Color.parseColor("#a5a5a5")),
                new TimePickerDialog.OnWheelClickListener<TimeStringWheel, TimeStringWheel, TimeStringWheel>() {
                    @Override
                    public boolean onClick(View view, TimeStringWheel timeStringWheel, TimeStringWheel timeStringWheel2,
                        TimeStringWheel timeStringWheel3) {
                        if (timePicker != null) {
                            timePicker.dismiss();
                        }
                        return false;
                    }
                });

            timePicker.setPositiveButton(SpanUtils.colorText("完成", Color.parseColor("#2679F4")),
                new TimePickerDialog.OnWheelClickListener<TimeStringWheel, TimeStringWheel, TimeStringWheel>() {
                    @Override
                    public boolean onClick(View view, TimeStringWheel timeStringWheel, TimeStringWheel timeStringWheel2,
                        TimeStringWheel timeStringWheel3) {
                        if (timePicker != null) {
                            timePicker.dismiss();
                        }
                        try {
                            // Rebuilds a "yyyy-MM-dd HH:mm" string from the three wheel labels, so
                            // the stored end date has minute precision with zero seconds.
                            String timeStr = timeStringWheel.getText() + " "
                                + timeStringWheel2.getText() + ":" + timeStringWheel3.getText();
                            long timeMillis = DateUtils.parseDateMillis(timeStr, "yyyy-MM-dd HH:mm");
                            if (vote != null) {
                                // Stored as decimal milliseconds, the same form validate() and
                                // fillData parse back.
                                vote.setEndDate("" + timeMillis);

                                // The label uses a slash-separated format; only the vote field
                                // holds the millisecond value.
                                endDateText.setText(DateUtils.formatTimestamp(timeMillis, "yyyy/MM/dd HH:mm"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The local vote parameter is replaced when null, then assigned to the field. When views exist
     * it pushes options, end date and title into them, moves the cursor to the end of the title
     * and opens the keyboard. All exceptions are printed and swallowed.
     */
    private void fillData(Vote vote) {
        try {
            if (vote == null) {
                vote = new Vote();
            }
            // A vote always has at least two options
            List<VoteItem> optionList = vote.getOptionList();
            if (optionList.size() < 2) {
                // count is captured before the loop because the list grows inside it: size 0 adds
                // two items, size 1 adds one.
                int count = optionList.size();
                for (int i = 0; i < 2 - count; i++) {
                    optionList.add(new VoteItem());
                }
                vote.setOptionList(optionList);
            }
            this.vote = vote;
            if (viewCreated) {
                optionAdapter.setNewData(vote.getOptionList());
                long current = System.currentTimeMillis();
                // Default end date is one week from now
                long endTime = current + 7 * 24 * 3600 * 1000L;
                if (!TextUtils.isEmpty(vote.getEndDate())) {
                    endTime = ParseUtils.parseLong(vote.getEndDate());
                } else {
                    // The default is written back to the vote so that validate() and the time
                    // picker see the same value the label shows.
                    vote.setEndDate("" + endTime);
                }
                endDateText.setText(DateUtils.formatTimestamp(endTime, "yyyy/MM/dd HH:mm"));

                titleEdit.setText(vote.getVoteTitle());
                titleEdit.requestFocus();
                Selection.setSelection(titleEdit.getEditableText(), titleEdit.getText() == null ? 0 : titleEdit
                    .getText().length());
                KeyboardHelper.showKeyboard(titleEdit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // Exceptions from the platform dismiss are printed instead of propagated.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ej);
        try {
            // The window is anchored to the bottom, full width with wrap-content height, a
            // transparent background and a bottom animation style.
            setCanceledOnTouchOutside(true);

            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);

            initViews();
            // viewCreated must be set before this fillData call; otherwise fillData would skip
            // filling the views it just bound.
            viewCreated = true;
            fillData(vote);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first call the views do not exist yet, so fillData only stores the vote and onCreate,
     * run during show(), fills them. Later calls fill the existing views directly.
     */
    public void showVote(Vote vote) {
        fillData(vote);
        show();
    }

    public void setCallback(Callback2<Vote> callback) {
        this.callback = callback;
    }
}
