/* Stand-in for AndroidX's ContentLoadingProgressBar show/hide runnable (short name d_2): kind 1 shows, else hides. */
package p0;

import android.view.View;
import androidx.core.widget.ContentLoadingProgressBar;

public final class d_2 implements Runnable {
    public final ContentLoadingProgressBar a;
    public final int b;

    public d_2(ContentLoadingProgressBar bar, int kind) {
        a = bar;
        b = kind;
    }

    @Override
    public void run() {
        if (b == 1) {
            a.setVisibility(View.VISIBLE);
        } else {
            a.a();
        }
    }
}
