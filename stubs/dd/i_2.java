// Stand-in for kotlin's intrinsics: null-safe equality.
package dd;

import kotlin.jvm.internal.Intrinsics;

public class i_2 {
	public static boolean a(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}
}
