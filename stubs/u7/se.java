// Stand-in for the source of createStub.
package u7;

public class se {
}
