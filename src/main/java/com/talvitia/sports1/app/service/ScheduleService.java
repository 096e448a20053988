/*
 * Job whose onStartJob starts CacheService through BaseService.startServiceIfNotRunning, then at
 * once calls jobFinished without a reschedule and returns false, so no work continues after it;
 * onStopJob returns false, so a stopped job is not retried.
 */
package com.talvitia.sports1.app.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.talvitia.sports.common.service.BaseService;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScheduleService extends JobService {
    private final static String TAG = ScheduleService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        BaseService.startServiceIfNotRunning(getApplicationContext(), CacheService.class);
        Log.d(TAG, "ScheduleService启动了PushMessageService");
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
