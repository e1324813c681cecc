// Stand-in for a kotlin one-argument function.
package j9;

public interface a_2 {
	Object invoke(Object argument);
}
