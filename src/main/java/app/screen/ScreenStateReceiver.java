/*
 * Registers a broadcast receiver for screen-on, screen-off and user-present intents and passes
 * each one to an optional ScreenListener. The constructor builds the filter, and register and
 * unregister bind the receiver to the given context. The listener is read when each broadcast
 * arrives, so it can be set or replaced at any time.
 */
package app.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 屏幕状态的广播
 */
public class ScreenStateReceiver {

    //屏幕状态的过滤器
    private IntentFilter filter = null;

    private Context context;

    private ScreenListener listener = null;

    public ScreenStateReceiver(Context context){
        this.context = context;
        filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction(Intent.ACTION_USER_PRESENT);
    }

    //创建一个广播接收器
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Unmatched actions are ignored, and a null listener drops every event.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.SCREEN_ON".equals(action)){
                if(null != listener){
                    listener.onScreenOn();
                }
            }else if ("android.intent.action.SCREEN_OFF".equals(action)){
               if(null != listener){
                   listener.onScreenOff();
               }
            }
            else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                if(null != listener){
                    listener.userPresent();
                }
            }
        }
    };

    /**
     * 注册广播接收器
     */
    public void register(){
        try {
            if(null != context){
                // Registration errors are printed rather than thrown, and a null context skips
                // registration.
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消注册
     */
    public void unregister(){
        if(null != context){
            try {
                // Unregistering a receiver that is not registered throws, and that exception is
                // caught and printed here.
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setListener(ScreenListener listener){
        this.listener = listener;
    }

}
