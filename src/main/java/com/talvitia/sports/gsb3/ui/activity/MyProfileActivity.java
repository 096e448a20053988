/*
 * Shows a full-screen hint page whose title, description and animated image depend on the "type"
 * and "sportType" intent extras. Type 1 (the default) shows the goal-alert hint and picks one of
 * two drawables, using one for sportType 2 and the other for any other value. Any other type shows
 * the match-push hint text without setting an image.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.gsb3.R;

import pl.droidsonroids.gif.GifImageView;

import skin.ColorUtils2;

import com.talvitia.sports.utils.ScreenUtils;

public class MyProfileActivity extends SystemBarActivity {


    @Override
    public int getLayoutId() {
        return R.layout.h8;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The header view is sized to the status bar height and made visible.
        View headerView = findViewById( R.id.ud );
        findTypedView( R.id.uu ).setVisibility( View.GONE );
        headerView.getLayoutParams().height = ScreenUtils.getStatusBarHeight( this );
        headerView.setVisibility( View.VISIBLE );

        GifImageView giv = findTypedView( R.id.zdf );
        TextView textView = findTypedView( R.id.zdn );
        // With neither extra present, type is 1 and sportType is -1, which gives the goal hint
        // with the non-sportType-2 drawable.
        int type = getIntent().getIntExtra( "type", 1 );
        int sportType = getIntent().getIntExtra( "sportType", -1 );
        if (type == 1) {
            TextView hint_title_txt = findTypedView( R.id.uk );
            hint_title_txt.setText( "进球提示" );
            textView.setText( "开启APP内事件提示，您将会在对应位置收到以下提示，不再错过比赛精彩瞬间。" );
            if (sportType == 2) {
                giv.setImageDrawable( ColorUtils2.getDrawable( this, R.drawable.z78 ) );
            } else {
                giv.setImageDrawable( ColorUtils2.getDrawable( this, R.drawable.z7t ) );
            }
        } else {
            TextView hint_title_txt = findTypedView( R.id.uk );
            hint_title_txt.setText( "比赛推送" );
            textView.setText( "开启推送之后，我们将根据设置，第一时间为您呈现所关注比赛进程，您可在手机通知栏及时查阅。" );
        }
        findTypedView( R.id.uu ).setVisibility( View.GONE );
    }

    @Override
    protected void bindEvent() {

    }
}
