/* Stand-in for material-dialogs' assertOneSet: exactly one of a view or a layout must be given. */
package dialogchecks;

public final class DialogAssertions {
    public static void assertOneSet(String name, Object view, Integer layout) {
        if ((view == null) == (layout == null)) {
            throw new IllegalArgumentException(name + ": You must specify exactly one of a view or a layout resource");
        }
    }
}
