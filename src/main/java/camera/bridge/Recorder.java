package camera.bridge;

/**
 * The recorder: the in-progress recording, the muxer, and the code and cause that a successful end
 * finalizes with.
 */
public class Recorder {
	public Recording recording;
	public Object muxer;
	public int endCode;
	public Throwable endCause;

	/** Finalizes the in-progress recording with the code and cause; it is then no longer reported. */
	public void finalizeRecording(int code, Throwable cause) {
		recording.code = code;
		recording.cause = cause;
		recording.finalized = true;
	}

	/** A recording: finalized with a code and a cause. */
	public static class Recording {
		public boolean finalized;
		public int code;
		public Throwable cause;
	}
}
