// Stand-in for CyberLink UPnP's org.cybergarage.upnp.Device: a UPnP device (unique device name, friendly name and
// services), as the stand-in ControlPoint finds it (see MediaRendererStandIn).
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;

public class Device {

    private final String udn;
    private final String friendlyName;
    private final MediaRendererStandIn renderer;
    private final List<Service> services = new ArrayList<>();

    Device(String udn, String friendlyName, MediaRendererStandIn renderer) {
        this.udn = udn;
        this.friendlyName = friendlyName;
        this.renderer = renderer;
    }

    public String getUDN() {
        return udn;
    }

    public String getFriendlyName() {
        return friendlyName;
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

    void addService(Service service) {
        services.add(service);
    }

    MediaRendererStandIn getRenderer() {
        return renderer;
    }
}
