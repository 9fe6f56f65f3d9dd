/* Stand-in for RecyclerView's DefaultItemAnimator (short name l_2): a ListView has nothing to animate. */
package androidx.recyclerview.widget;

public class l_2 {
}
