// Stand-in for the media library's utilities: time scaling.
package audio;

import java.math.BigInteger;

public class MediaUtil {
	/** Frames to microseconds at the sample rate. */
	public static long framesToDurationUs(long frames, int sampleRate) {
		if (frames <= Long.MAX_VALUE / 1000000L) {
			return frames * 1000000L / sampleRate;
		}
		return BigInteger.valueOf(frames).multiply(BigInteger.valueOf(1000000L)).divide(BigInteger.valueOf(sampleRate)).longValue();
	}

	/** Microseconds to milliseconds; the unset marker stays unset. */
	public static long usToMs(long us) {
		// Media3 also passes end-of-source through unchanged, while this stub divides it by 1000.
		return us == -9223372036854775807L ? us : us / 1000L;
	}
}
