/* Stand-in for Glide's Transition: how a loaded resource is shown (none here). */
package transition;

public interface Transition<R> {
}
