// Stand-in for the media library's audio sink: its current track, listener, config and flags.
package audio;

import java.util.concurrent.atomic.AtomicInteger;

public class AudioSink {
	public static final AtomicInteger pendingReleases = new AtomicInteger();
	public Object currentTrack;
	public components.ListenerHolder listener;
	public SinkConfig config;
	public AudioOutput output;
	public long lastFeedMs;
	public boolean playing;
	public boolean ended;
}
