/* Stand-in for AppCompat's ActivityChooserModel (short name f_2): per history file, the activities that take an intent. */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class f_2 {
    private static final HashMap<String, f_2> models = new HashMap<>();
    /** The lock. */
    public final Object a = new Object();
    /** The intent. */
    public Intent f;
    /** The intent changed since the last reload. */
    public boolean l;
    public final List<ResolveInfo> activities = new ArrayList<>();
    private final Context context;

    private f_2(Context context) {
        this.context = context;
    }

    /** The one model for this history file. */
    public static f_2 d(Context context, String file) {
        synchronized (models) {
            f_2 model = models.get(file);
            if (model == null) {
                model = new f_2(context.getApplicationContext());
                models.put(file, model);
            }
            return model;
        }
    }

    /** Reloads the activities that take the intent, when it changed. */
    public void c() {
        synchronized (a) {
            if (l && f != null) {
                l = false;
                activities.clear();
                activities.addAll(context.getPackageManager().queryIntentActivities(f, 0));
            }
        }
    }
}
