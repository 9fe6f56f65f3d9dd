package e6;

/* Stand-in for Play services' OnCompleteListener: told when a task completes. */
public interface OnCompleteListener {
    void a(Task task);
}
