// Stand-in for the media renderer's event dispatcher: its Handler (t), its helper object (u) and its listener (v).
package w8;

public class f0_2 {
	public Object t;
	public Object u;
	public Listener v;

	/** Receives the events that the dispatcher posts. */
	public interface Listener {
		void a(int bufferSize, long durationMs, long elapsedMs);

		void b(int code, Object payload);
	}
}
