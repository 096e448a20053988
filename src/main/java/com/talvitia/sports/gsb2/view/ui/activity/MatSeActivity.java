/*
 * Shows the confirmation screen after publishing material, identified by an MTL_ID extra. It
 * closes itself after three seconds unless the user acts first. Each button sets the view model's
 * ifNotSendFinish flag, which stops the timer task from posting a FinishMatchEvent and finishing.
 * Posting that event is what closes a listening MaintenanceActivity, so each exit path chooses
 * whether the selection screen also closes.
 */
package com.talvitia.sports.gsb2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.FinishMatchEventBus;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialDetailParams;
import com.talvitia.sports.gsb2.model.entity.FinishMatchEvent;
import com.talvitia.sports.gsb2.model.entity.MaterialMatchSelectParams;
import com.talvitia.sports.gsb2.model.vm.PublishMtlSuccessVM;

import listener.ClickListener;

import app.binding.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MatSeActivity extends SystemBarActivity {
    private PublishMtlSuccessVM mPresenter;
    private String mtlId;

    private boolean fromMatchSelect=false;

    /**
     * Holds the three-second auto-close timer so that onDestroy can cancel it.
     */
    private Timer mTimer;


    private void bindViewsClickEvent() {
        findTypedView(R.id.lbd).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // When this screen came from match selection, MaintenanceActivity is reopened with
                // publish set to true, so it resumes the publish flow. No FinishMatchEvent is
                // posted on this path.
                if (fromMatchSelect){
                    MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                    params.setPublish(true);
                    MaintenanceActivity.start(MatSeActivity.this,params);
                }

                MatSeActivity.this.mPresenter.setIfNotSendFinish(true);
                MatSeActivity.this.finish();
            }
        });
        findTypedView(R.id.lbh)
                .setOnClickListener(new ClickListener() {

                    @Override
                    public void onSingleClick(View v) {
                        MatSeActivity.this.mPresenter.setIfNotSendFinish(true);
                        // Opens the detail screen for this mtlId and posts a FinishMatchEvent.
                        // This activity itself is not finished here.
                        AnPActivity.start(MatSeActivity.this,
                                new MaterialDetailParams(MatSeActivity.this.mtlId));

                        FinishMatchEvent matchEvent=new FinishMatchEvent();
                        matchEvent.setFinishMatch(true);
                        FinishMatchEventBus.post(matchEvent);
                    }
                });
    }

    private void clickEvent() {
        goBackFinish();
        bindViewsClickEvent();
    }

    private void ifFinishAfterThreeMites() {
        try {
            mTimer = new Timer();
            // The task runs on the Timer's own thread after 3000 ms. It posts the finish event and
            // closes only if no button has set ifNotSendFinish by then.
            mTimer.schedule(new TimerTask() {
                public void run() {
                    if (!MatSeActivity.this.mPresenter.isIfNotSendFinish()) {
                        FinishMatchEvent matchEvent=new FinishMatchEvent();
                        matchEvent.setFinishMatch(true);
                        FinishMatchEventBus.post(matchEvent);

                        MatSeActivity.this.finish();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * "from" carries whether the launch came from match selection. initView reads it back with a
     * default of false.
     */
    public static void navigate2publishSuccess(Context context, String mtlId,boolean fromMatchSelect) {
        Intent i = new Intent(context, MatSeActivity.class);
        i.putExtra("MTL_ID", mtlId);
        i.putExtra("from", fromMatchSelect);
        context.startActivity(i);
    }

    @Override
    protected void initView() {
        // Reads mPresenter, so initVM must already have assigned it before initView runs.
        mtlId = mPresenter.getMtlId(getIntent());

        Intent intent = getIntent();
        if (intent != null) {
            fromMatchSelect = intent.getBooleanExtra("from",false);
        }

        findTypedView(R.id.l59).setVisibility(View.VISIBLE);
        StatusBarUtils.applyPaddingTop(findTypedView(R.id.l5i), getStatusHeight());
        findTypedView(R.id.l5w).setVisibility(View.GONE);
        ((TextView) findTypedView(R.id.zso)).setText(getResources().getString(R.string.m4));
        ifFinishAfterThreeMites();
    }

    private void goBackFinish() {
        findTypedView(R.id.l5z)
                .setOnClickListener(new ClickListener() {

                    @Override
                    public void onSingleClick(View v) {
                        // Back behaves like the timeout: post the finish event, then close.
                        // Setting the flag first keeps the pending timer from doing the same
                        // again.
                        MatSeActivity.this.mPresenter.setIfNotSendFinish(true);
                        FinishMatchEvent matchEvent=new FinishMatchEvent();
                        matchEvent.setFinishMatch(true);
                        FinishMatchEventBus.post(matchEvent);

                        MatSeActivity.this.finish();
                    }
                });
    }

    protected void bindEvent() {
        clickEvent();

    }

    public int getLayoutId() {
        return R.layout.f2;
    }

    protected void initData() {

    }

    public void initVM() {
        mPresenter = getViewModel(PublishMtlSuccessVM.class);
    }

    protected void processClick(View view) {
    }

    protected boolean isTouchHideSoftInput() {
        return false;
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending auto-close from running after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
