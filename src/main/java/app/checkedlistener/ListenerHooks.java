/*
 * Installs the vibrating wrappers onto existing views by reflection. Each method reads the view's
 * current checked or click listener from a private framework field and writes a wrapper around it
 * back in the same place. A call affects only the listener set at that moment.
 */
package app.checkedlistener;

import android.view.View;
import android.widget.CompoundButton;

import app.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ListenerHooks {

    //反射的方式修改CompoundButton 的选中监听
    public static void wrapCheckedListener(CompoundButton view) {
        try {
            Class<?> clazz = Class.forName("android.widget.CompoundButton");
            Field field = clazz.getDeclaredField("mOnCheckedChangeListener");
            field.setAccessible(true);
            // A null original is still wrapped, so check changes vibrate even when no listener was
            // set before.
            CompoundButton.OnCheckedChangeListener original = (CompoundButton.OnCheckedChangeListener) field.get(view);

            // 避免重复包装
            if (original instanceof CheckedTrackingListener) return;

            field.set(view, new CheckedTrackingListener(original));
        } catch (Exception e) {
            Logger.error(" 反射错误  " + e.toString());
        }
    }

    //反射的方式修改 view 的点击事件
    public static void wrapClickListener(View view) {
        try {
            //1.在View里面找到了.getListenerInfo() 方法
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            // The listener holder is fetched through the view's private accessor method rather
            // than read as a field.
            Object listenerInfo  = getListenerInfo.invoke(view);


            //2.在ListenerInfo 类里面找到mOnClickListener
            Class<?> listenerInfoCls = Class.forName("android.view.View$ListenerInfo");
            Field mOnClickListener = listenerInfoCls.getDeclaredField("mOnClickListener");
            mOnClickListener.setAccessible(true);

            //获取当前的mOnClickListener 监听
            View.OnClickListener original = (View.OnClickListener) mOnClickListener.get(listenerInfo);

            // 避免重复包装
            if (original instanceof ClickTrackingListener) return;


            //将我们的包装类设置进去
            mOnClickListener.set(listenerInfo, new ClickTrackingListener(original));
        } catch (Exception e) {
            Logger.error(" 反射错误  " + e.toString());
        }
    }
}
