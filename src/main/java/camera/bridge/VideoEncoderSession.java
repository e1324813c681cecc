package camera.bridge;

import com.google.common.util.concurrent.SettableFuture;

/** A video encoder session; once terminated it is no longer usable and its release future is done. */
public final class VideoEncoderSession {
	public final SettableFuture<Void> releaseFuture = SettableFuture.create();

	/** Terminates the session now. */
	public void terminateNow() {
		releaseFuture.set(null);
	}
}
