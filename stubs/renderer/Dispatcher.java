// Stand-in for the media renderer's event dispatcher: its Handler (t), its helper object (u) and its listener (v).
package renderer;

public class Dispatcher {
	public Object t;
	public Object u;
	public Listener v;

	/** Receives the events that the dispatcher posts. */
	public interface Listener {
		void a(int bufferSize, long durationMs, long elapsedMs);

		void b(int code, Object payload);
	}
}
