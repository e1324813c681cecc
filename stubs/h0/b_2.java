// Stand-in for the supported resolution result: its group (a).
package h0;

public class b_2 extends f_2 {
	public final f0.c_2 a;

	public b_2(f0.c_2 group) {
		this.a = group;
	}
}
