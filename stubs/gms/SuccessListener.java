// Stand-in for Play services' success listener.
package gms;

public interface SuccessListener {
	void onSuccess(Object result);
}
