// Stand-in for the camera plugin's LiveData wrapper: the observable (a) and its type (b).
package cc;

public class s0_2 {
	public final Object a;
	public final u0_2 b;

	public s0_2(Object liveData, u0_2 type) {
		this.a = liveData;
		this.b = type;
	}
}
