package w4;

/* Stand-in for Mobile Ads' OnInitializationCompleteListener (short name c_2). */
public interface c_2 {
    void a(b_2 status);
}
