/*
 * Defines a Binder interface for reading a device id and a support flag from a remote service.
 * asInterface returns an in-process implementation when the binder offers one, and otherwise a
 * Proxy that turns each call into a Parcel transaction. The Proxy writes the interface token,
 * sends a fixed transaction code, rethrows any remote exception and then reads the reply.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    public static abstract class Stub extends Binder implements DeviceIdService{

        static final class Proxy implements DeviceIdService {
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final String getId() throws RemoteException {
                // Both parcels are pooled objects and are recycled in finally, even when transact
                // or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isSupported() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply carries the flag as an int, and any nonzero value means true.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        public static DeviceIdService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            // The lookup uses the same token that the proxy writes, to find a local
            // implementation.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface instanceof DeviceIdService) {
                return (DeviceIdService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }
    }
}
