// Stand-in for the image-capture use case and its flash mode.
package usecases;

import java.util.concurrent.atomic.AtomicReference;

public class ImageCapture extends UseCase {
	/** The locked flash mode, the flash mode and the camera control's. */
	public final AtomicReference lockedMode = new AtomicReference();
	public int flashMode;
	public Integer applied;

	public int getFlashMode() {
		return flashMode;
	}

	/** Sets the flash mode on the camera control. */
	public void applyFlashMode() {
		applied = getFlashMode();
	}
}
