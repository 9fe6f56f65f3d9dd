/*
 * Binder interface with two calls, warmup and newSession. Its Stub.Proxy sends each call to a
 * remote IBinder as a Parcel transaction and decodes the reply as a boolean.
 */
package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
	abstract class Stub extends Binder implements CustomTabsService {
		public static class Proxy implements CustomTabsService {
			public IBinder remote;
			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public boolean warmup(long flags) throws RemoteException {
				// Both parcels come from the pool and are recycled in finally, whether the
				// transaction returns or throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					data.writeLong(flags);
					remote.transact(2, data, reply, 0);
					// A remote exception is rethrown here before the result is read; any nonzero
					// int counts as true.
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public boolean newSession(CustomTabsCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					// The callback must be a CustomTabsCallback.Stub, because it is written as a
					// binder; any other implementation fails the cast.
					data.writeStrongBinder((CustomTabsCallback.Stub) callback);
					remote.transact(3, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		public static final int DEFAULT = 0;
	}

	boolean newSession(CustomTabsCallback callback) throws RemoteException;

	boolean warmup(long flags) throws RemoteException;
}
