// Stand-in for kotlinx's null marker.
package pd;

public class c_2 {
	public static final h8.f_2 b = new h8.f_2();
}
