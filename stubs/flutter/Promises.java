// Stand-in for the reply helpers that complete a promise.
package flutter;

public class Promises {
	public static void fail(Throwable error, Promise promise) {
		promise.future.setException(error);
	}

	public static void complete(Object value, Promise promise) {
		promise.future.set(value);
	}
}
