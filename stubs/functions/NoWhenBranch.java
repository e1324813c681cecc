// Stand-in for kotlin's report of a when with no matching branch; the caller goes on.
package functions;

public class NoWhenBranch {
	public static void report() {
		android.util.Log.w("NoWhenBranch", "No when branch matched.");
	}
}
