/* Stand-in for Glide's DownsampleStrategy (short name k_2): a is fit-centre. */
package p2;

public class k_2 {
    public static final k_2 a = new k_2();
}
