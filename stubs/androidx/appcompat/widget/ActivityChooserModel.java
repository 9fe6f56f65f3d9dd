/* Stand-in for AppCompat's ActivityChooserModel: per history file, the activities that take an intent. */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityChooserModel {
    private static final HashMap<String, ActivityChooserModel> models = new HashMap<>();
    public final Object mInstanceLock = new Object();
    public Intent mIntent;
    /** The intent changed since the last reload. */
    public boolean mReloadActivities;
    public final List<ResolveInfo> activities = new ArrayList<>();
    private final Context context;

    private ActivityChooserModel(Context context) {
        this.context = context;
    }

    /** The one model for this history file. */
    public static ActivityChooserModel get(Context context, String file) {
        synchronized (models) {
            ActivityChooserModel model = models.get(file);
            if (model == null) {
                model = new ActivityChooserModel(context.getApplicationContext());
                models.put(file, model);
            }
            return model;
        }
    }

    /** Reloads the activities that take the intent, when it changed. */
    public void loadActivitiesIfNeeded() {
        synchronized (mInstanceLock) {
            if (mReloadActivities && mIntent != null) {
                mReloadActivities = false;
                activities.clear();
                activities.addAll(context.getPackageManager().queryIntentActivities(mIntent, 0));
            }
        }
    }
}
