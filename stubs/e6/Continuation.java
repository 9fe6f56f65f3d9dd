package e6;

/* Stand-in for Play services' Continuation: turns a finished task into the next task. */
public interface Continuation {
    Task a(Task task) throws Exception;
}
