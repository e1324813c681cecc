// Stand-in for CameraX's quirk: the device writes JPEG data with broken metadata before the real image.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
