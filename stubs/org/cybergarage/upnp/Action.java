// Stand-in for CyberLink UPnP's org.cybergarage.upnp.Action: a service action with its argument values.
// There is no network in the stand-in, so posting an action always fails.
package org.cybergarage.upnp;

import java.util.LinkedHashMap;
import java.util.Map;

public class Action {

    private final String name;
    private final Map<String, String> arguments = new LinkedHashMap<>();

    Action(String name) {
        this.name = name;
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

    /** Sends the action to the device: false, nothing can be reached. */
    public boolean postControlAction() {
        return false;
    }
}
