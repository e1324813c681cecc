// Stand-in for the camera device's info: features it supports alone (a), how many it combines (b).
package j0;

public class g0_2 {
	public final java.util.Set a = new java.util.HashSet();
	public int b = Integer.MAX_VALUE;
}
