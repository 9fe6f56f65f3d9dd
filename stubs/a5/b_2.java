package a5;

/* Stand-in for Mobile Ads' InterstitialAdLoadCallback (short name b_2). */
public abstract class b_2 {
    /** The load failed. */
    public abstract void a(s4.i_2 error);

    /** The ad (an a5.a_2) loaded. */
    public abstract void b(Object ad);
}
