// Stand-in for the audio event Runnable that the dispatcher's Handler runs.
package audio;

import renderer.Dispatcher;

public class AudioEvent implements Runnable {
	private final Dispatcher dispatcher;
	private final int sizeOrCode;
	private final Object payload;
	private final long durationMs;
	private final long elapsedMs;
	private final boolean underrun;

	public AudioEvent(Dispatcher dispatcher, int bufferSize, long durationMs, long elapsedMs) {
		this.dispatcher = dispatcher;
		this.sizeOrCode = bufferSize;
		this.payload = null;
		this.durationMs = durationMs;
		this.elapsedMs = elapsedMs;
		this.underrun = true;
	}

	public AudioEvent(Dispatcher dispatcher, Object payload, int code) {
		this.dispatcher = dispatcher;
		this.sizeOrCode = code;
		this.payload = payload;
		this.durationMs = 0;
		this.elapsedMs = 0;
		this.underrun = false;
	}

	@Override
	public void run() {
		if (underrun) {
			dispatcher.listener.onUnderrun(sizeOrCode, durationMs, elapsedMs);
		} else {
			dispatcher.listener.onEvent(sizeOrCode, payload);
		}
	}
}
