// Stand-in for the camera library's camera-unavailable exception.
package p0;

public class c_2 extends Exception {
}
