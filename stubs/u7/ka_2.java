// Stand-in for the media library's parser exception and its input check.
package u7;

public class ka_2 extends RuntimeException {
	public ka_2(String message) {
		super(message);
	}

	public static void d(String message, boolean ok) {
		if (!ok) {
			throw new ka_2(message);
		}
	}
}
