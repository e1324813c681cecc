// Stand-in for CameraX's image packet: data, Exif, format, size, crop, rotation, transform and capture result.
package t0;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public class b_2 {
	public final Object a;
	public final m0.h b;
	public final int c;
	public final Size d;
	public final Rect e;
	public final int f;
	public final Matrix g;
	public final j0.y_2 h_2;

	public b_2(Object data, m0.h exif, int format, Size size, Rect crop, int rotation, Matrix transform, j0.y_2 result) {
		this.a = data;
		this.b = exif;
		this.c = format;
		this.d = size;
		this.e = crop;
		this.f = rotation;
		this.g = transform;
		this.h_2 = result;
	}
}
