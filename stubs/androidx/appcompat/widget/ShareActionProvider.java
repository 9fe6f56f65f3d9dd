/* Stand-in for AppCompat's ShareActionProvider: a framework ActionProvider whose submenu lists the activities
   that take its model's intent (f_2); choosing one starts it with that intent. */
package androidx.appcompat.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.SubMenu;
import android.view.View;

public class ShareActionProvider extends m0.b_2 {
    /** The context. */
    public final Context e;
    /** The history file name. */
    public String f = "share_history.xml";

    public ShareActionProvider(Context context) {
        super(context);
        e = context;
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();
        final f_2 model = f_2.d(e, f);
        PackageManager pm = e.getPackageManager();
        synchronized (model.a) {
            model.c();
            for (int i = 0; i < model.activities.size(); i++) {
                final ActivityInfo info = model.activities.get(i).activityInfo;
                subMenu.add(0, i, i, model.activities.get(i).loadLabel(pm))
                        .setIcon(model.activities.get(i).loadIcon(pm))
                        .setOnMenuItemClickListener(item -> {
                            Intent intent = new Intent(model.f);
                            intent.setComponent(new ComponentName(info.packageName, info.name));
                            e.startActivity(intent);
                            return true;
                        });
            }
        }
    }
}
