/* Stand-in for RecyclerView's LinearSnapHelper (short name q_2): a(RecyclerView) attaches it (a ListView does not snap). */
package androidx.recyclerview.widget;

public class q_2 {
    public void a(RecyclerView view) {
    }
}
