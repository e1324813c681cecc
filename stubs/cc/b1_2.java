// Stand-in for a completer: the future that a reply completes with a value or a failure.
package cc;

import com.google.common.util.concurrent.SettableFuture;

public class b1_2 {
	public final SettableFuture<Object> a = SettableFuture.create();
}
