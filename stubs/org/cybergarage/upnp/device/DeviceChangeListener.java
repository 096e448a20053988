// Stand-in for CyberLink UPnP's org.cybergarage.upnp.device.DeviceChangeListener: told when a device
// appears on or leaves the network.
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

public interface DeviceChangeListener {

    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
