// Stand-in for Play services' success listener.
package d8;

public interface h {
	void onSuccess(Object result);
}
