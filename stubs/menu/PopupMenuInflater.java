/* Stand-in for AppCompat's support menu inflater: the framework android.view.MenuInflater. */
package menu;

import android.content.Context;
import android.view.MenuInflater;

public class PopupMenuInflater extends MenuInflater {
    public PopupMenuInflater(Context context) {
        super(context);
    }
}
