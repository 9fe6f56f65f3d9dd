/* Stand-in for a key class that the resource entry holds; no members are called. */
package resource;

public class ResourceKey {
}
