// Stand-in for the media library's track group array: its length (a).
package o3;

public class j1_2 {
	public final int a;
	private final r2.s0_2[] b;

	public j1_2(r2.s0_2... groups) {
		this.b = groups;
		this.a = groups.length;
	}

	public r2.s0_2 a(int index) {
		return b[index];
	}
}
