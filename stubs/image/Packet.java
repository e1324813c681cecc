// Stand-in for CameraX's image packet: data, Exif, format, size, crop, rotation, transform and capture result.
package image;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public class Packet {
	public final Object data;
	public final exif.Exif exif;
	public final int format;
	public final Size size;
	public final Rect crop;
	public final int rotation;
	public final Matrix transform;
	public final CaptureResult result;

	public Packet(Object data, exif.Exif exif, int format, Size size, Rect crop, int rotation, Matrix transform, CaptureResult result) {
		this.data = data;
		this.exif = exif;
		this.format = format;
		this.size = size;
		this.crop = crop;
		this.rotation = rotation;
		this.transform = transform;
		this.result = result;
	}
}
