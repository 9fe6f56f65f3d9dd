package app.messages;

import android.content.DialogInterface;

/**
 * Holds no state, so the single shared INSTANCE serves every dialog. Clicking it changes nothing
 * here.
 */
public final class EmptyClickListener implements DialogInterface.OnClickListener {

  public static final EmptyClickListener INSTANCE;

  @Override
  public final void onClick(DialogInterface dialogInterface, int intValue) {
    int defaultValue = MessageManageFragment.DEFAULT_VALUE;
  }

  static {
    EmptyClickListener notUsed = new EmptyClickListener();
    INSTANCE = notUsed;
  }

}
