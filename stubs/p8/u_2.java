// Stand-in for kotlin's report of a when with no matching branch; the caller goes on.
package p8;

public class u_2 {
	public static void n() {
		android.util.Log.w("u_2", "No when branch matched.");
	}
}
