// Stand-in for the audio renderer: its event dispatcher and its wake-up listener.
package renderer;

public class AudioRenderer extends BaseRenderer {
	public Dispatcher dispatcher;
	public WakeupListener wakeup;
}
