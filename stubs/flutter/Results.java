// Stand-in for the pigeon result helper: hands a boxed result to a kotlin callback.
package flutter;

import kotlin.jvm.functions.Function1;

public class Results {
	public static void deliver(String tag, Object callback, Object result) {
		((Function1<Object, Object>) callback).invoke(result);
	}
}
