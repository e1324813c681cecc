// Stand-in for the audio sink's config: bytes per frame (d, -1 = unknown) and the track config (e).
package audio;

public class SinkConfig {
	public int d;
	public Config e;

	/** The track config: encoding (a) and buffer size in bytes (f). */
	public static class Config {
		public int a;
		public int f;
	}
}
