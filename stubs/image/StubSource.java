// Stand-in for the source of createStub.
package image;

public class StubSource {
}
