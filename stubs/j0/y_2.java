// Stand-in for the camera's capture result.
package j0;

public class y_2 {
}
