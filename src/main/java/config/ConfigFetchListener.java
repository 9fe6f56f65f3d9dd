/*
 * Logs the outcome of a completed Task: the result at debug level on success, or the exception as
 * a warning on failure.
 */
package config;

import android.util.Log;

import app.browser.MainFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Told when the Remote Config fetch-and-activate completes: logs the outcome. */
public final class ConfigFetchListener implements OnCompleteListener {
    public static final String TAG = "ConfigFetchListener";

    public ConfigFetchListener(MainFragment fragment) {
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, since on a failed task it would throw.
            Log.d(TAG, "Config params updated: " + task.getResult());
        } else {
            Log.w(TAG, "Config fetch failed", task.getException());
        }
    }
}
