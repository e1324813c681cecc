// Stand-in for kotlin's set union.
package qc;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public class x_2 {
	public static LinkedHashSet b(Set set, Iterable elements) {
		return new LinkedHashSet(SetsKt.plus(set, elements));
	}
}
