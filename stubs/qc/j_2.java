// Stand-in for kotlin's collection helpers.
package qc;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public class j_2 {
	public static Set F(Iterable elements) {
		return CollectionsKt.toMutableSet(elements);
	}

	public static List C(Iterable elements) {
		return CollectionsKt.toList(elements);
	}

	public static List v(Object element, List list) {
		return CollectionsKt.plus((Collection) list, element);
	}
}
