// Stand-in for CameraX's transform helpers: the normalized rect.
package m0;

import android.graphics.RectF;

public class u_2 {
	public static final RectF a = new RectF(-1, -1, 1, 1);
}
