/* Stand-in for MultiDexApplication: a plain android.app.Application (no multidex to install). */
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
