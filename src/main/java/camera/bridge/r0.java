package camera.bridge;

/**
 * The recorder: the in-progress recording (r), the muxer (D), and the code (V) and cause (W) that a successful end
 * finalizes with.
 */
public class r0 {
	public Recording r;
	public Object D;
	public int V;
	public Throwable W;

	/** Finalizes the in-progress recording with the code and cause; it is then no longer reported. */
	public void k(int code, Throwable cause) {
		r.a = code;
		r.b = cause;
		r.D = true;
	}

	/** A recording: finalized (D) with code a and cause b. */
	public static class Recording {
		public boolean D;
		public int a;
		public Throwable b;
	}
}
