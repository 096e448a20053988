package device;

import org.cybergarage.upnp.Device;

/**
 * Which UPnP devices the cast list keeps: those that can play media, i.e. offer AVTransport.
 */
public class DeviceUtils {

    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    public static boolean isValid(Device device) {
        return device != null && device.getService(AV_TRANSPORT) != null;
    }
}
