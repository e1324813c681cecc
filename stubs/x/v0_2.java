// Stand-in for a camera listener: b is set once it may no longer be removed.
package x;

public class v0_2 {
	public boolean b;
}
