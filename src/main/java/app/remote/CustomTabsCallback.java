package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The callback a custom-tabs client hands to the service when it opens a session. */
public interface CustomTabsCallback extends IInterface {
    abstract class Stub extends Binder implements CustomTabsCallback {
        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
