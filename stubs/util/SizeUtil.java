/* Stand-in for Glide's Util.isValidDimensions: each dimension > 0 or Target.SIZE_ORIGINAL. */
package util;

public final class SizeUtil {
    public static boolean isValidDimensions(int width, int height) {
        return isValid(width) && isValid(height);
    }

    private static boolean isValid(int dimension) {
        return dimension > 0 || dimension == Integer.MIN_VALUE;
    }
}
