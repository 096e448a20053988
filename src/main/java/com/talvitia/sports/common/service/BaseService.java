/*
 * Base for the app's services. onCreate is final and runs the subclass's initService once per
 * creation. onStartCommand returns START_NOT_STICKY, so the system does not recreate a killed
 * service. Removing the app's task stops the service. startServiceIfNotRunning runs the
 * running-check as a background task and starts the service from the result callback only when it
 * is not found.
 */
package com.talvitia.sports.common.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import app.log.Logger;

import app.rxjava.RxJavaUtils;

import task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseService extends Service {

  private final int pid = Process.myPid();

  public abstract void initService();

  // Checks whether a service with the given class name runs in the current process
  public static boolean isServiceRunning(Context context, String serviceClassName) {

    // A null or empty name returns false without querying ActivityManager.
    if (TextUtils.isEmpty(serviceClassName)) {
      return false;
    }
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Only as many entries as the limit argument allows are checked, so a service beyond that
    // limit is reported as not running.
    List<ActivityManager.RunningServiceInfo> runningServiceInfos =
        activityManager.getRunningServices(0x3c);

    for (int i = 0; i < runningServiceInfos.size(); i++) {
      ActivityManager.RunningServiceInfo info = runningServiceInfos.get(i);
      // The pid check limits the match to this process, so a service of the same class in another
      // process counts as not running.
      if (info != null && info.pid == Process.myPid() &&
          runningServiceInfos.get(i).service.getClassName().equals(serviceClassName)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    Logger.debug("BaseService", "onCreate");
    initService();
  }

  public static void startServiceIfNotRunning(Context context, Class<?> clazz) {

    RxJavaUtils.subscribe(new BackgroundTask<String, Boolean>("") {

      @Override
      public Boolean doInBackground(String s) {

        return isServiceRunning(context, clazz.getName());
      }

      @Override
      public void onResult(Boolean aBoolean) {
        if (aBoolean) {
          return;
        }
        // A failed start is only printed; the caller is not told.
        try {
          Intent intent = new Intent(context, clazz);
          context.startService(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @SuppressLint("WrongConstant")
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {

    // Swiping the app's task away stops the service.
    this.stopSelf();
  }
}
