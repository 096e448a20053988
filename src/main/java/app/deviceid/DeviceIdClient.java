/*
 * Holds a bound device-id service and answers id and support queries through it.
 * ServiceConnectionListener sets and clears the service reference.
 */
package app.deviceid;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.RemoteException;

public final class DeviceIdClient {

    public Context context = null;

    public ServiceConnection connection;
    DeviceIdService service;

    /**
     * Throws when context is unset, and returns null when the service is not connected or the
     * remote call fails.
     */
    public final String getDeviceId() {
        if (this.context != null) {
            try {
                DeviceIdService deviceIdService = this.service;
                if (deviceIdService != null) {
                    return deviceIdService.getId();
                }
                return null;
            } catch (RemoteException unused) {
                return null;
            }
        } else {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
    }
    //判断该接口是否支持.
    public final boolean isSupported() {
        // A missing service and a remote failure both report false.
        try {
            boolean z = false;
            if (this.service != null) {
                z = this.service.isSupported();
            }
            return z;
        } catch (RemoteException unused) {
            return false;
        }
    }
}
