// Stand-in for the renderer base: its lock (s) and its track selector (J).
package renderer;

public abstract class BaseRenderer {
	public final Object s = new Object();
	public TrackSelector J;
}
