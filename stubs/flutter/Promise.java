// Stand-in for a completer: the future that a reply completes with a value or a failure.
package flutter;

import com.google.common.util.concurrent.SettableFuture;

public class Promise {
	public final SettableFuture<Object> future = SettableFuture.create();
}
