/*
 * Callback taking two non-null values, possibly of different types, at once.
 */
package app.util;

import androidx.annotation.RecentlyNonNull;

public interface TwoArgCallback<T, U> {
  void accept(@RecentlyNonNull T t, @RecentlyNonNull U u);
}
