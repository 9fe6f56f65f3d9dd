/* Stand-in for a key class (short name k_2) that the resource entry holds; no members are called. */
package m0;

public class k_2 {
}
