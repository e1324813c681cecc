// Stand-in for the recorder's audio source.
package recorder;

public class AudioSource {
}
