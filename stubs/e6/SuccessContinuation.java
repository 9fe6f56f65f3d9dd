package e6;

/* Stand-in for Play services' SuccessContinuation: turns a successful task's result into the next task. */
public interface SuccessContinuation {
    Task a(Object result) throws Exception;
}
