package app.dialog;

import callbacks.DialogCallback;

import checks.Checks;

import java.util.Iterator;
import java.util.List;

import dialogs.AppDialog;

import results.Unit;

public final class DialogCallbacks {

    /**
     * Runs each callback in list order with the same dialog. An exception from one callback stops
     * the rest from running.
     */
    public static final void invokeAll(List<DialogCallback<AppDialog, Unit>> invokeAll, AppDialog dialog) {
        Checks.checkNotNull(invokeAll, "$this$invokeAll");
        Checks.checkNotNull(dialog, "dialog");
        Iterator<DialogCallback<AppDialog, Unit>> localIterator = invokeAll.iterator();
        while (localIterator.hasNext()) {
            DialogCallback<AppDialog, Unit> it = localIterator.next();
            it.invoke(dialog);
        }
    }

}
