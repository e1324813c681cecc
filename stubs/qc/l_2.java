// Stand-in for kotlin's collection size helper.
package qc;

import kotlin.collections.CollectionsKt;

public class l_2 {
	public static int f(Iterable elements, int dflt) {
		return CollectionsKt.collectionSizeOrDefault(elements, dflt);
	}
}
