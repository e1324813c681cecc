// Stand-in for the media library's audio sink: its current track, listener, config and flags.
package audio;

import java.util.concurrent.atomic.AtomicInteger;

public class AudioSink {
	public static final AtomicInteger c0 = new AtomicInteger();
	public Object j;
	public components.ListenerHolder n;
	public SinkConfig p;
	public AudioOutput t;
	public long W;
	public boolean O;
	public boolean N;
}
