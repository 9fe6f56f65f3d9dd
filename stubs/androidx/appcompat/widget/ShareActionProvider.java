/* Stand-in for AppCompat's ShareActionProvider: a framework ActionProvider whose submenu lists the activities
   that take its ActivityChooserModel's intent; choosing one starts it with that intent. */
package androidx.appcompat.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.SubMenu;
import android.view.View;

import androidx.core.view.ActionProvider;

public class ShareActionProvider extends ActionProvider {
    public final Context mContext;
    public String mShareHistoryFileName = "share_history.xml";

    public ShareActionProvider(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateActionView() {
        // Gives no action view, unlike AppCompat's, which builds an activity chooser view; here
        // only the submenu lists the targets.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();
        final ActivityChooserModel model = ActivityChooserModel.get(mContext, mShareHistoryFileName);
        PackageManager pm = mContext.getPackageManager();
        synchronized (model.mInstanceLock) {
            model.loadActivitiesIfNeeded();
            for (int i = 0; i < model.activities.size(); i++) {
                final ActivityInfo info = model.activities.get(i).activityInfo;
                subMenu.add(0, i, i, model.activities.get(i).loadLabel(pm))
                        .setIcon(model.activities.get(i).loadIcon(pm))
                        .setOnMenuItemClickListener(item -> {
                            // The choice is not recorded in the history file, unlike AppCompat's,
                            // which records it in the history file when an activity is chosen.
                            Intent intent = new Intent(model.mIntent);
                            intent.setComponent(new ComponentName(info.packageName, info.name));
                            mContext.startActivity(intent);
                            return true;
                        });
            }
        }
    }
}
