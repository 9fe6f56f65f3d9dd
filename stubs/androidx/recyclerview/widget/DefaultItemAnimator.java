/* Stand-in for RecyclerView's DefaultItemAnimator: a ListView has nothing to animate. */
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
