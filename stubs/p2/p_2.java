/* Stand-in for Glide's FitCenter transformation (short name p_2): the image is fitted inside the view. */
package p2;

public class p_2 {
}
