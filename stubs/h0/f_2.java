// Stand-in for a feature-group resolution result.
package h0;

public abstract class f_2 {
}
