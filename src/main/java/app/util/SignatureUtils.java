/*
 * Computes a SHA1 digest of an installed package's signing certificate. getSignatureBytes reads
 * the package's signatures through the PackageManager and hashes the single signature. The digest
 * comes from getMessageDigest, which returns null instead of throwing when the algorithm is
 * unavailable.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {

  private static final String HASH_TYPE = "SHA1";

  /**
   * Returns the SHA1 digest of the package's signature, or null when the package
   * does not have exactly one signature or no digest is available.
   */
  @Deprecated
  @RecentlyNullable
  public static byte[] getSignatureBytes(@RecentlyNonNull Context context,
                                         @RecentlyNonNull String packageName)
      throws PackageManager.NameNotFoundException {
    PackageManager pm = PackageManagerWrapper.packageManager(context).context.getPackageManager();
    // Throws NameNotFoundException when no package by that name is installed.
    PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    Signature[] signatures = packageInfo.signatures;
    // A package with zero signatures or with several signatures yields null.
    if (signatures != null && signatures.length == 1) {
      MessageDigest messageDigest = getMessageDigest(HASH_TYPE);
      if (null != messageDigest) {
        return messageDigest.digest(packageInfo.signatures[0].toByteArray());
      }
      return null;
    }

    return null;
  }

  @RecentlyNullable
  public static MessageDigest getMessageDigest(@RecentlyNonNull String type) {
    // Two attempts are made, and if both throw NoSuchAlgorithmException the result is null; each
    // successful call returns a new digest object.
    for (int i = 0; i < 2; i++) {
      try {
        MessageDigest messageDigest =
            MessageDigest.getInstance(type);
        if (messageDigest != null) {
          return messageDigest;
        }
      } catch (NoSuchAlgorithmException ignored) {
      }
    }
    return null;
  }


}
