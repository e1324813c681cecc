// Stand-in for the camera's future callback: a value or a failure.
package futures;

public interface FutureCallback {
	void onSuccess(Object value);

	void onFailure(Throwable error);
}
