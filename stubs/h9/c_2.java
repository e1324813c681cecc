// Stand-in for the component container interface.
package h9;

public interface c_2 {
}
