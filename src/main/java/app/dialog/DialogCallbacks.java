/*
 * Runs every callback in the list, in list order, against one dialog, after Kotlin's Intrinsics
 * checks reject a null list or dialog.
 */
package app.dialog;

import dialogs.AppDialog;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCallbacks {

    public static final void invokeAll(List<Function1<AppDialog, Unit>> callbacks, AppDialog dialog) {
        Intrinsics.checkNotNullParameter(callbacks, "$this$invokeAll");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Iterator<Function1<AppDialog, Unit>> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            // A callback that throws stops the ones after it from running.
            iterator.next().invoke(dialog);
        }
    }

}
