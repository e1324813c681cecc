// Stand-in for the media library's codec input enqueuer.
package h3;

import android.os.Bundle;

public interface n_2 {
	void e(int index, int size, long presentationTimeUs, int flags);

	void b(int index, x2.a_2 cryptoInfo, long presentationTimeUs, int flags);

	void d(Bundle parameters);

	void flush();

	void m();

	void shutdown();

	void start();
}
