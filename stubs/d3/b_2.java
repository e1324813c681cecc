// Stand-in for a stub type that createStub would build.
package d3;

public class b_2 {
}
