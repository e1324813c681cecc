// Stand-in for the camera info: getCameraState() yields its camera-state observable (or throws).
package flutter;

import java.util.function.Supplier;

public class CameraInfo {
	private final Supplier<Object> cameraState;

	public CameraInfo(Supplier<Object> cameraState) {
		this.cameraState = cameraState;
	}

	public Object getCameraState() {
		return cameraState.get();
	}
}
