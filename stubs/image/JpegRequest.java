// Stand-in for CameraX's image-to-JPEG request: the packet and the JPEG quality.
package image;

public class JpegRequest {
	public final Packet packet;
	public final int quality;

	public JpegRequest(Packet packet, int quality) {
		this.packet = packet;
		this.quality = quality;
	}
}
