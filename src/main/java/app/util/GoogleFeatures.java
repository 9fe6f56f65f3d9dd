/*
 * Answers whether the device declares certain system features, caching each answer in a static
 * Boolean where null means not yet checked. The first call queries the PackageManager of the given
 * context. Later calls return the cached value and ignore the context.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RecentlyNonNull;

public final class GoogleFeatures {

  public static Boolean cachedServicesFlag;

  public static Boolean cachedGoogleFeature;
  public static Boolean cachedServicesUpdater;

  public static Boolean cachedFlagD;

  public static boolean hasServicesUpdater(@RecentlyNonNull Context context) {
    if (cachedServicesUpdater == null) {
      PackageManager packageManager = context.getPackageManager();
      // True only if both features are present.
      cachedServicesUpdater =
          packageManager.hasSystemFeature("com.google.android.feature.services_updater")
              && packageManager.hasSystemFeature("cn.google.services");
    }

    return cachedServicesUpdater;
  }

  /**
   * Checks one feature, cached the same way.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static boolean hasGoogleFeature(@RecentlyNonNull Context context) {
    if (cachedGoogleFeature == null) {
      PackageManager packageManager = context.getPackageManager();
      cachedGoogleFeature = packageManager.hasSystemFeature("cn.google");
    }

    return cachedGoogleFeature;
  }
}
