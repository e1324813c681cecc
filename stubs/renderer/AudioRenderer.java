// Stand-in for the audio renderer: its event dispatcher (a1) and its wake-up listener (a0).
package renderer;

public class AudioRenderer extends BaseRenderer {
	public Dispatcher a1;
	public WakeupListener a0;
}
