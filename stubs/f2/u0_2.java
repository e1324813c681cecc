// Stand-in for an app state.
package f2;

public class u0_2 extends b1_2 {
	public u0_2(int a) {
		super(a);
	}
}
