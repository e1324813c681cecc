// Stand-in for the app state base: its order (a).
package f2;

public abstract class b1_2 {
	public final int a;

	protected b1_2(int a) {
		this.a = a;
	}
}
