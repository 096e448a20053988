/*
 * Implements the reporter contract with empty methods. Its only action is initJuliang, which logs
 * and hands a context and an activity to the JuliangSdk singleton.
 */
package app.report2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import juliang.JuliangSdk;
import app.log.Logger;

import java.util.Map;

/**
 * 头条的上传数据
 */
public class ToutiaoReporter implements AppEventReporter {

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> headMap, String EventType) {
    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> headMap, String EventType) {
    }


    @Override
    public void init(Application application, Map<String, String> platformMap) {
    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> headMap, String EventType) {
    }

    /**
     * Not part of AppEventReporter, so callers need a ToutiaoReporter reference to reach it, and
     * it needs an Activity as well as a Context.
     */
    public void initJuliang(Context context, Activity activity){
        Logger.debug("上传数据 数据回传  toutiao 头条 ", " 初始化 initJuliang");
        JuliangSdk.instance.init(context, activity);
    }
}
