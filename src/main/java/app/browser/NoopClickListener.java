/*
 * Dialog button listener that does nothing, shared through one static instance instead of new
 * objects.
 */
package app.browser;

import android.content.DialogInterface;

public final class NoopClickListener implements DialogInterface.OnClickListener {

  public static final NoopClickListener INSTANCE = new NoopClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
