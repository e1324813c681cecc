// Stand-in for the video stabilization feature: its mode (a).
package g0;

public class f_2 extends e0.b_2 {
	public final l0.b_2 a;

	public f_2(l0.b_2 mode) {
		super(b_2.VIDEO_STABILIZATION);
		this.a = mode;
	}
}
