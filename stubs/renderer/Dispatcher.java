// Stand-in for the media renderer's event dispatcher: its Handler, its text watcher and its listener.
package renderer;

import android.os.Handler;

public class Dispatcher {
	public Handler handler;
	public Object watcher;
	public Listener listener;

	/** Receives the events that the dispatcher posts. */
	public interface Listener {
		void onUnderrun(int bufferSize, long durationMs, long elapsedMs);

		void onEvent(int code, Object payload);
	}
}
