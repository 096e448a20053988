// Stand-in for CyberLink UPnP's org.cybergarage.upnp.Action: a service action with its argument values. Posting it
// hands the action to the device that offers it (the renderer the setting cast.device names, see
// MediaRendererStandIn), which answers whether it was carried out.
package org.cybergarage.upnp;

import java.util.LinkedHashMap;
import java.util.Map;

public class Action {

    private final String name;
    private final Service service;
    private final Map<String, String> arguments = new LinkedHashMap<>();

    Action(String name, Service service) {
        this.name = name;
        this.service = service;
    }

    public String getName() {
        return name;
    }

    public void setArgumentValue(String argName, String value) {
        arguments.put(argName, value);
    }

    public void setArgumentValue(String argName, int value) {
        setArgumentValue(argName, Integer.toString(value));
    }

    /** Sends the action to the device: true when the device carried it out. */
    public boolean postControlAction() {
        MediaRendererStandIn renderer = service.getDevice().getRenderer();
        return renderer != null && renderer.control(service.getServiceType(), name, new LinkedHashMap<>(arguments));
    }
}
