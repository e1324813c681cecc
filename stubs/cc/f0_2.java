// Stand-in for the pigeon result helper: hands a boxed result to a kotlin callback.
package cc;

import kotlin.jvm.functions.Function1;

public class f0_2 {
	public static void l(String tag, Object callback, Object result) {
		((Function1<Object, Object>) callback).invoke(result);
	}
}
