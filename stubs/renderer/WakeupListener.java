// Stand-in for the renderer's wake-up listener.
package renderer;

public interface WakeupListener {
	void onWakeup();
}
