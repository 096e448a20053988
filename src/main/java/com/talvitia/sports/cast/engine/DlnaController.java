/*
 * Keeps one process-wide controller that finds DLNA renderers with a cybergarage ControlPoint,
 * holds a list of them with no duplicate UDNs, and casts to one through DlnaActionSender. init
 * must run before searching, playing, stopping or volume calls, because it creates controlPoint
 * and sender. Public commands queue their device work on BackgroundTaskExecutor. State changes go
 * to weakly held ConnectListeners through a Handler: state 2 after a successful play, 0 after
 * failure, stop, a STOPPED event or removal of the current device. On success the controller
 * subscribes to the device's AVTransport events, so a STOPPED notice can clear the playing flag.
 */
package com.talvitia.sports.cast.engine;

import device.DeviceUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.ValueUtils;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

import app.threading.BackgroundTaskExecutor;

public class DlnaController {

    /**
     * Weak references keep registered listeners from being held alive by this singleton. The
     * copy-on-write list lets the notify loop iterate while new listeners are added.
     */
    private List<WeakReference<ConnectListener>> connectListeners = new CopyOnWriteArrayList<>();
    private static DlnaController instance;
    private List<Device> devices = new ArrayList<>();
    /**
     * The field initializer runs in the private constructor, so callbacks are posted to the thread
     * that first calls getInstance.
     */
    private Handler handler = new Handler();
    private SearchListener searchListener;
    /**
     * Records whether controlPoint.start() succeeded. searchDevices uses it to choose between a
     * full restart and sending a fresh search.
     */
    private boolean searchStarted = false;
    private Device currentDevice;
    private ControlPoint controlPoint;
    private DlnaActionSender sender;
    private boolean playing = false;
    /**
     * Holds netUrl, not the url sent to the renderer; isUrlPlaying compares against it.
     */
    private String currentUrl;

    private DlnaController() {
    }

    public interface ConnectListener {

        void onStateChanged(Device device, int state);

    }

    public interface SearchListener {

        void onSearchChanged();

    }

    public static DlnaController getInstance() {
        if (instance == null) {
            synchronized (DlnaController.class) {
                if (instance == null) {
                    instance = new DlnaController();
                }
            }
        }
        return instance;
    }

    /**
     * Drops controlPoint, sender and all listeners, so init has to run again before the controller
     * can be used.
     */
    private void reset() {

        devices.clear();
        connectListeners.clear();
        searchListener = null;
        currentDevice = null;
        controlPoint = null;
        sender = null;
        currentUrl = null;
    }

    /**
     * The first call, or the first call after a stop, stops and restarts the control point. Later
     * calls only send another search request while it is running.
     */
    private void searchDevices() {
        try {

            if (controlPoint != null) {

                if (!searchStarted) {
                    controlPoint.stop();
                    searchStarted = controlPoint.start();
                    Logger.info("0xDLNA/search0", "isStarted=" + searchStarted);
                } else {
                    controlPoint.search();
                    Logger.info("0xDLNA/search0", "search()");
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void stopSearchDevice2() {
        try {

            if (controlPoint != null) {
                searchStarted = false;
                controlPoint.stop();
                Logger.info("0xDLNA/search0", "stopSearchDevice()");
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * playing is cleared at once; stopping the search and the reset are both queued on the
     * background executor.
     */
    public void release() {
        playing = false;
        stopSearch();

        BackgroundTaskExecutor.getInstance().execute(this::reset);
    }


    /**
     * Does nothing until a device has been played to, since currentDevice is set only by a
     * successful doPlay.
     */
    public void setVolume(int step) {

        if (sender != null && currentDevice != null) {

            BackgroundTaskExecutor.getInstance().execute(() -> setVolumeOnDevice(step));
        }
    }


    private void setVolumeOnDevice(int step) {

        sender.setVolume(currentDevice, step);
    }


    /**
     * url is sent to the renderer and netUrl is remembered for isUrlPlaying. On bad input state 0
     * is posted, except when device is null, because notifyStateChanged ignores a null device.
     */
    public void play(Device device, String url, String netUrl) {

        if (device == null || TextUtils.isEmpty(url) || sender == null) {

            notifyStateChanged(device, 0);
            return;
        }

        BackgroundTaskExecutor.getInstance().execute(() -> doPlay(device, url, netUrl));
    }

    /**
     * Switching to a device with a different UDN first unsubscribes from the old device's events
     * and stops it. Replaying on the same device just sends the new URI.
     */
    private void doPlay(Device device, String url, String netUrl) {

        if (currentDevice != null) {
            // nonNullString keeps a null UDN from throwing in equals.
            String udn = ValueUtils.nonNullString(device.getUDN());
            if (!udn.equals(currentDevice.getUDN())) {

                if (currentDevice != null) {

                    Service service = currentDevice.getService("urn:schemas-upnp-org:service:AVTransport:1");
                    if (controlPoint != null && service != null) {

                        controlPoint.unsubscribe(service);
                    }
                }

                stopPlay(currentDevice);
            }
        }

        {
            boolean result = sender.play(device, url);
            Logger.info("0xDLNA/play", "result=" + result);
            if (result) {

                if (device != null) {
                    // Subscribing routes this device's transport events to the listener set in
                    // init, which watches for STOPPED.
                    Service service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
                    if (controlPoint != null && service != null) {
                        controlPoint.subscribe(service);
                    }
                }
                currentDevice = device;
                playing = true;
                currentUrl = netUrl;
                notifyStateChanged(device, 2);
            } else {
                playing = false;
                notifyStateChanged(device, 0);
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }


    /**
     * Posts one runnable that calls every listener still reachable, skipping cleared references.
     * Nothing is posted for a null device or an empty listener list.
     */
    private void notifyStateChanged(Device device, final int state) {

        if (device == null) {
            return;
        }

        if (connectListeners != null && !connectListeners.isEmpty() && this.handler != null) {

            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WeakReference<ConnectListener> ref : connectListeners) {
                        if (ref == null || ref.get() == null) {
                            continue;
                        }
                        ref.get().onStateChanged(device, state);
                    }
                }
            });
        }
    }

    /**
     * True only for a non-empty url equal to the netUrl of the last successful play. currentUrl is
     * cleared only by reset, so it still matches after a stop.
     */
    public boolean isUrlPlaying(String url) {
        return !TextUtils.isEmpty(url) && url.equals(currentUrl);
    }


    public void startService(Context context) {
        if (context == null) {
            return;
        }

        context.startService(new Intent(context, DlnaService.class));
    }

    public void stopService(Context context) {
        if (context == null) {
            return;
        }

        context.stopService(new Intent(context, DlnaService.class));
    }

    public void addOnConnectListener(ConnectListener listener) {
        if (listener != null) {
            connectListeners.add(new WeakReference(listener));
        }
    }

    /**
     * Creates a new ControlPoint and sender each time it runs. Device add and remove callbacks go
     * through getInstance to the synchronized list methods.
     */
    public void init() {

        controlPoint = new ControlPoint();
        controlPoint.addDeviceChangeListener(new DeviceChangeListener() {
            @Override
            public void deviceAdded(Device device) {
                DlnaController.getInstance().addDevice(device);
                Logger.info("0xDLNA/add", "UUID=" + device.getUDN());
            }

            @Override
            public void deviceRemoved(Device device) {
                DlnaController.getInstance().removeDevice(device);
                Logger.info("0xDLNA/Remove", "UUID=" + device.getUDN());
            }
        });

        controlPoint.addEventListener(new EventListener() {
            @Override
            public void eventNotifyReceived(String s, long l, String s1, String s2) {

                if (TextUtils.isEmpty(s2)) {
                    return;
                }

                // Any notification whose value text contains val="STOPPED" clears playing and
                // reports state 0 for the current device.
                if (s2.contains("val=\"STOPPED\"")) {
                    Logger.info("0xDLNA/NotifyReceived", "s=" + ValueUtils.nonNullString(s)
                            + "/s1=/value=" + ValueUtils.nonNullString(s2));

                    playing = false;
                    notifyStateChanged(currentDevice, 0);
                }
            }
        });

        sender = new DlnaActionSender();
    }

    // -----------------------------------------------------设备-------------------------------------------

    public Device getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Queues a Stop for the current device; without one, or before init, nothing happens.
     */
    public void stop() {
        if (sender != null && currentDevice != null) {

            BackgroundTaskExecutor.getInstance().execute(this::stopCurrentDevice);
        }
    }

    private void stopCurrentDevice() {
        stopPlay(currentDevice);
    }

    /**
     * Only clears the flag and stops searching. No Stop request is sent and currentDevice is kept.
     */
    public void disconnect() {
        playing = false;
        stopSearch();
    }

    /**
     * Sends Stop to currentDevice, not to the argument, and reports state 0 for the argument
     * whatever the result. Both callers pass currentDevice, so the two match.
     */
    private void stopPlay(Device device) {
        if (device == null) {
            return;
        }

        boolean result = sender.stop(currentDevice);
        playing = false;

        notifyStateChanged(device, 0);
        Logger.info("0xDLNA/stop", "result=" + result);
    }

    /**
     * Returns the live list that addDevice and removeDevice change, not a copy.
     */
    public List<Device> getDevices() {
        return devices;
    }

    /**
     * Synchronized with removeDevice. A device whose UDN matches an entry with case ignored is
     * dropped, so rediscovery does not duplicate it.
     */
    private synchronized void addDevice(Device device) {

        if (DeviceUtils.isValid(device) && devices != null) {
            int count = devices.size();
            for (int x = 0; x < count; x++) {
                if (device.getUDN().equalsIgnoreCase(devices.get(x).getUDN())) {
                    return;
                }
            }
            devices.add(device);

            if (searchListener != null) {
                handler.post(this::onDeviceAdded);
            }
        }
    }

    /**
     * Removes the first entry with a matching UDN. If that entry was the current device, it clears
     * currentDevice and playing and reports state 0.
     */
    private synchronized void removeDevice(Device device) {

        if (DeviceUtils.isValid(device) && devices != null) {
            int count = devices.size();
            for (int x = 0; x < count; x++) {
                String udn = devices.get(x).getUDN();

                if (device.getUDN().equalsIgnoreCase(udn)) {

                    Device removed = devices.remove(x);
                    if (currentDevice != null && currentDevice.getUDN().equalsIgnoreCase(removed.getUDN())) {
                        currentDevice = null;
                        playing = false;

                        notifyStateChanged(removed, 0);
                    }

                    if (searchListener != null) {
                        handler.post(this::onDeviceRemoved);
                    }
                    // Stops the loop right after the removal, since count no longer matches the
                    // shortened list.
                    break;
                }
            }
        }

    }

    private void onDeviceAdded() {
        // Copying the field keeps a listener cleared between the check and the call from causing a
        // null dereference.
        SearchListener listener = searchListener;
        if (listener != null) {
            listener.onSearchChanged();
        }
    }

    private void onDeviceRemoved() {
        SearchListener listener = searchListener;
        if (listener != null) {
            listener.onSearchChanged();
        }
    }

    /**
     * Both search calls only queue work; the ControlPoint calls run on the executor.
     */
    void startSearch() {

        BackgroundTaskExecutor.getInstance().execute(this::searchDevices);
    }


    void stopSearch() {

        BackgroundTaskExecutor.getInstance().execute(this::stopSearchDevice2);
    }

    public void setOnSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }
}
