// Stand-in for the audio sink's wrapper around its live AudioTrack.
package a3;

public class h0_2 {
	public android.media.AudioTrack a;
}
