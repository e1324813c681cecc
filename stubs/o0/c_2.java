// Stand-in for the camera's future callback: a value or a failure.
package o0;

public interface c_2 {
	void a(Object value);

	void f(Throwable error);
}
