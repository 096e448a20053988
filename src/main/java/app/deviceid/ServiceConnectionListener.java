/*
 * Keeps a DeviceIdClient's service field in step with the binding. Connecting stores the converted
 * binder and disconnecting clears it, so later queries return null or false.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionListener implements ServiceConnection {
    final DeviceIdClient client;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.client.service = DeviceIdService.Stub.asInterface(iBinder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.client.service = null;
    }

    public ServiceConnectionListener(DeviceIdClient deviceIdClient) {
        this.client = deviceIdClient;
    }
}
