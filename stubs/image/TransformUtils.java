// Stand-in for CameraX's transform helpers: the normalized rect.
package image;

import android.graphics.RectF;

public class TransformUtils {
	public static final RectF NORMALIZED_RECT = new RectF(-1, -1, 1, 1);
}
