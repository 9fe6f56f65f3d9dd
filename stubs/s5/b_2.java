package s5;

/* Stand-in for the Play services object wrapper (short name b_2): holds one object. */
public final class b_2<T> {
    public b_2(T object) {
    }
}
