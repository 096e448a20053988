/*
 * Test screen on top of SystemBarActivity that attaches two views to click handlers which fail on
 * purpose. The data, event and click hooks stay empty, so only initView does any work.
 */
package com.talvitia.sports1.app.ui.test;

import android.os.Handler;
import android.view.View;

import com.talvitia.sports.R;
import com.talvitia.sports.common.base.SystemBarActivity;

public class TestActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.s;
    }

    @Override
    protected void initView() {
        // Deliberately reads past the end of the array to trigger a crash
        findViewById(R.id.j).setOnClickListener(v -> {
            // A one-element array has only index 0, so reading values[1] throws
            // ArrayIndexOutOfBoundsException before println runs.
            int[] values = new int[]{1};
            System.out.println(values[1]);
        });

        // Deliberately throws a NullPointerException
        findViewById(R.id.b).setOnClickListener(v -> {
            // In Java, throwing an expression that evaluates to null raises a NullPointerException
            // at that point.
            throw null;
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void processClick(View view) {

    }

    private Handler handler = new Handler();
}
