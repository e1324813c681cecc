// Stand-in for the camera session config: its features (g) and use cases (e_2).
package d0;

public class p1_2 {
	public java.util.Set g;
	public java.util.List e_2;
}
