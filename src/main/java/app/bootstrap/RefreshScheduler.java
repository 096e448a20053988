/*
 * Runs a self-rescheduling ten-second loop on the main thread that drives app-wide periodic work.
 * Each run of refreshTask stamps the reset time and calls runTick for jobs chosen by tick count
 * (view timer, active-user report, service checks, score data). It then calls runPeriodicTasks,
 * which posts time-gated refresh events on LiveEventBus from a background scheduler and pings
 * domains every eight minutes. Last it calls resetTimer to queue the next run. The loop starts
 * only when resetTimer is called on the singleton from getInstance, and requestRefresh and
 * isRecentlyActive read the same lastResetTime and tickCount.
 */
package app.bootstrap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvitia.sports.R;
import com.talvitia.sports.common.service.BaseService;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb4.bean.PingResultBean;
import com.talvitia.sports.utils.LiveActiveTimer;
import com.talvitia.sports1.app.service.BanService;
import com.talvitia.sports1.app.service.CacheService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.NewsApi;
import app.context.AppHolder;
import app.domain.DomainManager2;
import app.numerals.MatchViewTimer;
import app.support.SupportConfigApi;

import response.ApiResponse;

import event.RefreshRateEvent;

import callback.DataCallback;
import callback.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import app.rx.BackgroundScheduler;

import io.reactivex.disposables.Disposable;

public class RefreshScheduler {
    private static RefreshScheduler instance;
    /**
     * Counts runTick calls; its remainders choose which jobs run on a tick and also feed
     * requestRefresh.
     */
    private int tickCount = 0;
    private final NewsApi dataLoader = new NewsApi();
    private final SupportConfigApi requestQueue = new SupportConfigApi();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, a pending refreshTask run returns without doing work or rescheduling, so the loop
     * stays stopped until resetTimer is called again.
     */
    private boolean paused = false;
    private Context appContext;
    /**
     * Time of the latest run or resetTimer call; requestRefresh and isRecentlyActive both measure
     * from it.
     */
    private long lastResetTime = 0;
    /**
     * Each lastXxx field holds when its event was last posted; zero means never, so every gate
     * opens on the first launched run.
     */
    private long last10sRefresh = 0;
    private long lastScoreDetailRefresh = 0;
    private long lastPingTime = 0;
    private long last30sRefresh = 0;
    private long last60sRefresh = 0;
    /**
     * Zero before the first launched run, then the time of that run, then -1 once KEY_STOP_SENSOR
     * has been posted.
     */
    private long sensorStopTime = 0;
    private long last300sRefresh = 0;
    private long last180sRefresh = 0;
    private long last5sRefresh = 0;
    private long lastScoreRefresh = 0;

    private RefreshScheduler(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity
        // passed in.
        this.appContext = context.getApplicationContext();
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (paused) return;
            // Stamped before the work so requestRefresh counts from the start of this run;
            // resetTimer stamps it again at the end.
            lastResetTime = System.currentTimeMillis();
            runTick();
            runPeriodicTasks(); // 周期性任务执行
            // Rescheduling comes last, so the next run is queued ten seconds after this run's
            // main-thread part ends, not on a fixed grid.
            resetTimer(); // 10秒后再次执行
        }
    };

    private void runPeriodicTasks() {
        if (AppHolder.isLaunched()) {
            // The Observable only moves the event posting onto BackgroundScheduler; the emitted
            // string and every observer callback are ignored.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    try {
                        // A gate can open only when a run happens, roughly every ten seconds, so
                        // each interval rounds up to whole runs: the 5 s gate opens on every run,
                        // and the 15 s gate on about every second run, some 20 s apart.
                        if (System.currentTimeMillis() - last10sRefresh >= 10000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_10S", RefreshRateEvent.class).post(new RefreshRateEvent());
                            last10sRefresh = System.currentTimeMillis();
                        }
                        // last30sRefresh is kept apart from lastPingTime, which gates the domain
                        // ping check at the end of this method.
                        if (System.currentTimeMillis() - last30sRefresh >= 30000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshRateEvent.class).post(new RefreshRateEvent());
                            last30sRefresh = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - lastScoreDetailRefresh >= 15000) {
                            LiveEventBus.get("KEY_TimeToRefreshScoreDataDetial", RefreshRateEvent.class).post(new RefreshRateEvent());
                            lastScoreDetailRefresh = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - last60sRefresh >= 60000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshRateEvent.class).post(new RefreshRateEvent());
                            last60sRefresh = System.currentTimeMillis();
                        }
                        
                        // KEY_STOP_SENSOR：首次进入时开始计时，超过30分钟后发送一次，之后不再触发
                        if (System.currentTimeMillis() - sensorStopTime > 30 * 60 * 1000 && sensorStopTime != -1) {
                            if (sensorStopTime == 0) {
                                sensorStopTime = System.currentTimeMillis();
                            } else {
                                sensorStopTime = -1; // 转为关闭
                                LiveEventBus.get("KEY_STOP_SENSOR", String.class).post("");
                            }
                        }
                        
                        if (System.currentTimeMillis() - last300sRefresh >= 300000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_300S", RefreshRateEvent.class).post(new RefreshRateEvent());
                            last300sRefresh = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - last180sRefresh >= 180000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_180S", RefreshRateEvent.class).post(new RefreshRateEvent());
                            last180sRefresh = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - last5sRefresh >= 5000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_5S", RefreshRateEvent.class).post(new RefreshRateEvent());
                            last5sRefresh = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - lastScoreRefresh >= 20000) {
                            LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).post(new RefreshRateEvent());
                            lastScoreRefresh = System.currentTimeMillis();
                        }
                    } catch (Exception e) {
                        // A failure while posting is printed and swallowed, and the gates after it
                        // are skipped until the next run.
                        e.printStackTrace();
                    }
                    emitter.onNext(appContext.getString(R.string.t));
                }
            })
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(BackgroundScheduler.get())
            .subscribe(new Observer<String>() {
                @Override
                public void onNext(String s) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
        // ping domains
        if (System.currentTimeMillis() - lastPingTime >= 60000 * 8 || lastPingTime == 0) {
            // This check runs even when the app is not launched; lastPingTime == 0 forces a ping
            // on the first run, then one at most every 480000 ms. pingDomains itself returns early
            // when the app is not launched.
            lastPingTime = System.currentTimeMillis();
            RefreshScheduler.pingDomains();
        }
    }

    /**
     * Starts BanService through BaseService only after launch and only when it reports not
     * running; exceptions are printed and swallowed.
     */
    public static void ensureBanService(Context context) {
        try {
            if (AppHolder.isLaunched()
                    && !BanService.isRunning()) {
                BaseService.startServiceIfNotRunning(context, BanService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as ensureBanService, applied to CacheService.
     */
    public static void ensureCacheService(Context context) {
        try {
            if (AppHolder.isLaunched()
                    && !CacheService.isServiceRunning()) {
                BaseService.startServiceIfNotRunning(context, CacheService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per loop run. With a ten-second period, the remainders below mean every 60 s, 30 s
     * and 300 s, and because tickCount starts at 0 the first run does all three.
     */
    private void runTick() {
        try {
            MatchViewTimer.instance.tick();

            // live viewtime record
            LiveActiveTimer.INSTANCE.recordWatchTime();
            // 每分钟执行一次 6*10秒
            if (tickCount % 6 == 0) {
                requestQueue.reportActiveUser(new DataCallback<String>() {
                    @Override
                    public void onSuccess(String message) {

                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
            }
            if (tickCount % 3 == 0) {
                ensureCacheService(appContext);
                ensureBanService(appContext);
            }

            // 每30个周期（300秒）请求一次数据
            if (tickCount % 30 == 0) {
                loadScoreData(300);
            }

        }  catch (Exception e) {
            e.printStackTrace();
        }
        // Incremented outside the try, so a failing tick still advances the schedule.
        tickCount++;
    }

    /**
     * Sends the given seconds to requestAppTime only when UserSession has user info; both
     * callbacks ignore the response.
     */
    private void loadScoreData(int seconds) {
        if (UserSession.getUserInfo() == null) return;
        dataLoader.requestAppTime(seconds, new ResultCallback<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> result) {
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Asks DomainManager2 to ping. The returned domain bean is saved only when the result is
     * non-null and both isNetState and isState are true; the second callback does nothing.
     */
    public static void pingDomains() {
        if (!AppHolder.isLaunched()) return;
        DomainManager2.pingDomains(new ResultCallback<PingResultBean>() {
            @Override
            public void onResult(PingResultBean result) {
                if (result != null
                        && result.isNetState()
                        && result.isState()) {
                    app.config.DomainManager.getInstance().saveDomain(result.getDomainBean());
                }
            }
        }, new ResultCallback<Void>() {
            @Override
            public void onResult(Void result) {

            }
        });
    }

    /**
     * Creates the single instance under a class lock on first use; later calls ignore the context
     * argument.
     */
    public static RefreshScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (RefreshScheduler.class) {
                if (instance == null)
                    instance = new RefreshScheduler(context);
            }
        }
        return instance;
    }

    /**
     * 重置倒计时
     */
    public void resetTimer() {
        // Clearing the pause flag means this call also resumes a paused loop.
        paused = false;
        lastResetTime = System.currentTimeMillis();
        // Removing first leaves at most one pending run in the handler, so repeated calls restart
        // the ten-second countdown instead of stacking runs.
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.postDelayed(refreshTask, 10000); // 10秒
    }

    public void requestRefresh() {
        // 距上次重置经过的毫秒数
        long travelTime = System.currentTimeMillis() - lastResetTime;
        
        // Worked case: 7400 ms since the last reset with tickCount 4 gives interference 1 plus 7
        // whole seconds, so loadScoreData(8) is called. Under one second with tickCount a multiple
        // of 3 gives 0, and nothing is requested.
        int interference = tickCount % 3;
        
        // 经过的秒数加上 tickCount % 3
        int fullExtraTime = (int)(interference + travelTime / 1000);
        
        if (fullExtraTime > 0) {
            loadScoreData(fullExtraTime);
        }
    }

    /**
     * 判断是否最近15秒内执行过倒计时
     */
    public boolean isRecentlyActive() {
        // The 15-second window is wider than the ten-second run period, so this stays true while
        // the loop keeps running and turns false about 15 s after the last run or reset.
        return System.currentTimeMillis() - lastResetTime <= 15_000;
    }
}
