// Stand-in for the shared empty result.
package media;

public class EmptyResult {
	public static final EmptyResult INSTANCE = new EmptyResult();
}
