// Stand-in for the emoji library's init callback.
package m2;

public class d_2 {
}
