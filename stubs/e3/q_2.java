// Stand-in for the HLS sample-stream wrapper: its track groups (a0), set once prepared.
package e3;

public class q_2 implements o3.d1_2 {
	public o3.j1_2 a0;

	public void e() {
		if (a0 == null) {
			throw new IllegalStateException("Not prepared");
		}
	}
}
