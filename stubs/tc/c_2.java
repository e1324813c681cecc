// Stand-in for kotlin's Continuation.
package tc;

public interface c_2 {
}
