/* Stand-in for a value class (short name ka) that the resource entry holds; no members are called. */
package u5;

public class ka {
}
