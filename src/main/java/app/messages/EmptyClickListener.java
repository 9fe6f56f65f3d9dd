/*
 * Dialog click listener that does nothing on click; one shared INSTANCE serves every caller, such
 * as a No button.
 */
package app.messages;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {

  public static final EmptyClickListener INSTANCE;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }

  static {
    INSTANCE = new EmptyClickListener();
  }

}
