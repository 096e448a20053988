/*
 * Counts device shakes from accelerometer readings and notifies a ShakeListener when the count
 * reaches five. The count persists in MmkvStore under SP_COUNT. The constructor zeroes it whenever
 * SP_IS_OPEN_TODAY differs from Consumer.format of the current date, so separate instances with
 * the same date string share one count. The constructor also registers for sensor events.
 * onSensorChanged compares each reading with the previous one and, on the fifth counted shake,
 * unregisters before calling the listener. The listener is checked only when the count becomes
 * exactly five, so it needs to be set before then.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.talvitia.sports.common.utils.MmkvStore;

import java.util.Date;

import time.Consumer;

public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager;
    private Context context;
    //上一次检测时，加速度在x、y、z轴上的分量
    private float lastX, lastY, lastZ;
    //摇晃计数值
    private int shakeCount = 0;
    //设备摇晃事件之间的最小时间间隔
    private final long shakeInterval = 1500L;
    //上一次摇晃事件的触发时间戳
    private long lastShakeTime = 0L;

    private boolean registered = false;

    // Whether lastX, lastY and lastZ hold a reading taken since the last registration.
    private boolean hasLastValues = false;

    public ShakeDetector(Context context) {
        this.context = context;
        String today = Consumer.format(new Date());
        // 每天重置摇晃计数
        if (!MmkvStore.getStringOrDefault("SP_IS_OPEN_TODAY", "").equals(today)) {
            MmkvStore.putString("SP_IS_OPEN_TODAY", today);
            MmkvStore.putInt("SP_COUNT", 0);
        }
        shakeCount = MmkvStore.getIntOrDefault("SP_COUNT", 0);

        registerSensor();
    }

    /**
     * Does nothing when no sensor service or accelerometer is available, and registered stays
     * false. Otherwise it clears hasLastValues, so the first new reading is not compared with one
     * taken before.
     */
    public void registerSensor() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        hasLastValues = false;
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        registered = true;
    }

    public void unregisterSensor() {
        if (sensorManager != null && registered) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public void onSensorChanged(android.hardware.SensorEvent event) {
        //三个方向的重力加速度值
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        //获取x、y、z轴上的加速度分量与上一次的差值
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        // Size of the change in acceleration between consecutive readings. The first reading
        // after registration only records the values and is not compared.
        double diffRate = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
        long currentTime = System.currentTimeMillis();

        //超过阈值时，认为在进行有效的摇晃，进行计数
        if (hasLastValues && diffRate > 0.95) {
            //两次摇晃事件之间的间隔不能低于指定值
            if (currentTime - lastShakeTime > shakeInterval) {
                //更新最近一次摇晃事件的触发时间戳，以及摇晃计数值
                lastShakeTime = currentTime;
                // A change of (0.6, 0.6, 0.3) gives a diffRate of 0.9 and is skipped. A change of
                // (0.8, 0.6, 0) gives 1.0 and counts, provided more than 1500 ms have passed since
                // the last counted shake.
                MmkvStore.putInt("SP_COUNT", ++shakeCount);
                // 当天第5次摇晃时停止监听并通知
                if (shakeCount == 5 && listener != null) {
                    // Unregistering first stops any further readings from counting past five.
                    unregisterSensor();
                    listener.onShake();
                }
            }
        }

        //记录当前的加速度值，用于下一次的计算
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLastValues = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setOnShakeListener(ShakeListener onShakeListener) {
        listener = onShakeListener;
    }

    public interface ShakeListener {
        void onShake();
    }

    private ShakeListener listener;
}
