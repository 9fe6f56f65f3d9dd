/* Stand-in for Glide's RequestManagerRetriever (short name o_2): gives request managers. */
package v2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.p_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class o_2 {
    public final Glide glide;
    public final a_2 u = new a_2();
    private RequestManager applicationManager;

    public o_2(Glide glide) {
        this.glide = glide;
    }

    /** The application-wide request manager. */
    public synchronized RequestManager b(Context context) {
        if (applicationManager == null) {
            applicationManager = new RequestManager(glide, context.getApplicationContext());
        }
        return applicationManager;
    }

    /** A request manager for a fragment. */
    public RequestManager g(Context context, e0_2 fragmentManager, p_2 fragment, boolean visible) {
        return new RequestManager(glide, context);
    }

    /** Waits for an activity's first frame before hardware bitmaps; none are used here. */
    public static class a_2 {
        public void a(Activity activity) {
        }
    }
}
