// Stand-in for the encoder's buffer-completion callback (kind 23); the files imply nothing it does.
package a1;

public class g0_2 implements o0.c_2 {
	public g0_2(int kind, Object target) {
	}

	@Override
	public void a(Object value) {
	}

	@Override
	public void f(Throwable error) {
	}
}
