// Stand-in for the camera device's check of a whole feature group.
package u7;

public class xb_2 {
	public static void a(j0.g0_2 camera, d0.p1_2 session, f0.c_2 group) throws p0.c_2 {
		if (group.a.size() > camera.b) {
			throw new IllegalArgumentException("Unsupported feature group: " + group.a);
		}
	}
}
