// Stand-in for the track selector: its lock (c) and its invalidation listener (f).
package r3;

public class p_2 {
	public final Object c = new Object();
	public Object f;
}
