/* Stand-in for MultiDexApplication (short name b_2): a plain android.app.Application (no multidex to install). */
package z0;

import android.app.Application;

public class b_2 extends Application {
}
