// Stand-in for the audio sink's wrapper around its live AudioTrack.
package audio;

public class AudioOutput {
	public android.media.AudioTrack track;
}
