// Not part of CyberLink UPnP: the TV on the local network that the stand-in ControlPoint finds, which this machine
// lacks. The setting cast.device (a system property, e.g. cast.device=客厅电视) names it; without the setting there is
// none. It offers AVTransport (SetAVTransportURI, Play, Stop) and RenderingControl (SetVolume) as a media renderer
// does, and keeps the transport URI it was sent and its transport state; it accepts a volume of 0 to 100. It decodes
// nothing.
package org.cybergarage.upnp;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaRendererStandIn {

    public static final String SETTING = "cast.device";
    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private static final Map<String, MediaRendererStandIn> RENDERERS = new ConcurrentHashMap<>();

    private final String name;
    private volatile String transportUri;
    private volatile String transportState = "NO_MEDIA_PRESENT";

    private MediaRendererStandIn(String name) {
        this.name = name;
    }

    /** The renderer that the setting names, or null when it names none. */
    public static MediaRendererStandIn named() {
        String name = System.getProperty(SETTING);
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return RENDERERS.computeIfAbsent(name, MediaRendererStandIn::new);
    }

    /** The renderer's answer to a search: its device description, as a control point builds it. */
    Device describe() {
        Device device = new Device("uuid:" + UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name, this);
        Service avTransport = new Service(AV_TRANSPORT, device);
        avTransport.addAction("SetAVTransportURI");
        avTransport.addAction("Play");
        avTransport.addAction("Stop");
        device.addService(avTransport);
        Service renderingControl = new Service(RENDERING_CONTROL, device);
        renderingControl.addAction("SetVolume");
        device.addService(renderingControl);
        return device;
    }

    /** Carries out an action sent to one of its services; false where a renderer answers with an error. */
    synchronized boolean control(String serviceType, String action, Map<String, String> arguments) {
        if (AV_TRANSPORT.equals(serviceType)) {
            switch (action) {
                case "SetAVTransportURI":
                    String uri = arguments.get("CurrentURI");
                    if (TextUtils.isEmpty(uri)) {
                        return false;
                    }
                    transportUri = uri;
                    transportState = "STOPPED";
                    return true;
                case "Play":
                    if (transportUri == null) {
                        return false;
                    }
                    transportState = "PLAYING";
                    return true;
                case "Stop":
                    if (transportUri == null) {
                        return false;
                    }
                    transportState = "STOPPED";
                    return true;
                default:
                    return false;
            }
        }
        if (RENDERING_CONTROL.equals(serviceType) && "SetVolume".equals(action)) {
            try {
                int desired = Integer.parseInt(arguments.get("DesiredVolume"));
                return desired >= 0 && desired <= 100;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /** The URI last set by SetAVTransportURI, or null. */
    public String getTransportUri() {
        return transportUri;
    }

    /** NO_MEDIA_PRESENT, STOPPED or PLAYING. */
    public String getTransportState() {
        return transportState;
    }
}
