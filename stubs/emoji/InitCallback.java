// Stand-in for the emoji library's init callback.
package emoji;

public class InitCallback {
}
