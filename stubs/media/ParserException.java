// Stand-in for the media library's parser exception and its input check.
package media;

public class ParserException extends RuntimeException {
	public ParserException(String message) {
		super(message);
	}

	public static void checkInput(String message, boolean ok) {
		if (!ok) {
			throw new ParserException(message);
		}
	}
}
