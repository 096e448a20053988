// Stand-in for CyberLink UPnP's org.cybergarage.upnp.Service: a device service and its actions.
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;

public class Service {

    private final String serviceType;
    private final Device device;
    private final List<Action> actions = new ArrayList<>();

    Service(String serviceType, Device device) {
        this.serviceType = serviceType;
        this.device = device;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Device getDevice() {
        return device;
    }

    /** The action named name, or null. */
    public Action getAction(String name) {
        for (Action action : actions) {
            if (action.getName().equals(name)) {
                return action;
            }
        }
        return null;
    }

    void addAction(String name) {
        actions.add(new Action(name, this));
    }
}
