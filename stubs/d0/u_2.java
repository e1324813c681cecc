// Stand-in for the camera info: m() yields its camera-state observable (or throws).
package d0;

import java.util.function.Supplier;

public class u_2 {
	private final Supplier<Object> a;

	public u_2(Supplier<Object> cameraState) {
		this.a = cameraState;
	}

	public Object m() {
		return a.get();
	}
}
