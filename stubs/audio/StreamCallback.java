// Stand-in for an audio track's stream callback: its track config (a) and its owning sink (b).
package audio;

public class StreamCallback {
	public SinkConfig.Config a;
	public AudioSink b;
}
