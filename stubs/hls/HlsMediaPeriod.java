// Stand-in for the HLS media period and its player callback.
package hls;

public class HlsMediaPeriod {
	/** Wrappers still preparing, the wrappers, track groups, the callback. */
	public int pending;
	public HlsSampleStreamWrapper[] wrappers;
	public media.TrackGroupArray groups;
	public Callback callback;

	/** The player side: told when the period is prepared and when it asks to keep loading. */
	public interface Callback {
		void onPrepared(HlsMediaPeriod period);

		void onContinueLoading(HlsMediaPeriod period);
	}
}
