// Stand-in for an audio track's stream callback: its track config and its owning sink.
package audio;

public class StreamCallback {
	public SinkConfig.Config config;
	public AudioSink sink;
}
