// Stand-in for the camera library's feature: its type; supported when the camera lists it.
package e0;

public class b_2 {
	private final g0.b_2 t;

	public b_2(g0.b_2 type) {
		this.t = type;
	}

	public g0.b_2 a() {
		return t;
	}

	public boolean b(d0.p1_2 session, j0.g0_2 camera) {
		return camera.a.contains(this);
	}
}
