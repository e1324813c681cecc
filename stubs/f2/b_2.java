// Stand-in for the argument of a function adapter.
package f2;

public class b_2 {
}
