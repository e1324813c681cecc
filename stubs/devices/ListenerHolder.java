// Stand-in for the camera library's listener owner: its listener list.
package devices;

public class ListenerHolder {
	public final java.util.List listeners = new java.util.ArrayList();
}
