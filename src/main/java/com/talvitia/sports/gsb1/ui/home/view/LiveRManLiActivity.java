package com.talvitia.sports.gsb1.ui.home.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Opened with no extras from the second entry of the publish menu (MorePopupHelper), between the
 * post editor (SpPwActivity) and the notices (SystemNotificationActivity). Nothing in the code says
 * what this page holds, so it is an empty page that the back key closes.
 */
@Route(path = "/INFORMATION/LiveRManLiActivity")
public class LiveRManLiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
