/*
 * Shows the football data-tracking settings: a RecyclerView list built from
 * FootballDataTracking.loadTrackingConfig, a checkbox that turns tracking on or off, and a panel
 * that one view reveals and a tap on the panel itself hides. The checkbox state lives under the
 * MMKV key "FOOTBALL_DATA_TRACKING", which defaults to on, and each change is also pushed into
 * AppConfig.config.
 */
package com.talvitia.sports.gsb.ui.y.football;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.AppConfig;

import com.talvitia.sports.baselib.api.data.DataTrackingBean;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.r.ui.football.FootballDataTracking;
import com.talvitia.sports.gsb.ui.y.adapter.DatatrackingAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.List;

import com.talvitia.sports.utils.ScreenUtils;

public class CacheCleanActivity extends SystemBarActivity{

    private DatatrackingAdapter datatrackingAdapter;

    RecyclerView rvTeamAnalysis;
    LinearLayout ll_content;

    @Override
    public int getLayoutId() {
        return R.layout.zbz;
    }

    @Override
    protected void initData() {
        // rvTeamAnalysis is assigned in initView, so this needs initView to have run first.
        List<DataTrackingBean> tracking = FootballDataTracking.INSTANCE.loadTrackingConfig();
        datatrackingAdapter = new DatatrackingAdapter(tracking);
        rvTeamAnalysis.setLayoutManager(new LinearLayoutManager(this));
        rvTeamAnalysis.setAdapter(datatrackingAdapter);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        View view = findViewById(R.id.ud);//用view来有间距
        findViewById(R.id.un).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.uk)).setText("数据跟踪设置");
        // The spacer view is sized to the status bar height so the header sits below the system
        // bar.
        view.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        view.setVisibility(View.VISIBLE);
        rvTeamAnalysis=(RecyclerView)findView(R.id.ljs);
        CheckBox cb_prematch=(CheckBox)findView(R.id.lxt);
        cb_prematch.setChecked(MmkvStore.getBooleanOrDefault("FOOTBALL_DATA_TRACKING", true));
        cb_prematch.setOnCheckedChangeListener((compoundButton, b) -> {
            // Each toggle vibrates, applies the new value to the live config and persists it, so
            // the next launch restores the same checkbox state.
            TouchVibrationManager.instance.vibrate();
            AppConfig.config.setTrackingEnabled(b);
            MmkvStore.putBoolean("FOOTBALL_DATA_TRACKING", b);
        });
        ll_content=(LinearLayout)findView(R.id.dh);
        ll_content.setOnClickListener(view2 -> ll_content.setVisibility(View.GONE));
        findView(R.id.lxv).setOnClickListener(view2 -> ll_content.setVisibility(View.VISIBLE));
    }

}
