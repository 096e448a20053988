/*
 * Shows a wallet record screen whose two pages, spending and recharges, sit in a ViewPager with a
 * clickable label for each. The starting page comes from the "index" intent extra, which
 * getIntentData reads into currentIndex so initView can open that page. Label taps only move the
 * pager; the pager's page-selected callback then runs selectTab, which keeps currentIndex, label
 * colors and the date row in step with swipes too. On the spending page a year-month picker
 * filters that page by month and relabels the date row.
 */
package com.talvitia.sports.user.ui.tk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.common.base.BaseFragmentAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.widget.RechargeFragment;
import com.talvitia.sports.user.widget.SpendFragment;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import picker.TimePickerDialog;

/**
 * 钱包记录界面
 * 支出、充值
 */
public class ComCActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private TextView       tvSpend, tvRecharge, tvWd, tvDate;
    private ViewPager      vpSend;

    /**
     * Last confirmed month as a calendar year and a 1-based month; both stay 0 until the first
     * confirm, which timeSelect treats as "use the current month".
     */
    private int selectYear;
    private int selectMon;

    /**
     * Visible page position, also used as the index into fragments when the picker refreshes a
     * page.
     */
    private int currentIndex = IS_SPEND;

    /**
     * Order must match IS_SPEND and IS_RECHARGE, because those constants serve both as pager
     * positions and list indexes.
     */
    private List<Fragment> fragments = new ArrayList<>();

    // 0=支出 1=充值
    public static final int IS_SPEND    = 0, IS_RECHARGE = 1;
    private             LinearLayout llDate;

    @Override
    public int getLayoutId() {
        return R.layout.zes;
    }

    /**
     * Highlights the chosen label and shows the date row only on the spending page, the one page
     * that takes a month filter.
     */
    private void selectTab(int index) {
        currentIndex = index;

        tvSpend.setTextColor(currentIndex == IS_SPEND ? 0xffBF7B31 : 0xff999999);
        tvRecharge.setTextColor(currentIndex == IS_RECHARGE ? 0xffBF7B31 : 0xff999999);

        llDate.setVisibility(currentIndex == IS_SPEND ? View.VISIBLE : View.GONE);
    }

    public static void toActivity(Activity activity, int index) {
        Intent intent = new Intent(activity, ComCActivity.class);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (null != getIntent()) {
            // A missing extra falls back to the spending page.
            currentIndex = getIntent().getIntExtra("index", 0);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        tvSpend.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only moves the pager; onPageSelected then calls selectTab, so no tab state is
                // changed here.
                vpSend.setCurrentItem(IS_SPEND);
            }
        });

        tvRecharge.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                vpSend.setCurrentItem(IS_RECHARGE);
            }
        });


        commonTitleBar.setListener((v, action, extra) -> {

            // Only action 2 closes the screen; other title bar actions are ignored.
            if (action == 2) {
                finish();
            }

        });

        llDate.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                //年月选择器
                timeSelect();
            }
        });

        vpSend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void timeSelect() {
        Calendar calendar = Calendar.getInstance();
        // Current year and 0-based month, used as the preselection when nothing has been confirmed
        // yet.
        int      n        = calendar.get(Calendar.YEAR);
        int      y        = calendar.get(Calendar.MONTH);
        // The upper bound is now, so months after the current one cannot be picked.
        Date     maxDate  = calendar.getTime();
        //默认最小时间 n-10
        calendar.set(Calendar.YEAR, n - 10);
        // With the year set just above, the lower bound becomes midnight on January 1 of the year
        // ten before the current one.
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date          minDate = calendar.getTime();
        TimePickerDialog picker  = new TimePickerDialog(ComCActivity.this);
        picker.setItemHeight((int) getResources().getDimension(R.dimen.dp_30));
        picker.show();
        picker.setTitle("选择时间");
        picker.setType(1);

        picker.setNegativeButton("取消", new TimePickerDialog.TimePickerCallback() {
            @Override
            public boolean onClick(View v, @NonNull Date obj) {
                //点击取消
                if (null != picker)
                    picker.dismiss();
                return false;
            }
        });

        picker.setPositiveButton("确定", new TimePickerDialog.TimePickerCallback() {
            @Override
            public boolean onClick(View v, @NonNull Date obj) {
                //点击确定
                if (null != picker)
                    picker.dismiss();

                // Calendar months are 0-based, so both months get +1 here to compare and display
                // as 1 to 12.
                int nowY = -1, nowM = -1;
                Calendar instance = Calendar.getInstance();
                nowY = instance.get(Calendar.YEAR);
                nowM = instance.get(Calendar.MONTH) + 1;
                instance.setTime(obj);
                // The label shows the fixed this-month text for the current month, just the month
                // within the current year, otherwise year and month; picking month 3 of last year
                // gives that year followed by "年3月".
                selectYear = instance.get(Calendar.YEAR);
                selectMon = instance.get(Calendar.MONTH) + 1;
                //同年同月
                if (nowM == selectMon && nowY == selectYear) {
                    tvDate.setText("本月");
                } else {
                    //同年
                    if (nowY == selectYear) {
                        tvDate.setText(selectMon + "月");
                    } else {
                        //其他
                        tvDate.setText(selectYear + "年" + selectMon + "月");
                    }
                }


                //更新数据
                if (fragments.get(currentIndex) instanceof SpendFragment) {
                    ((SpendFragment) fragments.get(currentIndex)).setDate(selectYear, selectMon);
                }


                // Only a SpendFragment page receives the new month; if currentIndex points at the
                // recharge page nothing is refreshed.
                return false;
            }
        });
        picker.setRange(minDate, maxDate, true);
        // Preselects the last confirmed month or, before any confirm, the current month, reset to
        // its first day at midnight.
        calendar.set(Calendar.YEAR, selectYear > 0 ? selectYear : n);
        calendar.set(Calendar.MONTH, selectMon > 0 ? (selectMon - 1) : y);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        picker.setSelectedDate(calendar.getTime());//选中时间
        picker.show();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        tvSpend = findViewById(R.id.sn9);
        tvRecharge = findViewById(R.id.sn6);
        tvWd = findViewById(R.id.snx);
        llDate = findViewById(R.id.sny);
        tvDate = findViewById(R.id.z3d);
        vpSend = findViewById(R.id.sn7);

        tvWd.setText(AppConstants.RECORD_PREFIX + "记录");

        // Spending page at index 0 and recharge page at index 1, matching IS_SPEND and
        // IS_RECHARGE.
        fragments.add(SpendFragment.newInstance(0));
        fragments.add(new RechargeFragment());
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        vpSend.setAdapter(baseFragmentAdapter);
        vpSend.setCurrentItem(currentIndex);

        // Called directly because ViewPager does not report a page that is already current, such
        // as index 0, to onPageSelected, so the starting labels and date row would otherwise not
        // be set.
        selectTab(currentIndex);
    }

}
