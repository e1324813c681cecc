// Stands in for the library's failure helper.
package errors;

public class Failures {
    public static void fail() {
        throw new IllegalStateException();
    }
}
