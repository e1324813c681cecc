// Stand-in for the initial app state (b).
package f2;

public class c1_2 extends b1_2 {
	public static final c1_2 b = new c1_2(0);

	public c1_2(int a) {
		super(a);
	}
}
