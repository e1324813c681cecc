// Stand-in for the reply helpers that complete a completer.
package cc;

public class l2_2 {
	public static void a(Throwable error, b1_2 completer) {
		completer.a.setException(error);
	}

	public static void b(Object value, b1_2 completer) {
		completer.a.set(value);
	}
}
