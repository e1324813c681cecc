// Stand-in for the encoder's buffer-completion callback, built with kind 23.
package video;

public class BufferCallback implements futures.FutureCallback {
	public BufferCallback(int kind, Object target) {
	}

	@Override
	public void onSuccess(Object value) {
	}

	@Override
	public void onFailure(Throwable error) {
	}
}
