// Stand-in for CyberLink UPnP's org.cybergarage.upnp.Device: a UPnP device (unique device name and
// services). The stand-in ControlPoint discovers none.
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;

public class Device {

    private final String udn;
    private final List<Service> services = new ArrayList<>();

    Device(String udn) {
        this.udn = udn;
    }

    public String getUDN() {
        return udn;
    }

    /** The service of type serviceType (e.g. "urn:schemas-upnp-org:service:AVTransport:1"), or null. */
    public Service getService(String serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }
}
