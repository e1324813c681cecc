// Stand-in for the track selector: its lock and its invalidation listener.
package renderer;

public class TrackSelector {
	public final Object lock = new Object();
	public Object listener;
}
