// Stand-in for the camera library's listener owner: its listener list (w).
package a0;

public class z_2 {
	public final java.util.List w = new java.util.ArrayList();
}
