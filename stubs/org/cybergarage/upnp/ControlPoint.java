// Stand-in for CyberLink UPnP's org.cybergarage.upnp.ControlPoint: searches the network for UPnP devices and
// subscribes to their services. The stand-in sends no SSDP traffic, so a search finds no device and a
// subscription fails; the listeners are kept but never called.
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlPoint {

    private final List<DeviceChangeListener> deviceChangeListeners = new CopyOnWriteArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private boolean running;

    public boolean start() {
        running = true;
        return true;
    }

    public boolean stop() {
        running = false;
        return true;
    }

    /** Sends a search; no device answers. */
    public void search() {
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        deviceChangeListeners.add(listener);
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public boolean subscribe(Service service) {
        return false;
    }

    public boolean unsubscribe(Service service) {
        return false;
    }
}
