/*
 * Reduces the frequent speed readings from a NetSpeedMonitor to an occasional average. Every 60th
 * reading is kept if it is positive. Once five are held, their average goes to a weakly held
 * SpeedCallback and the list starts over. start and stop drive the monitor, and stop also resets
 * the counter and the samples.
 */
package com.talvitia.sports.common.manager;

import app.log.Logger;
import com.talvitia.sports.baselib.utils.NetSpeedMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NetSpeedSampler
{

    private List<Long> speedSamples = new ArrayList<>();
    /**
     * Held weakly, so the caller must keep its own strong reference. Once the callback is
     * collected, averages are dropped without notice.
     */
    private WeakReference<SpeedCallback> callback;

    private long sampleCount;
    public interface SpeedCallback
    {
        //收集满 5 个样本后回调平均网速（网速<=0 的样本不计入）
        void onAverageSpeed(long speed);
    }

    private NetSpeedMonitor netMonitor;

    private NetSpeedMonitor.SpeedListener speedListener = new NetSpeedMonitor.SpeedListener()
    {
        @Override
        public void onSpeedChanged(long speed)
        {
            sampleCount++;
            //每 60 次回调取一个样本，满 5 个求平均
            Logger.info("0xAuto/Net", "count=" + sampleCount + "/speed=" + speed);
            if (sampleCount % 60 == 0)
            {
                if (speedSamples.size() < 5)
                {
                    if (speed > 0)
                    {
                        speedSamples.add(speed);
                    }
                }
                // Non-positive readings at a 60th callback are skipped, so a batch of five can
                // take more than 300 callbacks.
                if (speedSamples.size() == 5)
                {
                    long average = averageSpeed(speedSamples);
                    Logger.info("0xAuto/Net", "avgSpeed=" + average);
                    speedSamples.clear();
                    if (callback != null && callback.get() != null)
                    {
                        callback.get().onAverageSpeed(average);
                    }
                }
            }
        }
    };


    public NetSpeedSampler()
    {
        netMonitor = new NetSpeedMonitor();
        netMonitor.setListener(speedListener);
    }


    private long averageSpeed(List<Long> samples)
    {
        if (samples == null || samples.isEmpty())
        {
            return 0;
        }
        long sum = 0;
        for (Long s : samples)
        {
            sum += s;
        }
        // Integer division truncates: samples 100, 200, 300, 400 and 501 sum to 1501 and give 300.
        return sum / samples.size();
    }

    public void setSpeedCallback(SpeedCallback value) {
        if (value == null)
        {
            callback = null;
        } else
        {
            callback = new WeakReference<>(value);
        }
    }

    public void stop()
    {
        netMonitor.stop();
        sampleCount = 0;
        speedSamples.clear();
    }

    public void start()
    {
        netMonitor.start();
    }


}
