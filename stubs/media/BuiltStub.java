// Stand-in for a stub type that createStub would build.
package media;

public class BuiltStub {
}
