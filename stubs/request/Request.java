/* Stand-in for Glide's Request: a load a target keeps (see SingleRequest). */
package request;

public interface Request {
}
