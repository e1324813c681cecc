// Stand-in for a camera listener: pinned is set once it may no longer be removed.
package devices;

public class CameraListener {
	public boolean pinned;
}
