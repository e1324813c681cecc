// Stand-in for the track selector: its lock (c) and its invalidation listener (f).
package renderer;

public class TrackSelector {
	public final Object c = new Object();
	public Object f;
}
