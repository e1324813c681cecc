// Stand-in for an app state.
package f2;

public class s0_2 extends b1_2 {
	public s0_2(int a) {
		super(a);
	}
}
