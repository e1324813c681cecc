package camera.bridge;

import com.google.common.util.concurrent.SettableFuture;

/** A video encoder session; once terminated it is no longer usable and its release future (a) is done. */
public final class j1_2 {
	public final SettableFuture<Void> a = SettableFuture.create();

	/** Terminates the session now. */
	public void b() {
		a.set(null);
	}
}
