/* Stand-in for a value class that the resource entry holds; no members are called. */
package resource;

public class ResourceValue {
}
