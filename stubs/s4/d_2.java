package s4;

/* Stand-in for Mobile Ads' AdRequest (short name d_2), built from its builder a_2: nothing to set here. */
public final class d_2 {
    public d_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
