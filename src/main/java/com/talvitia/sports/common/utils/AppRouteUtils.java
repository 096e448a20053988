/*
 * Static shortcuts for opening the login screen through ARouter and for posting task-integral
 * events on LiveEventBus, plus a set of label strings read from the app's resources.
 */
package com.talvitia.sports.common.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.entity.TaskIntegralEvent;
import com.talvitia.sports.common.baseapp.BaseApplication;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 说明：针对跳转到各个模块做的工具类
 */
public class AppRouteUtils {

    /**
     * Request code 3000 lets the calling activity recognise the login result when it comes back.
     */
    public static void openLogin(Activity activity) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(activity, 3000);
    }


    public static void postTaskIntegralEvent(String type) {
        // Subscribers must listen on the same key and event class; type is carried unchanged
        // inside the event.
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).post(new TaskIntegralEvent(type));
    }


    /**
     * Interface fields are static and are set once, when the interface is first used, so
     * BaseApplication must already exist by then and later resource changes are not picked up.
     */
    public interface StringResources {

        String labelOne = BaseApplication.getInstance().getResources().getString(R.string.label_one);
        String labelTwo = BaseApplication.getInstance().getResources().getString(R.string.label_two);
        String labelThree = BaseApplication.getInstance().getResources().getString(R.string.label_three);
        String labelFour = BaseApplication.getInstance().getResources().getString(R.string.label_four);
        String labelFive = BaseApplication.getInstance().getResources().getString(R.string.label_five);
        String labelSix = BaseApplication.getInstance().getResources().getString(R.string.label_six);

    }
}
