// Stand-in for CyberLink UPnP's org.cybergarage.upnp.ControlPoint: searches the network for UPnP devices and
// subscribes to their services. The stand-in sends no SSDP traffic: the one device that answers a search is the
// renderer the setting cast.device names (see MediaRendererStandIn; none without the setting), reported once to the
// device change listeners. Subscriptions to its services are accepted; it sends no events.
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlPoint {

    private final List<DeviceChangeListener> deviceChangeListeners = new CopyOnWriteArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private volatile boolean running;

    /** Starts listening and sends a first search. */
    public boolean start() {
        running = true;
        search();
        return true;
    }

    public boolean stop() {
        running = false;
        return true;
    }

    /** Sends a search; a renderer not yet found is added and reported. */
    public void search() {
        if (!running) {
            return;
        }
        MediaRendererStandIn renderer = MediaRendererStandIn.named();
        if (renderer == null) {
            return;
        }
        synchronized (devices) {
            for (Device device : devices) {
                if (device.getRenderer() == renderer) {
                    return;
                }
            }
            Device device = renderer.describe();
            devices.add(device);
            for (DeviceChangeListener listener : deviceChangeListeners) {
                listener.deviceAdded(device);
            }
        }
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        deviceChangeListeners.add(listener);
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public boolean subscribe(Service service) {
        return service != null && devices.contains(service.getDevice());
    }

    public boolean unsubscribe(Service service) {
        return service != null && devices.contains(service.getDevice());
    }
}
