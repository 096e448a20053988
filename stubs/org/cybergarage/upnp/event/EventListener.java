// Stand-in for CyberLink UPnP's org.cybergarage.upnp.event.EventListener: told of a state variable event
// from a subscribed service.
package org.cybergarage.upnp.event;

public interface EventListener {

    void eventNotifyReceived(String uuid, long seq, String varName, String value);
}
