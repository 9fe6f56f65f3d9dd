/* Stand-in for AndroidX's ContentLoadingProgressBar show/hide runnable: kind 1 shows, else hides. */
package androidx.core.widget;

import android.view.View;

public final class ShowHideRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;
    public final int kind;

    public ShowHideRunnable(ContentLoadingProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Shows unconditionally; AndroidX's delayed show skips this once hide() was called.
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.hide();
        }
    }
}
