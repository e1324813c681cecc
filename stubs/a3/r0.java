// Stand-in for the media library's audio sink: its current track, listener, config and flags.
package a3;

import java.util.concurrent.atomic.AtomicInteger;

public class r0 {
	public static final AtomicInteger c0 = new AtomicInteger();
	public Object j;
	public aa.c_2 n;
	public o0_2 p;
	public h0_2 t;
	public long W;
	public boolean O;
	public boolean N;
}
