/*
 * Shows a list of images full screen in a swipeable ViewPager. Callers start it through
 * startActivity with a URL list and a start index; initView builds the pager and a
 * PhotoListAdapter from two layouts on the screen, and initData reads the extras and passes them
 * to setData. setData fills the adapter and jumps to the index, and it does nothing until initView
 * has created the adapter.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.base.user.photopreview.PhotoListAdapter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.SystemBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class SubmitFeedbackActivity extends SystemBarActivity {
    private ViewPager mViewPager;
    private PhotoListAdapter mAdapter;
    private ArrayList<String> mImageArr;
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.nr;
    }

    /**
     * The extras "image_list" and "position" are read back in initData; a missing position
     * defaults to 0.
     */
    public static void startActivity(Context context, ArrayList<String> normalUrl, int position) {
        Intent intent = new Intent();
        intent.setClass(context, SubmitFeedbackActivity.class);
        intent.putStringArrayListExtra("image_list", normalUrl);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // The fullscreen flag is set on the window before the content is laid out, hiding the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        mImageArr = getIntent().getStringArrayListExtra("image_list") ;
        setData(mImageArr, position);
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initView() {
        // Both layouts are handed to the adapter's constructor for it to use.
        LinearLayout mPointLayout = findViewById(R.id.te);
        LinearLayout mWtrLayout = findViewById(R.id.ta);

        findViewById(R.id.t4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.t0);
        mAdapter = new PhotoListAdapter(mPointLayout, mWtrLayout);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnClickListener(view -> {
        });
    }

    @Override
    protected void processClick(View v) {
    }


    public void setData(List<String> mDatas, int position) {
        if (mAdapter != null) {
            mAdapter.setData(mDatas);
            // The false argument jumps straight to the start page without a scroll animation.
            mViewPager.setCurrentItem(position, false);
        }
    }
}
