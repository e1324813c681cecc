// Stand-in for the JPEG quirk holder: quirk is the device's IncorrectJpegMetadataQuirk, or null.
package image;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

public class JpegQuirkHolder {
	public final Object quirk;

	public JpegQuirkHolder(Quirks quirks) {
		this.quirk = quirks.get(IncorrectJpegMetadataQuirk.class);
	}
}
