/*
 * Replaces the WifiManager's internal service object with a dynamic proxy. The proxy reuses
 * getConnectionInfo answers for 60 seconds and forwards every other call unchanged. init installs
 * the proxy and wipes a stale stored answer. The handler keeps the last WifiInfo in a static field
 * and also saves it as JSON, with its elapsed-realtime stamp, in multi-process prefs, so other
 * processes and restarted ones can share one real query. clearCache zeroes that stamp so a later
 * call queries again.
 */
package com.talvitia.sports.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.multiprocess.MmkvMultiProcessSpUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * description:改变获取wifi连接信息的频率
 */
public class WifiConnectionHook {

    /**
     * Created lazily by init or by the handler. getPrefs needs context, which only init sets.
     */
    private static SharedPreferences prefs;
    /**
     * In-process copy of the last answer. Reads and writes in the handler happen under the class
     * lock.
     */
    private static volatile WifiInfo cachedWifiInfo;
    /**
     * Elapsed-realtime ms of the last real query. It is reloaded from prefs on every intercepted
     * call, so a query made by another process counts too.
     */
    private static volatile Long initTime = Long.valueOf(0L);
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
        Field field = null;

        Class<?> iWifiManagerClass = null;
        try {
            // The interface and the mService field are looked up by name. If either lookup fails,
            // init only logs, and no proxy is installed.
            iWifiManagerClass = Class.forName("android.net.wifi.IWifiManager");
            field = WifiManager.class.getDeclaredField("mService");
            field.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("HookUtils", e.toString());
        }

        if (field != null && iWifiManagerClass != null) {
            try {
                WifiManager systemService = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                // The proxy wraps the existing service object and is set back only on the
                // WifiManager returned just above.
                Object mPM = field.get(systemService);
                field.set(systemService, Proxy.newProxyInstance(iWifiManagerClass.getClassLoader(), new Class[]{iWifiManagerClass},
                        new WifiServiceInvocationHandler(mPM)));
                Log.e("HookUtils", "wifiManager hook success");
                if (prefs == null) {
                    prefs = getPrefs();
                }
                long aLong = prefs.getLong("initTime", 0L);
                // A stored query older than 60 s, one from before a reboot, or none at all, is
                // wiped. A newer one is kept so a restarted process reuses it.
                if (aLong == 0 || aLong > SystemClock.elapsedRealtime() || (SystemClock.elapsedRealtime() - aLong) > 60 * 1000L) {
                    prefs.edit().putLong("initTime", 0L).apply();
                    prefs.edit().putString("wifiInfo", "").apply();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void clearCache() {
        if (prefs != null) {
            prefs.edit().putString("wifiInfo", "").apply();
            prefs.edit().putLong("initTime", 0L).apply();
        }
    }

    private static SharedPreferences getPrefs() {
        return MmkvMultiProcessSpUtil.getSharedPreferences(context, "My_ConnectionInfo", Context.MODE_PRIVATE);
    }

    private static class WifiServiceInvocationHandler implements InvocationHandler {
        private Object target;

        public WifiServiceInvocationHandler(Object target2) {
            this.target = target2;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String threadName = Thread.currentThread().getName();
            if (prefs == null) {
                prefs = getPrefs();
            }
            // Only getConnectionInfo is cached. Every other method goes straight to the real
            // service at the bottom.
            if (method.getName().equals("getConnectionInfo")) {
                // Within one process, the class lock makes the read, check and refresh one step,
                // so concurrent callers cause at most one real query per window.
                synchronized (WifiConnectionHook.class) {
                    long realtimeMs = SystemClock.elapsedRealtime();
                    // A stamp of 0, written by init or clearCache, always looks expired. For
                    // example, a realtime of 120000 minus 0 exceeds 60000.
                    initTime = prefs.getLong("initTime", 0);
                    Log.e("HookUtils", "initTime=" + initTime);
                    // After a restart the in-memory copy is empty, so it is rebuilt from the
                    // stored JSON. A parse failure is printed and leaves it null.
                    if (cachedWifiInfo == null) {
                        String json = prefs.getString("wifiInfo", "");
                        try {
                            if (!TextUtils.isEmpty(json)) {
                                cachedWifiInfo = JsonUtils2.jsonToObject(json, WifiInfo.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    WifiInfo wifiInfo = cachedWifiInfo;
                    // Refreshes once more than 60,000 ms have passed, for example with stamp
                    // 100000 and now 161000. Inside that window the cached value is returned, even
                    // if it is null.
                    if (realtimeMs - initTime > 60 * 1000L) {
                        cachedWifiInfo = (WifiInfo) method.invoke(target, args);
                        initTime = realtimeMs;
                        // The new stamp is saved even when the service returns null. In that case
                        // the stored JSON keeps its earlier value.
                        prefs.edit().putLong("initTime", initTime).apply();
                        if (cachedWifiInfo != null) {
                            prefs.edit().putString("wifiInfo", JsonUtils2.toJson(cachedWifiInfo)).apply();
                        }
                    }
                    return cachedWifiInfo;
                }
            }
            return method.invoke(target, args);
        }
    }

}
