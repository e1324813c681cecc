// Stand-in for the media library's codec input enqueuer.
package codec;

import android.os.Bundle;

public interface BufferEnqueuer {
	void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

	void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags);

	void setParameters(Bundle parameters);

	void flush();

	void m();

	void shutdown();

	void start();
}
