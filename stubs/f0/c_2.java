// Stand-in for the camera library's feature group.
package f0;

public class c_2 {
	public final java.util.Set a;

	public c_2(java.util.Set features) {
		this.a = features;
	}
}
