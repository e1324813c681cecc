// Stand-in for a merged future callback: kind 23 hands a failure on to the callback it wraps.
package a1;

public class g0_2 implements o0.c_2 {
	public final int a;
	public final Object b;

	public g0_2(int kind, Object target) {
		this.a = kind;
		this.b = target;
	}

	@Override
	public void a(Object value) {
	}

	@Override
	public void f(Throwable error) {
		((o0.c_2) b).f(error);
	}
}
