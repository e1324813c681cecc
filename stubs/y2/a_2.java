// Stand-in for the renderer base: its lock (s) and its track selector (J).
package y2;

public abstract class a_2 {
	public final Object s = new Object();
	public r3.p_2 J;
}
