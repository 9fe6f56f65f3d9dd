/* Stand-in for the Android SDK's nullness annotation RecentlyNonNull (it ships in the SDK's compile-time android.jar, not in a served package). */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
