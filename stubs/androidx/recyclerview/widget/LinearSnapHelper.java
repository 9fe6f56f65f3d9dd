/* Stand-in for RecyclerView's LinearSnapHelper: attaching it does nothing (a ListView does not snap). */
package androidx.recyclerview.widget;

public class LinearSnapHelper {
    public void attachToRecyclerView(RecyclerView view) {
    }
}
