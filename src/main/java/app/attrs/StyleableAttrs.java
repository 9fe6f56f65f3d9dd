/*
 * Holds one public constant array of twelve integer attribute ids, listed in ascending order.
 */
package app.attrs;

public final class StyleableAttrs {

	public static final int[] ATTRIBUTE_IDS = {
			16842948,
			16842987,
			16842993,
			2130903403,
			2130903404,
			2130903405,
			2130903406,
			2130903407,
			2130903528,
			2130903798,
			2130903840,
			2130903851,
	};
}
