// Stand-in for the image-capture use case and its flash mode.
package d0;

import java.util.concurrent.atomic.AtomicReference;

public class e1 extends p2_2 {
	/** The locked flash mode (s), the flash mode (a) and the camera control's (b). */
	public final AtomicReference s = new AtomicReference();
	public int a;
	public Integer b;

	public int K() {
		return a;
	}

	/** Sets the flash mode on the camera control. */
	public void O() {
		b = K();
	}
}
