// Stand-in for CameraX's image-to-JPEG request: the packet (a) and the JPEG quality (b).
package i0;

public class b_2 {
	public final t0.b_2 a;
	public final int b;

	public b_2(t0.b_2 packet, int quality) {
		this.a = packet;
		this.b = quality;
	}
}
