// Stand-in for the media library's cues with timing: start (a), duration (b), cues (c).
package t4;

import java.util.List;

public class a_2 {
	public final long a;
	public final long b;
	public final List c;

	public a_2(long startTimeUs, long durationUs, List cues) {
		this.a = startTimeUs;
		this.b = durationUs;
		this.c = cues;
	}
}
