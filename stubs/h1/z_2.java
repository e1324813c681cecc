// Stand-in for the video encoder: its clock (q), its executor (h) and the last error it reported.
package h1;

import java.util.concurrent.Executor;

public class z_2 {
	public Clock q;
	public Executor h;
	public String m;
	public int c;
	public Throwable e;

	public void b(String message, int code, Throwable cause) {
		this.m = message;
		this.c = code;
		this.e = cause;
	}

	/** The encoder's time source, in microseconds. */
	public interface Clock {
		long s();
	}
}
