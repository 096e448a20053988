// Stand-in for CyberLink UPnP's org.cybergarage.upnp.Service: a device service and its actions.
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;

public class Service {

    private final String serviceType;
    private final List<Action> actions = new ArrayList<>();

    Service(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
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
}
