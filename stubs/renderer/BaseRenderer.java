// Stand-in for the renderer base: its lock and its track selector.
package renderer;

public abstract class BaseRenderer {
	public final Object lock = new Object();
	public TrackSelector selector;
}
