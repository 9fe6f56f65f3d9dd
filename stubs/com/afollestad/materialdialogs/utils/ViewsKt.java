/* Stand-in for material-dialogs' view helper: isVisible(View) tells whether the view is visible. */
package com.afollestad.materialdialogs.utils;

import android.view.View;

public final class ViewsKt {
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
