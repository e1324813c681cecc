// Stand-in for the image-analysis use case.
package d0;

public class v0_2 extends p2_2 {
}
