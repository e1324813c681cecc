// Stand-in for the HLS sample-stream wrapper: its track groups, set once prepared.
package hls;

public class HlsSampleStreamWrapper implements media.SequenceableLoader {
	public media.TrackGroupArray groups;

	public void assertIsPrepared() {
		if (groups == null) {
			throw new IllegalStateException("Not prepared");
		}
	}
}
