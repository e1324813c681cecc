// Stand-in for kotlin's collection builders.
package qc;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class k_2 {
	public static List b(Object element) {
		return CollectionsKt.listOf(element);
	}

	public static List c(Object... elements) {
		return ArraysKt.asList(elements);
	}
}
