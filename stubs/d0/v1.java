// Stand-in for the preview use case.
package d0;

public class v1 extends p2_2 {
}
