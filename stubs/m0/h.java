// Stand-in for CameraX's Exif data, read from an image.
package m0;

public class h {
	public final n2.g_2 a;

	public h(n2.g_2 exif) {
		this.a = exif;
	}
}
