// Stand-in for the audio event Runnable that the dispatcher's Handler runs.
package audio;

import renderer.Dispatcher;

public class AudioEvent implements Runnable {
	private final Dispatcher a;
	private final int b;
	private final Object c;
	private final long d;
	private final long e;
	private final boolean underrun;

	public AudioEvent(Dispatcher dispatcher, int bufferSize, long durationMs, long elapsedMs) {
		this.a = dispatcher;
		this.b = bufferSize;
		this.c = null;
		this.d = durationMs;
		this.e = elapsedMs;
		this.underrun = true;
	}

	public AudioEvent(Dispatcher dispatcher, Object payload, int code) {
		this.a = dispatcher;
		this.b = code;
		this.c = payload;
		this.d = 0;
		this.e = 0;
		this.underrun = false;
	}

	@Override
	public void run() {
		if (underrun) {
			a.v.a(b, d, e);
		} else {
			a.v.b(b, c);
		}
	}
}
