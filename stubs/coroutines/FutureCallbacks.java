// Stand-in for the camera library's future helpers, handed on to Guava.
package coroutines;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public class FutureCallbacks {
	public static ListenableFuture<?> nonCancellationPropagating(ListenableFuture<?> future) {
		return Futures.nonCancellationPropagating(future);
	}

	public static void addCallback(ListenableFuture<?> future, image.FutureCallback callback, Executor executor) {
		Futures.addCallback(future, new FutureCallback<Object>() {
			@Override
			public void onSuccess(Object value) {
				callback.onSuccess(value);
			}

			@Override
			public void onFailure(Throwable error) {
				callback.onFailure(error);
			}
		}, executor);
	}
}
