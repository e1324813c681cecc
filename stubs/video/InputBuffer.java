// Stand-in for the video encoder's input buffer.
package video;

import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public class InputBuffer {
	/** Submitted, termination future, timestamp, end of stream. */
	public final AtomicBoolean terminated = new AtomicBoolean();
	public final SettableFuture<Object> terminationFuture = SettableFuture.create();
	public long timestampUs;
	public boolean endOfStream;

	public void setTimestampUs(long presentationTimeUs) {
		timestampUs = presentationTimeUs;
	}

	/** Submits the buffer once; its termination future then completes. */
	public void submit() {
		if (!terminated.getAndSet(true)) {
			terminationFuture.set(null);
		}
	}
}
