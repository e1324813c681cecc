// Stand-in for the audio sink's config: bytes per frame (-1 = unknown) and the track config.
package audio;

public class SinkConfig {
	public int frameSize;
	public Config trackConfig;

	/** The track config: encoding and buffer size in bytes. */
	public static class Config {
		public int encoding;
		public int bufferSize;
	}
}
