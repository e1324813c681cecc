// Stand-in for the camera library's use-case base.
package d0;

public abstract class p2_2 {
}
