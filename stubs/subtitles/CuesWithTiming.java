// Stand-in for the media library's cues with timing: start, duration, cues.
package subtitles;

import java.util.List;

public class CuesWithTiming {
	public final long startUs;
	public final long durationUs;
	public final List cues;

	public CuesWithTiming(long startUs, long durationUs, List cues) {
		this.startUs = startUs;
		this.durationUs = durationUs;
		this.cues = cues;
	}
}
