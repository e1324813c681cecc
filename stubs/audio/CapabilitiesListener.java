// Stand-in for the audio sink's capabilities-changed callback: the sink it belongs to.
package audio;

public class CapabilitiesListener {
	public AudioSink sink;
}
