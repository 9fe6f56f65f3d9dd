/* Stand-in for material-dialogs' WhichButton: the action buttons of an AppDialog. */
package dialogs;

public enum DialogButton {
    POSITIVE,
    NEGATIVE
}
