// Stand-in for a pigeon new-instance request: the caller's reply callback (t).
package cc;

public class d0_2 {
	public Object t;
}
