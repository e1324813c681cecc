// Stand-in for the JPEG quirk holder: s is the device's IncorrectJpegMetadataQuirk, or null.
package io.flutter.plugin.editing;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

public class k_2 {
	public final Object s;

	public k_2(j0.e2_2 quirks) {
		this.s = quirks.a(IncorrectJpegMetadataQuirk.class);
	}
}
