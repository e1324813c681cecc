// Stand-in for an app state.
package f2;

public class d_2 extends b1_2 {
	public d_2(int a) {
		super(a);
	}
}
