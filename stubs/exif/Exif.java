// Stand-in for CameraX's Exif data, read from an image.
package exif;

public class Exif {
	public final ExifReader reader;

	public Exif(ExifReader exif) {
		this.reader = exif;
	}
}
