// Stand-in for a Play services API handle.
package e7;

public class e {
}
