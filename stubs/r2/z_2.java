// Stand-in for an item whose key (b) must be present.
package r2;

public class z_2 {
	public Object b;
}
