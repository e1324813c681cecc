// Stand-in for the video encoder's input buffer.
package h1;

import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public class q_2 {
	/** Submitted (f), termination future (d), timestamp (a), end of stream (h). */
	public final AtomicBoolean f = new AtomicBoolean();
	public final SettableFuture<Object> d = SettableFuture.create();
	public long a;
	public boolean h;

	public void b(long presentationTimeUs) {
		a = presentationTimeUs;
	}

	/** Submits the buffer once; its termination future then completes. */
	public void c() {
		if (!f.getAndSet(true)) {
			d.set(null);
		}
	}
}
