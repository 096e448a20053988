/*
 * Sends UPnP control requests (set media URI then play, stop, set volume) to a DLNA renderer
 * through the cybergarage library. Each method looks up the device's AVTransport or
 * RenderingControl service and the named action, and returns true only when the device accepts the
 * request. Any exception is caught and turns into false. When a ControlListener is set,
 * SetAVTransportURI outcomes are posted through a Handler, while Stop outcomes are delivered on
 * the calling thread.
 */
package com.talvitia.sports.cast.engine;

import android.os.Handler;
import android.text.TextUtils;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

public class DlnaActionSender {

    private ControlListener listener;
    private final String avTransportUrn = "urn:schemas-upnp-org:service:AVTransport:1";
    private final String renderingControlUrn = "urn:schemas-upnp-org:service:RenderingControl:1";
    private Handler handler;

    public interface ControlListener {

        void onStop(Device device, boolean success);

        void onSetUri(Device device, boolean success);
    }

    public DlnaActionSender() {
        // The no-argument Handler binds to the Looper of the constructing thread, so construct
        // this on a thread that has one; play's onSetUri callbacks run on that thread.
        this.handler = new Handler();
    }

    /**
     * Sends two requests in order: SetAVTransportURI, then Play only if the first succeeded. The
     * return value is the Play result, so true means both were accepted.
     */
    public boolean play(Device device, String url) {
        try {
            Service service = device.getService(avTransportUrn);
            if (service == null) {
                return false;
            }

            Action setUriAction = service.getAction("SetAVTransportURI");

            if (listener != null && (setUriAction == null || TextUtils.isEmpty(url))) {
                // Reports failure when there is no SetAVTransportURI action or no url to send.
                handler.post(() -> listener.onSetUri(device, false));
            }

            if (setUriAction == null) {
                return false;
            }

            // If Play is missing, or url is empty, the method returns false before anything is
            // sent. The empty-url case was already reported above; a missing Play with a valid url
            // is not reported to the listener.
            Action playAction = service.getAction("Play");

            if (playAction == null || TextUtils.isEmpty(url)) {
                return false;
            }

            // InstanceID 0 addresses the renderer's default transport instance, which UPnP
            // AVTransport always provides.
            setUriAction.setArgumentValue("InstanceID", 0);
            setUriAction.setArgumentValue("CurrentURI", url);
            setUriAction.setArgumentValue("CurrentURIMetaData", 0);

            // The listener receives the same value this call returns, so a failed URI set is
            // reported as false before play gives up.
            boolean result = setUriAction.postControlAction();
            if (listener != null) {
                handler.post(() -> listener.onSetUri(device, result));
            }
            if (!result) {
                return false;
            }

            playAction.setArgumentValue("InstanceID", 0);
            // Speed "1" asks for normal forward playback.
            playAction.setArgumentValue("Speed", "1");
            return playAction.postControlAction();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setVolume(Device device, int step) {
        try {

            Service service = device.getService(renderingControlUrn);
            if (service == null) {
                return false;
            }

            Action setVolumeAction = service.getAction("SetVolume");

            if (setVolumeAction == null) {
                return false;
            }

            setVolumeAction.setArgumentValue("InstanceID", "0");
            setVolumeAction.setArgumentValue("Channel", "Master");
            // DesiredVolume is step times ten, with no clamping here, so step 3 sends 30 and step
            // 12 sends 120.
            setVolumeAction.setArgumentValue("DesiredVolume", step * 10);

            return setVolumeAction.postControlAction();

        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * One listener is shared by play and stop. Passing null turns off both callbacks.
     */
    public void setOnControllerListener(ControlListener listener) {
        this.listener = listener;
    }

    public boolean stop(Device device) {
        try {

            Service service = device.getService(avTransportUrn);
            if (service == null) {
                return false;
            }

            Action stopAction = service.getAction("Stop");

            // Called right on the calling thread, unlike play's posted callback. It reports
            // the outcome of the Stop request.
            if (this.listener != null && stopAction == null) {
                this.listener.onStop(device, false);
            }

            if (stopAction == null) {
                return false;
            }

            stopAction.setArgumentValue("InstanceID", 0);
            boolean result = stopAction.postControlAction();
            if (this.listener != null) {
                this.listener.onStop(device, result);
            }
            return result;

        } catch (Exception e) {
            // An exception skips the onStop callback and falls through to return false.
            e.printStackTrace();
        }

        return false;
    }
}
