package c0;

/* Stand-in for NotificationCompat.BigTextStyle (short name j_2): its parts, handed on to
   android.app.Notification.BigTextStyle when the builder builds. */
public class j_2 {
    /** Big content title. */
    public CharSequence b;
    /** Summary text. */
    public CharSequence c;
    /** Whether the summary text is set. */
    public boolean d;
    /** Big text. */
    public CharSequence e;
}
